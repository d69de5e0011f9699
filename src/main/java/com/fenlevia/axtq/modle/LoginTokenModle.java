/*
 * Account login response. The token sits in data, which is null when unset, so check it before
 * getToken().
 */
package com.fenlevia.axtq.modle;

/**
 * POST /user/login/account: {"data":{"token":".."}}
 */
public class LoginTokenModle extends BaseModle {

    private LoginToken data;

    public LoginToken getData() {
        return data;
    }

    public static class LoginToken {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
