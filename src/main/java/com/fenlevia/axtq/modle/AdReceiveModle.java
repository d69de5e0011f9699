/*
 * Response wrapper whose data holds the result of claiming an ad reward: the amount as text and a
 * processing flag.
 */
package com.fenlevia.axtq.modle;

public class AdReceiveModle extends BaseModle {

    private AdReceive data;

    public AdReceive getData() {
        return data;
    }

    public void setData(AdReceive data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing AdReceiveModle.
     */
    public class AdReceive {
        private String adCoin;//领取的金额
        private boolean processing;//成功false  领取中true

        public boolean isProcessing() {
            return processing;
        }

        public void setProcessing(boolean processing) {
            this.processing = processing;
        }

        public String getAdCoin() {
            return adCoin;
        }

        public void setAdCoin(String adCoin) {
            this.adCoin = adCoin;
        }
    }
}
