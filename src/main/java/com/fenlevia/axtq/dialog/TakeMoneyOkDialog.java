/*
 * Shows a result dialog with an amount label, an OK button and a close icon, and calls onLook
 * after either control closes it. The dialog is shown as soon as either constructor runs. The
 * amount constructor keeps cancancel at true, so the back key can close the dialog. The boolean
 * constructor leaves money null and takes the back-key behaviour from its argument.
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

public class TakeMoneyOkDialog {


    private Context context;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgColse;
    private QMUIRoundButton btnOk;
    private String money;
    private TextView tv_money;

    private OnItemClickListener listener;
    /**
     * Passed to setCancelable. When it is true, the back key closes the dialog without reaching
     * the listener.
     */
    private boolean cancancel = true;

    public interface OnItemClickListener {
        void onLook();

    }


    public TakeMoneyOkDialog(Context context, String money) {
        this.context = context;
        this.money = money;
        initView();
    }
    public TakeMoneyOkDialog(Context context,boolean cancancel) {
        this.context = context;
        this.cancancel = cancancel;
        initView();
    }

    public void initView() {

        // show() comes before setContentView so that this layout replaces the AlertDialog's own
        // content before the views are looked up.
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_take_money);
        imgColse = window.findViewById(R.id.imgColse);
        btnOk = window.findViewById(R.id.btnOk);
        tv_money = window.findViewById(R.id.tv_money);

        // The amount is shown as given with 元 appended. For example, "1.50" gives "1.50元". Built
        // without an amount, the label keeps the layout's text.
        if (money != null) {
            tv_money.setText(money+"元");
        }
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Both controls run the same steps, so a caller cannot tell the OK button from the close
        // icon.
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
                if (listener != null) {
                    listener.onLook();
                }
            }
        });

        imgColse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
     * cancel() also dismisses the dialog and runs any cancel listener registered on it.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

}
