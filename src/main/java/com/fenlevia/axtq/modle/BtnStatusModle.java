/*
 * Response wrapper whose data carries three feature flags, one each for ads, joining a code room
 * and the coin system.
 */
package com.fenlevia.axtq.modle;

public class BtnStatusModle extends BaseModle {
    
    private BtnStatus data;

    public BtnStatus getData() {
        return data;
    }

    public void setData(BtnStatus data) {
        this.data = data;
    }

    /**
     * Primitive booleans default to false, so a flag that is never set reads as false.
     */
    public class BtnStatus{
        private boolean showAd;//看广告
        private boolean showInvite;//加入口令房
        private boolean showCoin;//金币体系

        public boolean isShowAd() {
            return showAd;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public boolean isShowInvite() {
            return showInvite;
        }

        public void setShowInvite(boolean showInvite) {
            this.showInvite = showInvite;
        }

        public boolean isShowCoin() {
            return showCoin;
        }

        public void setShowCoin(boolean showCoin) {
            this.showCoin = showCoin;
        }
    }
}
