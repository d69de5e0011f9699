/*
 * Binds hourly forecast rows for WeatherHoursModel items: the icon from the weather image code, a
 * time string, a description, the temperature in ℃ and a formatted timestamp.
 */
package com.fenlevia.axtq.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.WeatherHoursModel;
import com.fenlevia.axtq.util.DayUtils;

public class HomeWeatherHoursAdapter extends BaseQuickAdapter<WeatherHoursModel,BaseViewHolder> {
    public HomeWeatherHoursAdapter(Context mContext) {
        super(R.layout.item_home_hour);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, WeatherHoursModel item) {

        ImageView img=holder.getView(R.id.img);
        img.setImageResource(DayUtils.getDayWeatherIcon(item.getWea_img()));
        // getTimeUtc is in seconds, so it is multiplied by 1000L to give milliseconds, which keeps
        // the product in long arithmetic.
        String time=DayUtils.timestampToTime(item.getTimeUtc()*1000L);
        // tvTime takes the model's own time string, while tvDay takes the value formatted from the
        // timestamp.
        holder.setText(R.id.tvTime,item.getTime())
                .setText(R.id.tvMsg,item.getWea())
                .setText(R.id.tvTemp,item.getTem()+"℃")
                .setText(R.id.tvDay,time);

    }
}
