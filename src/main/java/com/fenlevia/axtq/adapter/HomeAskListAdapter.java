/*
 * Shows AskSelModle titles as a single-choice list. selInex holds the adapter position of the
 * highlighted row, and convert compares each row against it. The value -1 matches no row, so
 * nothing is highlighted until setSelInex is called.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.AskSelModle;

public class HomeAskListAdapter extends BaseQuickAdapter<AskSelModle,BaseViewHolder> {
    private int selInex = -1;//默认选中的下标

    public HomeAskListAdapter(Context mContext) {
        super(R.layout.item_sel_title);
        this.mContext=mContext;
    }

    /**
     * Redraws the whole list rather than a single row, so the previously highlighted row loses its
     * highlight too.
     */
    public void setSelInex(int selInex) {
        this.selInex = selInex;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AskSelModle item) {
        holder.setText(R.id.tv_title,item.getTitle());
        RelativeLayout rlBg=holder.getView(R.id.rl_bg);
        TextView tvTitle=holder.getView(R.id.tv_title);
        // At most one position equals selInex, so at most one row gets white text on the
        // highlighted background.
        if(selInex==holder.getAdapterPosition()){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            rlBg.setBackgroundResource(R.drawable.main_color_bg503);
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_262626));
            rlBg.setBackgroundResource(R.drawable.main_color_bg502);
        }
    }
}
