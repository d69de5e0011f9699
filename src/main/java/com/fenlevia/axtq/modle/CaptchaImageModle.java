/*
 * Captcha response. img is Base64 text that must be decoded into bytes before it can be shown as
 * an image; uuid travels alongside it.
 */
package com.fenlevia.axtq.modle;

/**
 * GET /common/captchaImage: {"data":{"uuid":"..","img":"<base64 image>"}}
 */
public class CaptchaImageModle extends BaseModle {

    private CaptchaImage data;

    public CaptchaImage getData() {
        return data;
    }

    public static class CaptchaImage {

        private String uuid;
        private String img;

        public String getUuid() {
            return uuid;
        }

        public String getImg() {
            return img;
        }
    }
}
