/*
 * Holds three policy texts (account-unregister notes, privacy policy and user agreement) in an
 * inner Policy object, reached through the public data field or its getter and setter, alongside
 * whatever BaseModle carries. Policy is a non-static inner class, so each instance belongs to an
 * enclosing PolicyModle.
 */
package com.fenlevia.axtq.modle;

/**
 * 政策管理
 */
public class PolicyModle extends BaseModle {


    /**
     * Public as well as exposed through accessors, so code may assign it directly; it is null
     * until something sets it.
     */
    public Policy data;

    public Policy getData() {
        return data;
    }

    public void setData(Policy data) {
        this.data = data;
    }

    public class Policy {



        /**
         * 账号注销说明
         */
        private String userUnregisterPolicy;

        /**
         * 隐私政策
         */
        private String privacyPolicy;

        /**
         * 用户协议
         */
        private String userAgreement;

        public String getUserUnregisterPolicy() {
            return userUnregisterPolicy;
        }

        public void setUserUnregisterPolicy(String userUnregisterPolicy) {
            this.userUnregisterPolicy = userUnregisterPolicy;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

    }

}
