/*
 * Shows DistrictModel city names in item_sel_city2 exactly as stored, without the quote stripping
 * done by SelCity1Adapter.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.DistrictModel;

public class SelCity2Adapter extends BaseQuickAdapter<DistrictModel, BaseViewHolder> {
    public SelCity2Adapter(Context mContext) {
        super(R.layout.item_sel_city2);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, DistrictModel item) {
        holder.setText(R.id.tvCity, item.getCity());
    }
}
