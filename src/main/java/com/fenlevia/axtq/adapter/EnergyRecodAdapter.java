/*
 * Lists EnergyRecordModle entries in item_energy_record, one row each, showing the remark,
 * creation time, amount and remaining balance.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.EnergyRecordModle;

public class EnergyRecodAdapter extends BaseQuickAdapter<EnergyRecordModle,BaseViewHolder> {
    /**
     * Stored from the constructor; convert does not read it.
     */
    private String type;

    public EnergyRecodAdapter(Context mContext, String type) {
        super(R.layout.item_energy_record);
        this.mContext=mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, EnergyRecordModle item) {
        // Each setText returns the holder, so the four bindings chain; the balance comes from
        // getBan1 and gets the "剩余：" prefix.
        holder.setText(R.id.tv_title,item.getRemark())
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_total,"剩余："+item.getBan1())
                .setText(R.id.tv_nums,item.getNums())
        ;
    }
}
