/*
 * Response wrapper whose data is a list of RandomModle entries, null when never set.
 */
package com.fenlevia.axtq.modle;

import java.util.List;

public class InvteRandomResult extends BaseModle {
    private List<RandomModle> data;

    public List<RandomModle> getData() {
        return data;
    }

    public void setData(List<RandomModle> data) {
        this.data = data;
    }
}
