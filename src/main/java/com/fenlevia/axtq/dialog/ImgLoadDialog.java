/*
 * Displays an image fetched from the server in a dialog. Construction shows the dialog, joins
 * HOST_WEB and the supplied path into a URL, logs it, and starts loading the image into the image
 * view through GlideImgManager. A long press on the image passes the surrounding RelativeLayout to
 * the listener, and the close icon closes the dialog.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.http.HttpUrl;
import com.fenlevia.axtq.util.GlideImgManager;
import com.fenlevia.axtq.util.MyLog;

public class ImgLoadDialog {
    private Context context;

    private String imgPath;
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
    private RelativeLayout rlImg;

    /**
     * The path is stored before initView joins it to the host to build the image URL.
     */
    public ImgLoadDialog(Context context, String imgPath) {
        this.context = context;
        this.imgPath = imgPath;
        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(cancancel);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_img_load);

        imgColse = window.findViewById(R.id.imgColse);
        imgCode = window.findViewById(R.id.imgCode);
        // rlImg is the container handed to the listener on a long press.
        rlImg= window.findViewById(R.id.rlImg);

        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // The two parts are joined directly and no separator is added, so imgPath must already fit
        // onto the end of HOST_WEB.
        String url = HttpUrl.HOST_WEB + imgPath;
        MyLog.i("图片url:" + url);
        // The load runs through GlideImgManager, so the image can appear after the dialog is
        // already showing.
        GlideImgManager.LoadImage(context, url, imgCode);
        imgColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();

            }
        });


        // The long press is only reported to the listener; with no listener nothing happens.
        imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onLook(rlImg);
                }
                // Returning false reports the long press as not consumed.
                return false;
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
     * Receives the image container when the image is long-pressed.
     */
    public interface OnItemClickListener {
        public abstract void onLook(RelativeLayout rlImg);

    }


}
