/*
 * Avatar string and contributed coins. The coin count is an int that defaults to 0.
 */
package com.fenlevia.axtq.modle;

public class InvterUserModel {

    private String avatar;
    private int contributeCoin;

    public String getAvatar() {
        return avatar;
    }

    public int getContributeCoin() {
        return contributeCoin;
    }
}
