package com.fenlevia.axtq.util;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the QbSdk web core with device-identifier reads switched off. It records in isX5 whether
 * the view core finished initialising, so other code can check it.
 */
public class X5WebViewUtil {
    public static boolean isX5 = false;

    public static void init(Application app) {
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                isX5 = b;
                MyLog.i("testDemo", "x5内核初始化是否完成：" + isX5);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        // These switches are set before initX5Environment so the SDK starts with Android ID,
        // device ID and subscriber ID access disabled.
        QbSdk.canGetAndroidId(false);
        QbSdk.canGetDeviceId(false);
        QbSdk.canGetSubscriberId(false);

        QbSdk.initX5Environment(app, callback);
    }
}
