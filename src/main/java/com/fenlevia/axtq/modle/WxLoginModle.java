/*
 * WeChat login response. The token sits in data, which is null when unset, so check getData()
 * before getToken().
 */
package com.fenlevia.axtq.modle;

/**
 * POST /user/login/wechat: {"data":{"token":".."}}
 */
public class WxLoginModle extends BaseModle {

    private WxLogin data;

    public WxLogin getData() {
        return data;
    }

    public static class WxLogin {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
