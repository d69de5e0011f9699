package com.fenlevia.axtq.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fenlevia.axtq.Application;

public class MyPackageUtil {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * versionCode of this app as a string (parsed with Integer.valueOf by the caller); "0" if it
     * cannot be read.
     */
    public static String getVersionCode() {
        try {
            Application app = Application.getApplication();
            return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * True if WeChat is installed. From Android 11 this needs com.tencent.mm in the manifest's
     * queries.
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
