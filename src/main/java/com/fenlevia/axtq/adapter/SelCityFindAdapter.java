/*
 * Shows plain string results, such as city search matches, one per row in item_sel_city_find.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;

public class SelCityFindAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SelCityFindAdapter(Context mContext) {
        super(R.layout.item_sel_city_find);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvCity,item);
    }
}
