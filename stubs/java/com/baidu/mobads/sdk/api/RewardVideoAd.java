/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library).
 * System properties: ad.nofill = slot ids, comma-separated, that have no ad (load() then reports onAdFailed);
 * ad.reward.skip=true = the user closes the video before its reward (show() then reports no reward). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

/**
 * load() reports a loaded video (or onAdFailed for a slot listed in ad.nofill); show() plays
 * nothing, the video is shown, rewarded, completed and closed at once (with ad.reward.skip=true:
 * shown, skipped and closed, no reward). Callbacks are posted on the main looper.
 */
public class RewardVideoAd {

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdSkip(float playScale);

        void onAdLoaded();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }

    private final String adPlaceId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public String getECPMLevel() {
        return "0";
    }

    public void load() {
        final boolean noFill = Arrays.asList(System.getProperty("ad.nofill", "").split(",")).contains(adPlaceId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    listener.onAdFailed("no fill");
                    return;
                }
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        final boolean skip = Boolean.getBoolean("ad.reward.skip");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                if (skip) {
                    listener.onAdSkip(0.5f);
                    listener.onAdClose(0.5f);
                    return;
                }
                listener.onRewardVerify(true);
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }
}
