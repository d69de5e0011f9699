/*
 * Reward response. coin is a primitive int, so a missing value reads as 0, and data is null if
 * never set.
 */
package com.fenlevia.axtq.modle;

/**
 * POST /ad/popup/receive: {"data":{"coin":N}}
 */
public class AdReceivePopuModle extends BaseModle {

    private AdReceivePopu data;

    public AdReceivePopu getData() {
        return data;
    }

    public static class AdReceivePopu {

        private int coin;

        public int getCoin() {
            return coin;
        }
    }
}
