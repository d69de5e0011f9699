/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library).
 * System property ad.nofill: slot ids, comma-separated, that have no ad (load() then reports onNoAd). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/**
 * load() reports a loaded and cached ad (or onNoAd for a slot listed in ad.nofill); show() shows
 * nothing, the "ad" is exposed and closed at once. Callbacks are posted on the main looper.
 */
public class ExpressInterstitialAd {

    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ExpressInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        final boolean noFill = Arrays.asList(System.getProperty("ad.nofill", "").split(",")).contains(adPlaceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    l.onNoAd(-1, "no fill");
                    return;
                }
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
