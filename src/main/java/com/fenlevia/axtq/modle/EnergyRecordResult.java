/*
 * Response wrapper whose result holds a bean listing EnergyRecordModle records.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;
import java.util.List;

public class EnergyRecordResult extends BaseModle {

    private EnergyRecordBean result;

    public EnergyRecordBean getResult() {
        return result;
    }

    public void setResult(EnergyRecordBean result) {
        this.result = result;
    }

    /**
     * Serializable, but as a non-static inner class it also holds a reference to its enclosing
     * EnergyRecordResult.
     */
    public class EnergyRecordBean implements Serializable {
        List<EnergyRecordModle> records;

        public List<EnergyRecordModle> getRecords() {
            return records;
        }

        public void setRecords(List<EnergyRecordModle> records) {
            this.records = records;
        }
    }
}
