/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library) */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onLpClosed();

    void onAdDismissed();

    void onAdSkip();

    void onADLoaded();

    void onAdExposed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
