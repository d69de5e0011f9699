/*
 * Renders AppExchangeModle items as single labels in item_exchange. A selected item gets the
 * highlighted background and white text, and any other item gets the plain background and dark
 * text.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.AppExchangeModle;

public class AppExchangeAdapter extends BaseQuickAdapter<AppExchangeModle,BaseViewHolder> {
    public AppExchangeAdapter(Context mContext) {
        super(R.layout.item_exchange);
        // mContext is the base adapter's field; convert reads drawables and colours from it, so it
        // must be set here.
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppExchangeModle item) {
        TextView tvTitle=holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_title,item.getName());
        // Both branches set background and colour, so a recycled row never keeps the previous
        // item's look.
        if(item.isSel()){
            tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.exchange_s));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            tvTitle.setBackground(mContext.getResources().getDrawable(R.drawable.exchange_n));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_262626));
        }
    }
}
