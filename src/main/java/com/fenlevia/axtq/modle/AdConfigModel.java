/*
 * Holds one AdModel per ad slot, keyed by upper-case field names. It also extends BaseModle, so it
 * carries the status fields as well.
 */
package com.fenlevia.axtq.modle;

public class AdConfigModel extends BaseModle {

    /**
     * Under Gson's default naming these field names are the JSON keys, so they must keep their
     * exact case.
     */
    private AdModel BONUS;//激励
    private AdModel POPUP;//插屏
    private AdModel BANNER;//Banner
    private AdModel OPEN;

    public AdModel getBONUS() {
        return BONUS;
    }

    public void setBONUS(AdModel BONUS) {
        this.BONUS = BONUS;
    }

    public AdModel getPOPUP() {
        return POPUP;
    }

    public void setPOPUP(AdModel POPUP) {
        this.POPUP = POPUP;
    }

    public AdModel getBANNER() {
        return BANNER;
    }

    public void setBANNER(AdModel BANNER) {
        this.BANNER = BANNER;
    }

    public AdModel getOPEN() {
        return OPEN;
    }

    public void setOPEN(AdModel OPEN) {
        this.OPEN = OPEN;
    }
}
