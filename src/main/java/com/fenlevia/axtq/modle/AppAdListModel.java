/*
 * Ad configuration list; getData() returns null, not an empty list, when unset.
 */
package com.fenlevia.axtq.modle;

import java.util.List;

/**
 * GET /ad/config/list: {"data":[AdModel,..]}
 */
public class AppAdListModel extends BaseModle {

    private List<AdModel> data;

    public List<AdModel> getData() {
        return data;
    }
}
