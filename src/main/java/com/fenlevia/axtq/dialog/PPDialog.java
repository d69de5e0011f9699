/*
 * Shows a dialog made of an image and a close icon. Tapping the image reports onLook, tapping the
 * close icon reports dis, and either tap closes the dialog. The dialog appears as soon as it is
 * constructed. The one-argument constructor leaves it closable neither by the back key nor by an
 * outside touch, because cancancel defaults to false.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;

public class PPDialog {


    private Context context;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgColse;
    private ImageView img;

    private OnItemClickListener listener;
    /**
     * Passed to setCancelable; false means the back key does not close the dialog.
     */
    private boolean cancancel = false;

    public interface OnItemClickListener {
        void onLook();
        void dis();
    }


    public PPDialog(Context context) {
        this.context = context;
        initView();
    }
    public PPDialog(Context context,boolean cancancel) {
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
        window.setContentView(R.layout.dialog_pp);
        imgColse = window.findViewById(R.id.imgColse);
        img = window.findViewById(R.id.img);
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Here the listener runs before the dialog closes, while the close icon below closes the
        // dialog first and then calls dis.
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLook();
                }
                hide();
            }
        });

        imgColse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
                if (listener != null) {
                    listener.dis();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }



    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

}
