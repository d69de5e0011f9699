/*
 * Carries configuration for withdrawal as an IconConfig under data: an authorized flag plus four
 * strings named hfAppid, ghId, path and query. Values are only stored and returned; nothing here
 * checks them or combines them.
 */
package com.fenlevia.axtq.modle;

import java.io.Serializable;

/**
 * 提币配置
 */
public class TakeIconConfigResult extends BaseModle {
    private IconConfig data;

    public IconConfig getData() {
        return data;
    }

    public void setData(IconConfig data) {
        this.data = data;
    }

    public class IconConfig implements Serializable {

        private String hfAppid;

        /**
         * A primitive boolean, so a value that is never set reads as false rather than null, and
         * callers cannot tell "unset" apart from "not authorized".
         */
        private boolean authorized;

        private String ghId;

        private String path;

        private String query;

        public boolean isAuthorized() {
            return authorized;
        }

        public void setAuthorized(boolean authorized) {
            this.authorized = authorized;
        }

        /**
         * Each string accessor hands back exactly what was stored, including null.
         */
        public String getHfAppid() {
            return hfAppid;
        }

        public void setHfAppid(String hfAppid) {
            this.hfAppid = hfAppid;
        }

        public String getGhId() {
            return ghId;
        }

        public void setGhId(String ghId) {
            this.ghId = ghId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }
}
