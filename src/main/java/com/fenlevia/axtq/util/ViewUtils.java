package com.fenlevia.axtq.util;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Null-safe setText: does nothing without a view, and shows "" for a null text.
     */
    public static void setTextView(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }

    /**
     * Height of the status bar from the system dimen "status_bar_height", or 0 if not found.
     */
    public static int getActivityStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return res.getDimensionPixelSize(resId);
        }
        return 0;
    }

    /**
     * dp to px with the system display density (no Context needed).
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
