package com.fenlevia.axtq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.RankModle;

import java.util.List;

/**
 * Drives the home-screen ticker. getItemCount is Integer.MAX_VALUE and positions wrap onto the
 * RankModle list by modulo, so the list must not be empty. Each row congratulates a masked
 * nickname, shows a fixed upgrade message and clears the tag text.
 */
public class HomeAutoPollAdapter extends RecyclerView.Adapter<HomeAutoPollAdapter.BaseViewHolder> {
   private final Context mContext;
    private final List<RankModle> mData;

    public HomeAutoPollAdapter(Context context, List<RankModle> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RankModle modle = mData.get(position % mData.size());
        // Nicknames of 2 to 4 characters keep the first character plus one star per remaining
        // character, padded with a space on each side. Eleven characters keep the first 3 and last
        // 4, e.g. 12345678901 becomes 123****8901. Other lengths become the first character and
        // four stars, with no padding.
        String user_name_1=modle.getNikename().substring(0, 1);
        String phone = "";
        if (modle.getNikename().length() == 2) {
            phone = " "+user_name_1+"* ";
        }else if(modle.getNikename().length() == 3) {
            phone = " "+user_name_1+"** ";
        }else if(modle.getNikename().length() == 4) {
            phone = " "+user_name_1+"*** ";
        }else if(modle.getNikename().length() == 11) {
            String last = modle.getNikename().substring(7, 11);
            String first = modle.getNikename().substring(0, 3);
            phone = first + "****" + last;
        }else {
            phone = user_name_1+"****";
        }


            holder.tv_name.setText("恭喜" + phone);
            holder.tv_money.setText("开通正式版，不限答题次数。");
            // Emptied on every bind, so any default text the shared item layout gives tv_tag1 is
            // never shown.
            holder.tv_tag1.setText("");

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_auto_poll_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_money;
        TextView tv_tag1;
        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_tag1 = itemView.findViewById(R.id.tv_tag1);
        }
    }
}
