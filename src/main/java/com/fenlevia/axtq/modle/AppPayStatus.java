package com.fenlevia.axtq.modle;

/**
 * Element of AppPayStatusResult.result.records: one VIP order; status 1 means paid.
 */
public class AppPayStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
