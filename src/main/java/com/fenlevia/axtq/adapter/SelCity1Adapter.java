/*
 * Shows DistrictModel city names in item_sel_city1, with apostrophes removed and surrounding
 * whitespace trimmed.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.DistrictModel;

public class SelCity1Adapter extends BaseQuickAdapter<DistrictModel, BaseViewHolder> {
    public SelCity1Adapter(Context mContext) {
        super(R.layout.item_sel_city1);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, DistrictModel item) {
        // " 'Hangzhou' " becomes "Hangzhou"; a null city throws.
        holder.setText(R.id.tvCity, item.getCity().replaceAll("'", "").trim());
    }
}
