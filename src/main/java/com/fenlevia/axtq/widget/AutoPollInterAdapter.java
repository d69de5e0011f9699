package com.fenlevia.axtq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.RandomModle;

import java.util.List;

/**
 * Works like the award ticker but over RandomModle entries. The count is Integer.MAX_VALUE and
 * each position wraps onto the list by modulo, so the list must not be empty. Each row shows the
 * nickname with a fixed exchange message and the price text, using the second item layout.
 */
public class AutoPollInterAdapter extends RecyclerView.Adapter<AutoPollInterAdapter.BaseViewHolder> {
   private final Context mContext;
    private final List<RandomModle> mData;

    public AutoPollInterAdapter(Context context, List<RandomModle> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int predition) {
        // Example: with 3 entries, position 7 binds entry 1.
        RandomModle modle = mData.get(predition % mData.size());
        holder.tv_name.setText(modle.getNickname()+"  已使用好友贡献兑换");
        holder.tv_money.setText(modle.getPrice());

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_auto_poll_item2, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reported as effectively infinite so the ticker never runs out of rows.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_money;
        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
