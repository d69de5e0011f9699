/*
 * Shows a permission prompt with a title, a message and two buttons, and reports which button was
 * tapped. It is built and shown in the constructor and cannot be closed by the back key or by an
 * outside touch, so only the two buttons close it. Each button dismisses the dialog first and then
 * calls the listener. The listener is invoked without a null check, so it must be set before the
 * user taps.
 */
package com.fenlevia.axtq.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlevia.axtq.R;

public class PermissionDialog {

    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_title;
    private TextView button_yes;
    private TextView button_no;
    private TextView tv_content;

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void OnOkItemClick();
        void OnCancelItemClick();
    }



    public PermissionDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {

        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        // The layout is set after show() so that it replaces the AlertDialog's own content; the
        // view lookups below depend on it.
        window.setContentView(R.layout.dialog_permisssion_layout);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        // Clearing this flag lets views in the window bring up the soft keyboard.
        dlg.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
                listener.OnCancelItemClick();


            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                hide();
                listener.OnOkItemClick();

            }
        });

    }

    public void setContent(String s) {
        if (tv_content != null) {
            tv_content.setText(s);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitleColor() {
    }

    /**
     * Prefixes the title with the app name in curly quotes. For example, an app name of Demo and a
     * title of 申请权限 give the label “Demo”申请权限.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText("“"+context.getResources().getString(R.string.app_name)+"”"+title);
        }
    }

    public void setTitleSize() {
    }

}
