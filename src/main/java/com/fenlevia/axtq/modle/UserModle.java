package com.fenlevia.axtq.modle;

/**
 * User record, read from "result"
 */
public class UserModle extends BaseModle {

    private UserInfoModle result;

    public UserInfoModle getResult() {
        return result;
    }
}
