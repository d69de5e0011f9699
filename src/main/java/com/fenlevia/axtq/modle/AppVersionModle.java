/*
 * Version check response. The AppVersion in result carries the version number, display name,
 * package download URL, forced flag and change notes.
 */
package com.fenlevia.axtq.modle;

/**
 * Latest app version, read from "result"; versionNum is an int sent as a string
 */
public class AppVersionModle extends BaseModle {

    private AppVersion result;

    public AppVersion getResult() {
        return result;
    }

    public static class AppVersion {

        /**
         * A string, so a numeric comparison needs parsing first, and a non-numeric value makes
         * that parse fail.
         */
        private String versionNum;
        private String versionName;
        private String apkPackageUrl;
        /**
         * Primitive int flag, so an absent value reads as 0.
         */
        private int isForced;
        private String editContent;

        public String getVersionNum() {
            return versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getApkPackageUrl() {
            return apkPackageUrl;
        }

        public int getIsForced() {
            return isForced;
        }

        public String getEditContent() {
            return editContent;
        }
    }
}
