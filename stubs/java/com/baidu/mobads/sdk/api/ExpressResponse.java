/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library) */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

/**
 * Never handed out: BaiduNativeManager.loadExpressAd always answers onNoAd.
 */
public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdRenderSuccess(View expressView, float width, float height);

        void onAdRenderFail(View expressView, String reason, int code);

        void onAdUnionClick();

        void onAdClick();

        void onAdExposed();
    }

    interface ExpressAdDownloadWindowListener {
        void onADPrivacyClick();

        void onADPermissionClose();

        void onADPermissionShow();

        void onADFunctionClick();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    void render();

    void bindInteractionActivity(Activity activity);

    View getExpressAdView();
}
