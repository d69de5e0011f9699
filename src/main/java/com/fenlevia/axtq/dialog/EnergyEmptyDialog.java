/*
 * Shows an energy-weakened notice that has a bottom action area and a close icon. Construction
 * builds and shows the dialog at once. Tapping the bottom area notifies the listener and then
 * closes the dialog, while the close icon only closes it.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.UserModle;

/**
 * 能量削弱
 */

public class EnergyEmptyDialog {
    private Context context;
    private UserModle uModle;
    private AlertDialog dlg;
    private Window window;

    private ImageView img_colse;
    private OnItemClickListener listener;
    private View view_btm;

    /**
     * initView runs at the end, so the dialog is visible once the constructor returns.
     */
    public EnergyEmptyDialog(Context context, UserModle uModle) {
        this.context = context;
        this.uModle = uModle;
        initView();

    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Outside touches do nothing, but the back key cancels the dialog without notifying the
        // listener.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_energy_empty);

        view_btm = window.findViewById(R.id.view_btm);
        img_colse = window.findViewById(R.id.img_colse);


        view_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before hide, so it is called while the dialog is still
                // showing; with no listener the tap only closes it.
                if (listener != null) {
                    listener.OnOkItemClick();
                }
                hide();
            }
        });

        img_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // Clearing this flag lets the soft keyboard appear for any input in the layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }


    /**
     * Hides, cancels and dismisses in turn; the null check covers a call before initView.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    /**
     * Only the bottom area triggers this callback.
     */
    public interface OnItemClickListener {
        public abstract void OnOkItemClick();
    }
}
