/*
 * Lists invited users in item_invter_user, one row each, showing a rank, the coins they
 * contributed in thousands, and either their avatar or a placeholder image.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.InvterUserModel;
import com.fenlevia.axtq.util.BigDecimalUtils;
import com.fenlevia.axtq.util.GlideImgManager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class InvterUserAdapter extends BaseQuickAdapter<InvterUserModel,BaseViewHolder> {
    public InvterUserAdapter(Context mContext) {
        super(R.layout.item_invter_user);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, InvterUserModel item) {
        // Layout positions start at 0, so the first row reads "第1位".
        holder.setText(R.id.tvPos,"第"+(holder.getLayoutPosition()+1)+"位");

        QMUIRadiusImageView civAvatar=holder.getView(R.id.civ_avatar);
        QMUIRadiusImageView civAvatar2=holder.getView(R.id.civ_avatar2);

        // The contribution is divided by 1000 at scale 2 by BigDecimalUtils.div and suffixed with
        // "k"; for example, 2500 shows as about 2.5k.
        holder.setText(R.id.tvMoney,BigDecimalUtils.div(item.getContributeCoin()+"","1000",2,false)+"k");
        // With a null or empty avatar, the placeholder view civAvatar2 is shown instead. Both
        // visibilities are set in each branch so recycled rows stay correct.
        if(!TextUtils.isEmpty(item.getAvatar())){
            civAvatar.setVisibility(View.VISIBLE);
            civAvatar2.setVisibility(View.GONE);
            GlideImgManager.LoadHeadImage(mContext,item.getAvatar(),civAvatar);
        }else{
            civAvatar.setVisibility(View.GONE);
            civAvatar2.setVisibility(View.VISIBLE);
        }
    }
}
