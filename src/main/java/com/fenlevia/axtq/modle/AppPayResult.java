/*
 * Response wrapper for a payment request. Its result holds the order id and two payment links.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;

public class AppPayResult extends BaseModle {

    private AppAwardBean result;

    public AppAwardBean getResult() {
        return result;
    }

    public void setResult(AppAwardBean result) {
        this.result = result;
    }

    /**
     * This nested AppAwardBean is a different type from AppAwardResult.AppAwardBean despite the
     * same simple name. Code that uses both must qualify each one by its outer class.
     */
    public class AppAwardBean implements Serializable {
        private String tradeOrderId;//商户订单ID
        private String url;//支付地址
        private String urlQrcode;//支付二维码地址

        public String getUrlQrcode() {
            return urlQrcode;
        }

        public void setUrlQrcode(String urlQrcode) {
            this.urlQrcode = urlQrcode;
        }

        public String getTradeOrderId() {
            return tradeOrderId;
        }

        public void setTradeOrderId(String tradeOrderId) {
            this.tradeOrderId = tradeOrderId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
