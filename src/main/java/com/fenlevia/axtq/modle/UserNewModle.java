/*
 * User info response with id, nickname, avatar, two coin counters and a withdrawal total under
 * data. getData() is null when data is unset.
 */
package com.fenlevia.axtq.modle;

/**
 * GET /user/getInfo: {"data":{..}}
 */
public class UserNewModle extends BaseModle {

    private UserNew data;

    public UserNew getData() {
        return data;
    }

    public static class UserNew {

        private String id;
        private String nickname;
        private String avatar;
        /**
         * Both coin counters are ints and default to 0 when absent.
         */
        private int adCoin;
        private int inviteCoin;
        /**
         * A double, so an amount such as 0.1 is not stored exactly; round or format it before
         * display.
         */
        private double totalWithdrawAmount;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAdCoin() {
            return adCoin;
        }

        public int getInviteCoin() {
            return inviteCoin;
        }

        public double getTotalWithdrawAmount() {
            return totalWithdrawAmount;
        }
    }
}
