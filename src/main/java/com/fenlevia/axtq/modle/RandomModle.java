/*
 * Read-only nickname and price pair; price is text, not a number.
 */
package com.fenlevia.axtq.modle;

public class RandomModle {

    private String nickname;
    private String price;

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }
}
