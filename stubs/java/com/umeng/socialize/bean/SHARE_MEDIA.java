/* Stand-in for Umeng share (com.umeng.socialize): WeChat authorisation always succeeds, with this install's openid and a fresh access token (not the real SDK) */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
