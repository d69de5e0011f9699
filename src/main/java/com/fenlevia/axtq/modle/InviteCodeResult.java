/*
 * Invite code response. getData() is null when data was never set, so check it before calling
 * getInviteCode().
 */
package com.fenlevia.axtq.modle;

/**
 * GET /user/invite/code: {"data":{"inviteCode":".."}}
 */
public class InviteCodeResult extends BaseModle {

    private InviteCode data;

    public InviteCode getData() {
        return data;
    }

    public static class InviteCode {

        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
