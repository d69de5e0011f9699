/*
 * Wraps a withdrawal-record response: result holds a TakeRecordBean whose records list carries
 * TakeRecordModle entries, null until set.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 提币记录
 */
public class TakeRecordResult extends BaseModle {

    private TakeRecordBean result;

    public TakeRecordBean getResult() {
        return result;
    }

    public void setResult(TakeRecordBean result) {
        this.result = result;
    }


    public class TakeRecordBean implements Serializable {


        /**
         * No initializer, so callers must handle a null list as well as an empty one.
         */
        List<TakeRecordModle> records;

        public List<TakeRecordModle> getRecords() {
            return records;
        }

        public void setRecords(List<TakeRecordModle> records) {
            this.records = records;
        }
    }
}
