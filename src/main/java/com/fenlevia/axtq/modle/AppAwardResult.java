/*
 * Response wrapper whose result holds a bean with a list of AppGetAward records.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;
import java.util.List;

public class AppAwardResult extends BaseModle {

    private AppAwardBean result;

    public AppAwardBean getResult() {
        return result;
    }

    public void setResult(AppAwardBean result) {
        this.result = result;
    }

    public class AppAwardBean implements Serializable {
        /**
         * Stays null when never set, so callers must check it before iterating.
         */
        List<AppGetAward> records;

        public List<AppGetAward> getRecords() {
            return records;
        }

        public void setRecords(List<AppGetAward> records) {
            this.records = records;
        }
    }
}
