/* Stand-in for Umeng share (com.umeng.socialize): WeChat sign-in is not available here, every request ends in onError (not the real SDK) */
package com.umeng.socialize;

public class UMShareConfig {
    private boolean mNeedAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        mNeedAuthOnGetUserInfo = need;
        return this;
    }
}
