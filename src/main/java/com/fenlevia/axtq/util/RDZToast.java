/*
 * Shows messages through one shared Toast and cancels the previous one before each new one, so
 * messages replace each other instead of queueing. showToast runs on the caller's thread when that
 * is already the main thread; from any other thread it posts the work to the main looper through
 * sHandler. Null or empty text is ignored. showToastCenter calls showCenter directly, which
 * inflates a custom layout and centers it.
 */
package com.fenlevia.axtq.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlevia.axtq.Application;
import com.fenlevia.axtq.R;

/**
 * 可以在子线程中使用的、始终复用同一个实例显示的Toast
 */
public class RDZToast {

    private static Toast sToast;
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String toast){
        showToast(toast, Toast.LENGTH_LONG);
    }

    public static void showToastCenter(String toast){
        showCenter(toast, Toast.LENGTH_LONG);
    }

    public static void showToast(final String toast, final int duration) {
        if(Looper.myLooper() == Looper.getMainLooper()) {    //若在主线程中
            show(toast, duration);
        } else {    //若在子线程中
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(toast, duration);
                }
            });
        }
    }

    private static void show(String toast, int duration) {
        if(TextUtils.isEmpty(toast)) {
            return;
        }
        // Cancelling first makes the new message take over at once instead of waiting behind the
        // visible one.
        if(sToast != null) {  //去掉上次的Toast
            sToast.cancel();
        }
        sToast = Toast.makeText(Application.getApplication(), toast, duration);
        sToast.show();
    }


    /**
     * 在屏幕中间显示自定义Toast
     */
    private static void showCenter(String toast, int length) {
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        if(sToast != null) {  //去掉上次的Toast
            sToast.cancel();
        }
        sToast = Toast.makeText(Application.getApplication(), toast, length);
        View view = LayoutInflater.from(Application.getApplication())
                .inflate(R.layout.toast_custom, null);
        TextView toast_text = view.findViewById(R.id.tv_toast);
        ViewUtils.setTextView(toast_text,toast);
        sToast.setView(view);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

}
