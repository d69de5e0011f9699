/* Stand-in for Umeng share (com.umeng.socialize): WeChat authorisation always succeeds, with this install's openid and a fresh access token (not the real SDK) */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * getPlatformInfo calls onStart, then onComplete with "openid" (made once per install and kept in
 * this stand-in's preferences) and a new "access_token".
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
        SharedPreferences prefs = activity.getSharedPreferences("umeng_auth", Context.MODE_PRIVATE);
        if (!prefs.contains("openid")) {
            prefs.edit().putString("openid", "wx-" + UUID.randomUUID().toString().replace("-", "")).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", prefs.getString("openid", ""));
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /**
     * Nothing to deliver in this stand-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
