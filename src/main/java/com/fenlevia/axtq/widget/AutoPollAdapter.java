package com.fenlevia.axtq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.AppGetAward;

import java.util.List;

/**
 * Feeds an endlessly scrolling award ticker. getItemCount reports Integer.MAX_VALUE and each
 * position wraps onto the data list by modulo, so the same entries repeat forever. The list must
 * not be empty, because the modulo divides by its size. Each row shows a masked user name and the
 * amount received.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
   private final Context mContext;
    private final List<AppGetAward> mData;

    public AutoPollAdapter(Context context, List<AppGetAward> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Example: with 5 entries, position 12 binds entry 2.
        AppGetAward modle = mData.get(position % mData.size());
        // Masking keeps the first character and adds one star per remaining character for names of
        // 2 to 4 characters. An 11-character name keeps its first 3 and last 4 characters, e.g.
        // 12345678901 becomes 123****8901. Any other length becomes the first character plus four
        // stars.
        String user_name_1=modle.getUserName().substring(0, 1);
        String phone = "";
        if (modle.getUserName().length() == 2) {
            phone = user_name_1+"*";
        }else if(modle.getUserName().length() == 3) {
            phone = user_name_1+"**";
        }else if(modle.getUserName().length() == 4) {
            phone = user_name_1+"***";
        }else if(modle.getUserName().length() == 11) {
            String last = modle.getUserName().substring(7, 11);
            String first = modle.getUserName().substring(0, 3);
            phone = first + "****" + last;
        }else {
            phone = user_name_1+"****";
        }


            holder.tv_name.setText("恭喜" + phone);
            holder.tv_money.setText("瓜分"+modle.getGetNumber()+"元");

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_auto_poll_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An effectively infinite count, so the auto-scrolling list never reaches an end.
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
