/*
 * Shows a money-transfer prompt that fills two text views with the supplied money and jinbi
 * strings and forwards the yes and no taps to a registered listener. The constructor stores both
 * strings and then builds and shows the dialog through initView, so every view exists once
 * construction returns, and setTitle, setContent and setButton can be called afterwards. The yes
 * and no buttons never close the dialog themselves, so the listener or the caller has to call
 * hide. The close icon calls hide directly and does not notify the listener.
 */
package com.fenlevia.axtq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;

/**
 * 转钱提示
 */

public class ChangeMoneyDialog {
    private Context context;

    private String money, jinbi;
    private TextView tv_title;
    private TextView tv_content;
    private AlertDialog dlg;
    private Window window;

    private TextView button_yes;
    private TextView button_no;
    private ImageView img_colse;
    private TextView tv_money, tv_jinbi;
    private OnItemClickListener listener;
    private OnListener mListener;

    /**
     * The fields are assigned before initView runs because initView reads money and jinbi to fill
     * the two text views; the dialog appears on screen as soon as this constructor returns.
     */
    public ChangeMoneyDialog(Context context, String money, String jinbi) {
        this.context = context;
        this.money = money;
        this.jinbi = jinbi;
        initView();

    }

    public void initView() {
        // The dialog is shown before the layout is set, because an AlertDialog installs its own
        // content when it is first shown and would otherwise replace the custom layout.
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        // Touches outside the dialog are ignored, but the back key still cancels it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_change_money);

        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        img_colse = window.findViewById(R.id.img_colse);
        tv_money = window.findViewById(R.id.tv_money);
        tv_jinbi = window.findViewById(R.id.tv_jinbi);
        tv_money.setText(money);
        tv_jinbi.setText(jinbi);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for any text input inside
        // the dialog.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // A tap with no listener registered does nothing, and the dialog stays open.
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

        img_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    /**
     * The click handlers read this field at tap time, so the listener can be registered any time
     * after construction.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setContent(String content) {
        // Null or empty content hides the content view, and it stays hidden even if a later call
        // passes text, because nothing here makes it visible again.
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    public void hide() {
        // The dialog is hidden, cancelled and then dismissed; the null check covers a call made
        // before initView has built it.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * The buttons are only found in initView, which the constructor has already run.
     */
    public void setButton(String okStr, String caneleStr) {
        button_yes.setText(okStr);
        button_no.setText(caneleStr);
    }

    /**
     * Receives the yes and no taps; neither callback closes the dialog.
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
