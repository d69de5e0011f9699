/*
 * Holds the user and record ids from an ad-watch response, both as strings. data has no default,
 * so getData() returns null when it was never set.
 */
package com.fenlevia.axtq.modle;

/**
 * GET /ad/watch and /ad/popup/watch: {"data":{"userId":"..","recordId":".."}}
 */
public class AdWatchModle extends BaseModle {

    private AdWatch data;

    public AdWatch getData() {
        return data;
    }

    public static class AdWatch {

        private String userId;
        private String recordId;

        public String getUserId() {
            return userId;
        }

        public String getRecordId() {
            return recordId;
        }
    }
}
