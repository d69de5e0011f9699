/*
 * Shows a dialog with a content text and two buttons, and passes taps to a listener. Taps do not
 * close the dialog, so the listener decides when to call hide(). The dialog is built and shown in
 * the constructor, so setters called afterwards change views already on screen. The one-argument
 * constructor keeps cancancel at true, which lets the back key close the dialog; an outside touch
 * never does.
 */
package com.fenlevia.axtq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;

public class TwoButtonNotTitleDialog {

    /**
     * Read by initView through setCancelable. The two-argument constructor assigns it before
     * calling initView, so that order must stay.
     */
    private boolean cancancel = true;
    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_title;
    private TextView button_yes;
    private TextView button_no;
    private TextView tv_content;
    private TextView tv_line;

    private OnItemClickListener listener;
    private OnListener mListener;

    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();

    }


    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }


    public TwoButtonNotTitleDialog(Context context) {
        this.context = context;
        initView();
    }
    public TwoButtonNotTitleDialog(Context context,boolean cancancel) {
        this.context = context;
        this.cancancel = cancancel;
        initView();
    }

    public void initView() {

        // setContentView follows show() so that this layout replaces the AlertDialog's own content
        // before the views are looked up.
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_tow_button_not_title);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        tv_line = window.findViewById(R.id.tv_line);
        // Clearing this flag lets views in the window bring up the soft keyboard.
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCancelItemClick();
                }

            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.OnOkItemClick();
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Null or empty text sets the content view to GONE, and no call restores it, so text set later
     * stays hidden.
     */
    public void setContent(String con) {
        if (TextUtils.isEmpty(con)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(con);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * Turns the dialog into a single-button one: the cancel button and tv_line are removed from
     * layout, and the confirm button is relabelled.
     */
    public void hideCancel(String yes) {
        button_yes.setText(yes);
        tv_line.setVisibility(View.GONE);
        button_no.setVisibility(View.GONE);
    }
}
