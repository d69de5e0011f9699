/*
 * Coin amount as an int, plus its creation time as a string.
 */
package com.fenlevia.axtq.modle;

public class UserMoneyModle {

    private int coin;
    private String createTime;

    public int getCoin() {
        return coin;
    }

    public String getCreateTime() {
        return createTime;
    }
}
