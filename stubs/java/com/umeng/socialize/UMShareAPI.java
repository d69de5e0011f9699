/* Stand-in for Umeng share (com.umeng.socialize): WeChat sign-in is not available here, every request ends in onError (not the real SDK) */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * getPlatformInfo calls onStart, then onError: "WeChat is not installed" when the package
 * com.tencent.mm is missing, otherwise "WeChat sign-in is not available in this build".
 */
public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    private UMShareConfig mShareConfig;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String message;
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            message = "WeChat sign-in is not available in this build";
        } catch (PackageManager.NameNotFoundException e) {
            message = "WeChat is not installed";
        }
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(message));
    }

    /**
     * Nothing to deliver in this stand-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
