/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library).
 * System property ad.nofill: slot ids, comma-separated, that have no ad (load() then reports onAdFailed). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * load() reports a loaded ad (or onAdFailed for a slot listed in ad.nofill); show() adds nothing
 * to the container, the "ad" is presented and dismissed at once. Callbacks are posted on the main
 * looper.
 */
public class SplashAd {

    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        final boolean noFill = Arrays.asList(System.getProperty("ad.nofill", "").split(",")).contains(adPlaceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailed("no fill");
                } else {
                    listener.onADLoaded();
                }
            }
        });
    }

    public void show(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }
}
