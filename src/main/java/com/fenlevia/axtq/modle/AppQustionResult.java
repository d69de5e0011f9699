/*
 * Response wrapper whose result holds one HomeQustionModle.
 */
package com.fenlevia.axtq.modle;

public class AppQustionResult extends BaseModle {

    private HomeQustionModle result;

    public HomeQustionModle getResult() {
        return result;
    }

    public void setResult(HomeQustionModle result) {
        this.result = result;
    }
}
