/*
 * Read-only user record except for ban2, the one field with a setter, so client code can overwrite
 * ban2 after loading. level, isVip and the ask counters are ints. balance, goldCoin and
 * energyValue are strings and need parsing before arithmetic.
 */
package com.fenlevia.axtq.modle;

/**
 * The user record inside UserModle.result
 */
public class UserInfoModle {

    private String userSecondaryId;
    private String phone;
    private String avatar;
    private String openId;
    private String wxName;
    private String aliNum;
    private String aliName;
    private String ban2;
    /**
     * Primitive ints: a missing value reads as 0, which cannot be told apart from a real zero.
     */
    private int level;
    private int isVip;
    private int askTotal;
    private int todayAskNum;
    private int todayAskRightNum;
    /**
     * Amounts are kept as text, so decimal values survive unchanged; convert them before comparing
     * or summing.
     */
    private String balance;
    private String goldCoin;
    private String energyValue;

    public String getUserSecondaryId() {
        return userSecondaryId;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getWxName() {
        return wxName;
    }

    public String getAliNum() {
        return aliNum;
    }

    public String getAliName() {
        return aliName;
    }

    public String getBan2() {
        return ban2;
    }

    /**
     * The only mutator in this class.
     */
    public void setBan2(String ban2) {
        this.ban2 = ban2;
    }

    public int getLevel() {
        return level;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getAskTotal() {
        return askTotal;
    }

    public int getTodayAskNum() {
        return todayAskNum;
    }

    public int getTodayAskRightNum() {
        return todayAskRightNum;
    }

    public String getBalance() {
        return balance;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public String getEnergyValue() {
        return energyValue;
    }
}
