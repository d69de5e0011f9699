/*
 * A loading indicator dialog with an optional message that the back key can cancel unless the
 * constructor says otherwise. The constructor values are only applied in onCreate, which runs when
 * the dialog is first shown, so they take effect on that first show.
 */
package com.fenlevia.axtq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenlevia.axtq.R;

public class LoadingDialog extends Dialog {


    private TextView tv_title;
    /**
     * Defaults to true, so the one-argument constructor gives a dialog the back key can cancel.
     */
    private boolean cancle = true;
    private String msg;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_default);
    }

    /**
     * A null or empty msg keeps the default text from the layout.
     */
    public LoadingDialog(Context context, boolean cancle, String msg) {
        super(context, R.style.dialog_default);
        this.cancle = cancle;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        tv_title = findViewById(R.id.tv_title);

        setCanceledOnTouchOutside(false);
        // Outside touches never cancel the dialog, and the back key follows cancle.
        setCancelable(cancle);
        if (!TextUtils.isEmpty(msg)) {
            tv_title.setText(msg);
        }
    }


    /**
     * Only delegates to Dialog.cancel.
     */
    @Override
    public void cancel() {
        super.cancel();
    }

}
