/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library) */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String msg);

    void onVideoDownloadFailed();

    void onVideoDownloadSuccess();

    void onLpClosed();

    void onADExposed();

    void onADExposureFailed();

    void onNoAd(int code, String msg);

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
