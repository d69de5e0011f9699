/*
 * Mutable option row built in client code through its setters. money is kept as text rather than a
 * number, and sel marks the chosen option, starting as false.
 */
package com.fenlevia.axtq.modle;

/**
 * Client-side exchange option
 */
public class AppExchangeModle {

    private String name;
    private String money;
    private boolean sel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
