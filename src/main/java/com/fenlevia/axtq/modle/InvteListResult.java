/*
 * Response wrapper whose data is a list of InvterUserModel entries, null when never set.
 */
package com.fenlevia.axtq.modle;

import java.util.List;

public class InvteListResult extends BaseModle {

    private List<InvterUserModel> data;

    public List<InvterUserModel> getData() {
        return data;
    }

    public void setData(List<InvterUserModel> data) {
        this.data = data;
    }
}
