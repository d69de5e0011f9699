/*
 * Asks the user to confirm logging out, using two round buttons whose taps go only to the
 * listener. The dialog is built and shown inside the constructor. An optional flag decides whether
 * the back key may cancel it. Because neither button dismisses the dialog, the caller's listener
 * is responsible for calling hide.
 */
package com.fenlevia.axtq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 退出登录
 */

public class LoginOutDialog {
    private Context context;
    private AlertDialog dlg;
    private Window window;

    private QMUIRoundButton button_yes;
    private QMUIRoundButton button_no;

    private OnItemClickListener listener;
    private OnListener mListener;
    /**
     * Defaults to true, so the one-argument constructor gives a dialog the back key can cancel.
     */
    private boolean cancancel = true;

    public LoginOutDialog(Context context) {
        this.context = context;
        initView();

    }

    public LoginOutDialog(Context context, boolean cancancel) {
        this.context = context;
        // This is set before initView, which is the only place the flag is applied.
        this.cancancel = cancancel;

        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Outside touches never cancel the dialog; the back key does only while cancancel is true.
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_login_out);


        // The layout's round buttons are cast to QMUIRoundButton, so the views with these ids must
        // be of that type.
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);

        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // With no listener the tap does nothing and the dialog stays open.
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

    /**
     * The click handlers read this field at tap time, so it can be set after construction.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }


    /**
     * Hides, cancels and dismisses the dialog; the null check covers a call before initView.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    /**
     * Receives the confirm and cancel taps; neither callback closes the dialog.
     */
    public interface OnItemClickListener {
        public abstract void OnOkItemClick();

        public abstract void OnCancelItemClick();
    }

    public interface OnListener {
        public abstract void onConfirm(Dialog dialog);

        public abstract void onCancel(Dialog dialog);
    }

}
