/*
 * Shows an invitation QR code built from the supplied code. During construction the dialog is
 * displayed, a download address that carries the code as its userId query value is built and
 * logged, and a QR bitmap of that address is drawn into the image view. Only the close icon or the
 * back key closes it.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.util.EncodingUtils;
import com.fenlevia.axtq.util.MyLog;

/**
 * 我的邀请
 */

public class ImgCodeDialog {
    private Context context;

    private String code;
    private AlertDialog dlg;
    private ImageView imgColse;
    private Window window;
    private ImageView imgCode;
    private OnItemClickListener listener;
    /**
     * No constructor changes this value before initView reads it, so the back key can always
     * cancel the dialog.
     */
    private boolean cancancel = true;

    public ImgCodeDialog(Context context, String code) {
        this.context = context;
        this.code = code;
        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, and the back key follows cancancel.
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_img_code);

        imgColse = window.findViewById(R.id.imgColse);
        imgCode = window.findViewById(R.id.imgCode);

        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // The code is appended to the query string as it is, without URL encoding.
        String url = "http://app.download.example?userId=" + code;
        MyLog.i("分享url:" + url);
        // The QR bitmap is 800 by 800 pixels and is generated on the calling thread before the
        // image view is filled.
        Bitmap qrBitmap = EncodingUtils.createQRCode(url, 800,
                800, null);
        imgCode.setImageBitmap(qrBitmap);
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
