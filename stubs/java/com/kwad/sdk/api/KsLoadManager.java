/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): shows no ads (not the real library).
 * System property ad.nofill: slot ids, comma-separated, that have no ad (the load then reports onError). */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splash, interstitial and reward video "load" at once (posted on the main looper), or report
 * onError for a slot listed in ad.nofill; feed ads fail.
 */
public class KsLoadManager {

    private static boolean noFill(KsScene scene) {
        return Arrays.asList(System.getProperty("ad.nofill", "").split(",")).contains(String.valueOf(scene.posId));
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        final boolean noFill = noFill(scene);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(-1, "no fill");
                    return;
                }
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        final boolean noFill = noFill(scene);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(-1, "no fill");
                    return;
                }
                List<KsInterstitialAd> list = new ArrayList<>();
                list.add(new KsInterstitialAd());
                listener.onInterstitialAdLoad(list);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final boolean noFill = noFill(scene);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onError(-1, "no fill");
                    return;
                }
                List<KsRewardVideoAd> list = new ArrayList<>();
                list.add(new KsRewardVideoAd());
                listener.onRewardVideoResult(list);
                listener.onRewardVideoAdLoad(list);
            }
        });
    }

    public void loadConfigFeedAd(KsScene scene, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-1, "no ad");
            }
        });
    }
}
