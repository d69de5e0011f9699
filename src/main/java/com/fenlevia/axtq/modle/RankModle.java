/*
 * Read-only ranking row. askTotal is an int that defaults to 0, while vipTime and getAwardTotal
 * are strings, so parse them before any numeric comparison.
 */
package com.fenlevia.axtq.modle;

public class RankModle {

    private String nikename;
    private String avatar;
    private String vipTime;
    private int askTotal;
    private String getAwardTotal;

    public String getNikename() {
        return nikename;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVipTime() {
        return vipTime;
    }

    public int getAskTotal() {
        return askTotal;
    }

    public String getGetAwardTotal() {
        return getAwardTotal;
    }
}
