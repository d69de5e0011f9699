/*
 * Carries withdrawal info in a TakeIcon under data: a contact string, a document link, and two
 * amounts, coin and price. No conversion between the two amounts happens here; each is kept as
 * given.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;

/**
 * 提币信息
 */
public class TakeIconResult extends BaseModle {


    private TakeIcon data;

    public TakeIcon getData() {
        return data;
    }

    public void setData(TakeIcon data) {
        this.data = data;
    }

    public class TakeIcon implements Serializable {


        /**
         * 提币联系QQ
         */
        private String linkQq;

        /**
         * 提币文档
         */
        private String linkWithdrawUrl;

        /**
         * 代币额度
         */
        private double coin;

        /**
         * 人民币额度
         */
        private double price;

        public String getLinkQq() {
            return linkQq;
        }

        public void setLinkQq(String linkQq) {
            this.linkQq = linkQq;
        }

        public String getLinkWithdrawUrl() {
            return linkWithdrawUrl;
        }

        public void setLinkWithdrawUrl(String linkWithdrawUrl) {
            this.linkWithdrawUrl = linkWithdrawUrl;
        }

        /**
         * The amounts are doubles, so decimals such as 0.1 are held as binary approximations, and
         * an unset amount reads as 0.0. BigDecimalUtils.round(double) can round one for display.
         */
        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
