/* Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): shows no ads (not the real library) */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * loadExpressAd always answers onNoAd (posted on the main looper).
 */
public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAd(-1, "no ad", null);
            }
        });
    }
}
