package com.fenlevia.axtq.adutils;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

/**
 * Kuaishou ad SDK setup, the counterpart of BaiDuSdkInitUtil.
 */
public final class KSSdkInitUtil {

    /**
     * Set once init has been called, so later initSDK calls do nothing.
     */
    private static volatile boolean ksHasInit = false;

    public static synchronized void initSDK(Context context) {
        if (ksHasInit) return;
        KsAdSDK.init(context.getApplicationContext(), new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("安心天气")
                .showNotification(true)
                .debug(false)
                .build());
        ksHasInit = true;
    }

    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
