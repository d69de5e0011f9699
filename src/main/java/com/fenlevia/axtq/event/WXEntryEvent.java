package com.fenlevia.axtq.event;

/**
 * The WeChat OAuth code delivered to wxapi.WXEntryActivity.
 */
public class WXEntryEvent {

    private String code;

    public WXEntryEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
