/*
 * Shows a custom-layout dialog with a content text and a confirm and cancel button, and passes
 * button taps to a listener supplied by the caller. The constructor builds and shows the dialog at
 * once, so setTitle, setContent, setButton and hideCancel change views that are already on screen.
 * Taps never close the dialog by themselves, so the listener has to call hide() when it wants the
 * dialog gone.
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

public class OneButtonNotTitleDialog {


    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_title;
    private TextView tv_line;
    private TextView button_yes;
    private TextView button_no;
    private TextView tv_content;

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


    public OneButtonNotTitleDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {

        // show() runs before setContentView so that the custom layout replaces the content the
        // AlertDialog sets up when first shown. The findViewById lookups below depend on that
        // layout being in place.
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key closes the dialog, but a touch outside it does not.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one_button);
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
     * Null or empty text sets the content view to GONE, and nothing here makes it visible again. A
     * later call with non-empty text therefore leaves it hidden.
     */
    public void setContent(String con) {
        if (TextUtils.isEmpty(con)){
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(con);
        }
    }

    /**
     * cancel() also dismisses the dialog and runs any cancel listener registered on it.
     */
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
     * Leaves a single button: the cancel button and the tv_line view are removed from layout, and
     * the confirm button gets the given label.
     */
    public void hideCancel(String yes) {
        button_yes.setText(yes);
        tv_line.setVisibility(View.GONE);
        button_no.setVisibility(View.GONE);
    }
}
