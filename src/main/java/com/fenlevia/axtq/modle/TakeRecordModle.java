/*
 * Read-only withdrawal record of type, money, creation time and errorReason, all strings.
 * errorReason is null unless the record carries one.
 */
package com.fenlevia.axtq.modle;

public class TakeRecordModle {

    private String withdrawalType;
    private String money;
    private String createTime;
    private String errorReason;

    public String getWithdrawalType() {
        return withdrawalType;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
