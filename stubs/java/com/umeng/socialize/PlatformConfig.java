/* Stand-in for Umeng share (com.umeng.socialize): WeChat authorisation always succeeds, with this install's openid and a fresh access token (not the real SDK) */
package com.umeng.socialize;

/**
 * Holds the WeChat app id, secret and FileProvider authority.
 */
public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sWXFileProvider;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        sWXFileProvider = authority;
    }
}
