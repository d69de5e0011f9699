package com.fenlevia.axtq.modle;

/**
 * SMS code request, read from "result" (not "data")
 */
public class LoginCodeModle extends BaseModle {

    private LoginCode result;

    public LoginCode getResult() {
        return result;
    }

    public static class LoginCode {

        private String verCode;

        public String getVerCode() {
            return verCode;
        }
    }
}
