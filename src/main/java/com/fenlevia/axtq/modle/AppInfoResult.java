/*
 * Wraps the configuration list two levels deep, result then records. Either level can be null, so
 * callers check both before iterating.
 */
package com.fenlevia.axtq.modle;

import java.util.List;

/**
 * App configuration list, read from result.records
 */
public class AppInfoResult extends BaseModle {

    private AppInfoBean result;

    public AppInfoBean getResult() {
        return result;
    }

    public static class AppInfoBean {

        private List<AppInfo> records;

        public List<AppInfo> getRecords() {
            return records;
        }
    }
}
