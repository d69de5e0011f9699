/*
 * Shows a money-received popup with the amount prefixed by a plus sign, plus a second supplied
 * text. The back key and outside touches cannot close it, so the OK button and the close icon are
 * the only ways out. Both controls close the dialog first and then call onLook, so the listener
 * gets the same callback whichever one was used.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 收钱页面
 */

public class GetMoneyDialog {
    private Context context;
    private String money;
    private String epcm;
    private AlertDialog dlg;
    private ImageView imgColse;
    private Window window;
    private QMUIRoundButton btnOk;
    private OnItemClickListener listener;
    private TextView tv_money;
    private TextView tv_epcm;

    /**
     * Both strings are stored before initView reads them to fill the text views.
     */
    public GetMoneyDialog(Context context, String money, String epcm) {
        this.context = context;
        this.money = money;
        this.epcm=epcm;
        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Not cancelable, so the back key does nothing and only the two controls can close the
        // dialog.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_get_money);

        imgColse = window.findViewById(R.id.imgColse);
        btnOk = window.findViewById(R.id.btnOk);

        tv_money = window.findViewById(R.id.tv_money);
        tv_epcm = window.findViewById(R.id.tv_epcm);
        // The amount is shown with a plus sign in front, for example "0.5" becomes "+0.5".
        tv_money.setText("+"+money);
        tv_epcm.setText(epcm);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the listener runs, so the callback can open another
                // screen or dialog.
                hide();
                if (listener != null) {
                    listener.onLook();
                }
            }
        });

        // Behaves the same as the OK button, closing the dialog and then calling onLook.
        imgColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
                if (listener != null) {
                    listener.onLook();
                }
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


    /**
     * Called by both the OK button and the close icon after the dialog has closed.
     */
    public interface OnItemClickListener {
        public abstract void onLook();

    }


}
