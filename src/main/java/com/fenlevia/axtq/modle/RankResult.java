/*
 * Wraps a ranking response: result holds a RankBean, whose records list carries the RankModle
 * entries, and both stay null until set.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 排名实体
 */
public class RankResult extends BaseModle {


    private RankBean result;

    public RankBean getResult() {
        return result;
    }

    public void setResult(RankBean result) {
        this.result = result;
    }

    public class RankBean implements Serializable {


        /**
         * Package-private with no initializer, so it reads as null rather than an empty list when
         * nothing fills it.
         */
        List<RankModle> records;

        public List<RankModle> getRecords() {
            return records;
        }

        public void setRecords(List<RankModle> records) {
            this.records = records;
        }
    }
}
