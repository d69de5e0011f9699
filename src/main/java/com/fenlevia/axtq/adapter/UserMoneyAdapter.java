/*
 * Lists coin changes from UserMoneyModle, one row each, showing a signed amount and the creation
 * time.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.UserMoneyModle;

public class UserMoneyAdapter extends BaseQuickAdapter<UserMoneyModle,BaseViewHolder> {
    public UserMoneyAdapter(Context mContext) {
        super(R.layout.item_user_money);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserMoneyModle item) {
        // Only positive amounts get an explicit "+": 5 shows "+5", -3 shows "-3" and 0 shows "0".
        holder.setText(R.id.tv_money,item.getCoin()>0?"+"+item.getCoin():""+item.getCoin());
        holder.setText(R.id.tv_time,item.getCreateTime());
    }
}
