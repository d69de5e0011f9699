/*
 * Response wrapper whose result holds a bean listing AppPayStatus records.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;
import java.util.List;

public class AppPayStatusResult extends BaseModle {

    private AppPayStatusBean result;

    public AppPayStatusBean getResult() {
        return result;
    }

    public void setResult(AppPayStatusBean result) {
        this.result = result;
    }

    public class AppPayStatusBean implements Serializable {
        /**
         * Stays null until set, which is distinct from an empty list.
         */
        List<AppPayStatus> records;

        public List<AppPayStatus> getRecords() {
            return records;
        }

        public void setRecords(List<AppPayStatus> records) {
            this.records = records;
        }
    }
}
