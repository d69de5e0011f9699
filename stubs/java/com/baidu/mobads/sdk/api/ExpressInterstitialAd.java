/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library) */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * load() reports a loaded and cached ad; show() shows nothing, the "ad" is exposed and closed at
 * once. Callbacks are posted on the main looper.
 */
public class ExpressInterstitialAd {

    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onADLoaded();
                l.onAdCacheSuccess();
            }
        });
    }

    public void show() {
        final ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onADExposed();
                l.onAdClose();
            }
        });
    }
}
