/*
 * Tells the user the minimum withdrawal amount by formatting the supplied double into a tip
 * sentence. Construction shows the dialog at once. The OK button notifies the listener and then
 * closes the dialog, while the close icon only closes it. The back key can cancel it unless the
 * second constructor passes false.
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
 * 最低提现金额提示
 */

public class MoneyErrorDialog {
    private Context context;
    private double minPrice;
    private AlertDialog dlg;
    private ImageView imgColse;
    private Window window;
    private TextView tvTips;
    private QMUIRoundButton btnOk;
    private OnItemClickListener listener;
    private boolean cancancel = true;

    /**
     * This constructor leaves cancancel true, so the back key can cancel the dialog.
     */
    public MoneyErrorDialog(Context context, double minPrice) {
        this.context = context;
        this.minPrice = minPrice;
        initView();

    }

    /**
     * minPrice is not assigned here, so it stays 0.0 and the tip shows that value.
     */
    public MoneyErrorDialog(Context context, boolean cancancel) {
        this.context = context;
        this.cancancel = cancancel;

        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_money_error);

        imgColse = window.findViewById(R.id.imgColse);
        btnOk = window.findViewById(R.id.btnOk);

        tvTips = window.findViewById(R.id.tvTips);

        // A double is appended with Java's default formatting, so a minPrice of 10 is shown as
        // "10.0" and 0.5 as "0.5".
        tvTips.setText("最低提现金额" + minPrice + "元，快去赚钱吧！");
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener runs before hide, while the dialog is still showing; with no
                // listener the button only closes it.
                if (listener != null) {
                    listener.onLook();
                }
                hide();
            }
        });

        // Closes the dialog without notifying the listener.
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


    /**
     * Called only by the OK button, before the dialog closes.
     */
    public interface OnItemClickListener {
        public abstract void onLook();

    }


}
