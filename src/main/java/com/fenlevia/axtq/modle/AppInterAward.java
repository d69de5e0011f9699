/*
 * Write-only name and money pair: it has setters but no getters.
 */
package com.fenlevia.axtq.modle;

/**
 * Client-side invite award entry
 */
public class AppInterAward {

    private String name;
    private String money;

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
