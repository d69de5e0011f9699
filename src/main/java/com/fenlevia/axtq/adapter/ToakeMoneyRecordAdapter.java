/*
 * Lists withdrawal records, choosing the text by withdrawalType. "0" reads as a pending
 * application and "1" as paid, each with the creation time below. Any other value is shown as a
 * failure, with the error reason below and the time in a separate view.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.TakeRecordModle;

public class ToakeMoneyRecordAdapter extends BaseQuickAdapter<TakeRecordModle,BaseViewHolder> {

    public ToakeMoneyRecordAdapter(Context mContext) {
        super(R.layout.item_take_record);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, TakeRecordModle item) {
        TextView tvTime=holder.getView(R.id.tv_time);
        // The time view is hidden by default and shown only for failures, because in that case
        // tv_desc holds the reason instead of the time.
        tvTime.setVisibility(View.GONE);
        // A null withdrawalType throws; unknown values fall into the failure branch.
        if(item.getWithdrawalType().equals("0")) {
            holder.setText(R.id.tv_title, "申请提现：" + item.getMoney() + " 元")
                    .setText(R.id.tv_desc,item.getCreateTime())
            ;
        }else if(item.getWithdrawalType().equals("1")){
            holder.setText(R.id.tv_title, "已提现：" + item.getMoney() + " 元")
            .setText(R.id.tv_desc,item.getCreateTime());
        }else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getCreateTime());
            holder.setText(R.id.tv_title, "申请提现 " + item.getMoney() + " 元,失败：")
                    .setText(R.id.tv_desc, item.getErrorReason())
            ;
        }
    }
}
