/* Stand-in for ShareTrace (cn.net.shoot.sharetracesdk): install/wake-up parameters read locally, no attribution service (not the real SDK) */
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Install parameters come from the system property "sharetrace.params" (e.g. "k=ABC123"); without
 * it getInstallTrace reports onError(NO_PARAMS, "no install params"). Wake-up parameters are the
 * query of the intent's data URI. Listeners are called on the main thread.
 */
public class ShareTrace {
    private static final int NO_PARAMS = -1;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        final String params = System.getProperty("sharetrace.params");
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params)) {
                    listener.onError(NO_PARAMS, "no install params");
                } else {
                    listener.onInstall(new AppData(params));
                }
            }
        });
    }

    /**
     * Returns whether the intent carried wake-up parameters (then onWakeUp follows).
     */
    public static boolean getWakeUpTrace(Intent intent, final ShareTraceWakeUpListener listener) {
        Uri data = intent == null ? null : intent.getData();
        final String query = data == null ? null : data.getQuery();
        if (TextUtils.isEmpty(query)) return false;
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWakeUp(new AppData(query));
            }
        });
        return true;
    }
}
