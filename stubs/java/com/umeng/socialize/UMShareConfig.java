/* Stand-in for Umeng share (com.umeng.socialize): WeChat authorisation always succeeds, with this install's openid and a fresh access token (not the real SDK) */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
