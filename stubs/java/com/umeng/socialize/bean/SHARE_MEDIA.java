/* Stand-in for Umeng share (com.umeng.socialize): WeChat sign-in is not available here, every request ends in onError (not the real SDK) */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
