/*
 * Response wrapper whose data holds the invite settings: a minimum ad count and instruction text.
 */
package com.fenlevia.axtq.modle;

public class InviteAdConfigResult extends BaseModle {
    private InviteAdConfig data;

    public InviteAdConfig getData() {
        return data;
    }

    public void setData(InviteAdConfig data) {
        this.data = data;
    }

    public class InviteAdConfig{
        /**
         * Reads 0 when never set, so any ad count of 0 or more meets it.
         */
        private int minAdCountForInvite;
        private String inviteInstructions;

        public int getMinAdCountForInvite() {
            return minAdCountForInvite;
        }

        public void setMinAdCountForInvite(int minAdCountForInvite) {
            this.minAdCountForInvite = minAdCountForInvite;
        }

        public String getInviteInstructions() {
            return inviteInstructions;
        }

        public void setInviteInstructions(String inviteInstructions) {
            this.inviteInstructions = inviteInstructions;
        }
    }
}
