/*
 * Binds daily forecast rows for WeatherMonthModel items: the weather icon from DayUtils, the day's
 * phrase and temperature, the date as month/day, and a day label. The first row is today, the
 * second is tomorrow, and later rows show the weekday.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.WeatherMonthModel;
import com.fenlevia.axtq.util.DayUtils;

public class HomeWeatherDayAdapter extends BaseQuickAdapter<WeatherMonthModel,BaseViewHolder> {
    public HomeWeatherDayAdapter(Context mContext) {
        super(R.layout.item_home_day);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeatherMonthModel item) {
        ImageView img=holder.getView(R.id.img);
        img.setImageResource(DayUtils.getDayWeatherIcon(item.getDay().getPhrase_img()));
        // The date must have at least three dash-separated parts; "a-b-c" shows as "b/c", and
        // fewer parts throw ArrayIndexOutOfBoundsException.
        String[] dateStringArr=item.getDate().split("-");
        holder.setText(R.id.tvMsg,item.getDay().getPhrase())
                .setText(R.id.tvTemp,item.getDay().getTemperature()+"℃")
                .setText(R.id.tvDay,dateStringArr[1]+"/"+dateStringArr[2])
        ;
        TextView tvTime=holder.getView(R.id.tvTime);
        // Resets to the dark colour first, because a recycled holder may have been row 0 with
        // white text.
        tvTime.setTextColor(mContext.getResources().getColor(R.color.color_262626));
        // Row 0 reads 今天 in white, row 1 reads 明天, and later rows shorten 星期 to 周, so 星期三 becomes
        // 周三.
        if(holder.getLayoutPosition()==0){
            holder.setText(R.id.tvTime,"今天");
            tvTime.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(holder.getLayoutPosition()==1){
            holder.setText(R.id.tvTime,"明天");
        }else{
            holder.setText(R.id.tvTime,item.getDateOfWeek().replace("星期","周"));
        }

    }
}
