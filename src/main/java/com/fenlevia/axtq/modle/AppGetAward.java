/*
 * Award entry of user name, amount and time, all kept as strings. getNumber is the only field with
 * a setter.
 */
package com.fenlevia.axtq.modle;

public class AppGetAward {

    private String userName;
    private String getNumber;
    private String getTime;

    public String getUserName() {
        return userName;
    }

    public String getGetNumber() {
        return getNumber;
    }

    public void setGetNumber(String getNumber) {
        this.getNumber = getNumber;
    }

    public String getGetTime() {
        return getTime;
    }
}
