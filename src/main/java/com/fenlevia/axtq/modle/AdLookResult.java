/*
 * Response wrapper listing UserMoneyModle rows; rows stays null if the response has none.
 */
package com.fenlevia.axtq.modle;

import java.util.List;

public class AdLookResult extends BaseModle {

    private List<UserMoneyModle> rows;

    public List<UserMoneyModle> getRows() {
        return rows;
    }

    public void setRows(List<UserMoneyModle> rows) {
        this.rows = rows;
    }
}
