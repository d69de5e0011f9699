/*
 * Response wrapper whose data field holds the ad configuration as an AdConfigModel.
 */
package com.fenlevia.axtq.modle;

/**
 * 广告参数配置
 */
public class AdConfigData extends BaseModle {

    private AdConfigModel data;

    public AdConfigModel getData() {
        return data;
    }

    public void setData(AdConfigModel data) {
        this.data = data;
    }
}
