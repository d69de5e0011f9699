/*
 * Renders leaderboard rows from RankModle: a masked or plain nickname, the avatar, a medal image
 * or a rank number, and a description. type decides whether the description shows the number of
 * answered questions or the amount of money claimed. Both the rank views and the description are
 * reset on every bind, so recycled rows carry nothing over.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.RankModle;
import com.fenlevia.axtq.util.GlideImgManager;

public class RankListAdapter extends BaseQuickAdapter<RankModle,BaseViewHolder> {

    private String type;//1答题榜，其他收益榜

    public RankListAdapter(Context mContext,String type) {
        super(R.layout.item_rank);
        this.mContext = mContext;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankModle item) {
        // An 11-character nickname keeps only its last eight characters after "***", so
        // "abcdefghijk" shows as "***defghijk". A null nickname throws.
        if(item.getNikename().length()==11) {
            holder.setText(R.id.tv_name, "***" + item.getNikename().substring(3, 11));
        }else{
            holder.setText(R.id.tv_name, item.getNikename());
        }
        ImageView imgRank=holder.getView(R.id.img_rank);
        TextView tvPos=holder.getView(R.id.tv_pos);
        TextView tvDesc=holder.getView(R.id.tv_desc);
        // Both rank views are hidden first, so a recycled row never shows a stale medal and number
        // together.
        tvPos.setVisibility(View.GONE);
        imgRank.setVisibility(View.GONE);

        ImageView civAvatar=holder.getView(R.id.civ_avatar);
        GlideImgManager.LoadHeadImage(mContext,item.getAvatar(),civAvatar);

        // The first three rows get a gold, silver and bronze medal instead of a number. From the fourth row on, the
        // number is position + 1, so position 3 shows "4".
        if(holder.getLayoutPosition()==0){
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.jinpai);
        }else if(holder.getLayoutPosition()==1){
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.yinpai);
        }else if(holder.getLayoutPosition()==2){
            imgRank.setVisibility(View.VISIBLE);
            imgRank.setImageResource(R.drawable.tongpai);
        }else{
            int pos=holder.getLayoutPosition()+1;
            tvPos.setVisibility(View.VISIBLE);
            tvPos.setText(pos+"");
        }
        // type must not be null, or equals throws; only "1" selects the question-count text.
        if(type.equals("1")){//答题榜
            // The count gets a 题 suffix in the main colour, while the other branch shows "领取N元" in
            // red.
            tvDesc.setText(item.getAskTotal()+"题");
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }else{//收益榜
            tvDesc.setText("领取"+item.getGetAwardTotal()+"元");
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.red2));
        }
    }
}
