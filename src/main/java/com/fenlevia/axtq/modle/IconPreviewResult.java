/*
 * Response wrapper whose data holds coin withdrawal settings: a coin amount, a minimum withdrawal,
 * an exchange ratio and instruction text.
 */
package com.fenlevia.axtq.modle;

public class IconPreviewResult extends BaseModle {

    private IconPreview data;

    public IconPreview getData() {
        return data;
    }

    public void setData(IconPreview data) {
        this.data = data;
    }

    public class IconPreview {
        private int adCoin;
        private double minWithdrawAmount;
        private int coinExchangeRatio;
        private String withdrawInstructions;

        public String getWithdrawInstructions() {
            return withdrawInstructions;
        }

        public void setWithdrawInstructions(String withdrawInstructions) {
            this.withdrawInstructions = withdrawInstructions;
        }

        public int getAdCoin() {
            return adCoin;
        }

        public void setAdCoin(int adCoin) {
            this.adCoin = adCoin;
        }

        public double getMinWithdrawAmount() {
            return minWithdrawAmount;
        }

        public void setMinWithdrawAmount(double minWithdrawAmount) {
            this.minWithdrawAmount = minWithdrawAmount;
        }

        /**
         * Returns the stored ratio times 100, while the setter stores its argument unchanged. With
         * 5 stored this returns 500, and passing 500 back to the setter makes the next read 50000.
         */
        public int getCoinExchangeRatio() {
            return coinExchangeRatio * 100;
        }

        public void setCoinExchangeRatio(int coinExchangeRatio) {
            this.coinExchangeRatio = coinExchangeRatio;
        }
    }
}
