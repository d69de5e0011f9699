/*
 * Read-only record of remark, creation time, ban1 and nums, all kept as strings, so nums must be
 * parsed before any arithmetic.
 */
package com.fenlevia.axtq.modle;

public class EnergyRecordModle {

    private String remark;
    private String createTime;
    private String ban1;
    private String nums;

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBan1() {
        return ban1;
    }

    public String getNums() {
        return nums;
    }
}
