/*
 * Response wrapper whose result holds a single AppGetAward.
 */
package com.fenlevia.axtq.modle;

public class AppAwardUserResult extends BaseModle {
    private AppGetAward result;

    public AppGetAward getResult() {
        return result;
    }

    public void setResult(AppGetAward result) {
        this.result = result;
    }
}
