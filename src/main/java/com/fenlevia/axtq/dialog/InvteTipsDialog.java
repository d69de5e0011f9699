/*
 * Shows an invitation tip message in a dialog that the back key and outside touches cannot close,
 * so the close icon is the only control that dismisses it. The message is set once during
 * construction, and the dialog is on screen as soon as the constructor returns.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;

/**
 * 我的邀请
 */

public class InvteTipsDialog {
    private Context context;

    private String dialogMsg;
    private AlertDialog dlg;
    private ImageView imgColse;
    private Window window;
    private TextView tvTips;
    private OnItemClickListener listener;

    /**
     * dialogMsg must be assigned before initView, which copies it into the tip text view.
     */
    public InvteTipsDialog(Context context, String dialogMsg) {
        this.context = context;
        this.dialogMsg = dialogMsg;
        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Not cancelable, so the back key is ignored and only the close icon removes the dialog.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_invte_tips);

        imgColse = window.findViewById(R.id.imgColse);
        tvTips = window.findViewById(R.id.tvTips);
        // The text is set only here, and nothing in this class changes it later.
        tvTips.setText(dialogMsg);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Closes the dialog without any callback.
        imgColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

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


    public interface OnItemClickListener {
        public abstract void onLook();

    }


}
