/*
 * Turns Calendar values and timestamps into Chinese date labels, and maps keys to drawable ids.
 * getWeekData and getHomeTodayMsg both build on the private getWeekDay, which turns a DAY_OF_WEEK
 * value into one weekday character and swaps in 今 when it equals a second argument. getDay and
 * getMonth are plain table lookups that return an empty string outside their ranges. The
 * formatters are created on every call, so no formatter is shared between threads.
 */
package com.fenlevia.axtq.util;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.modle.DayBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayUtils {


    /**
     * 毫秒时间戳转 MM/dd
     *
     * @param timeStamp
     * @return
     */
    public static String timestampToTime(long timeStamp) {
        // Uses the default time zone and locale, so the same milliseconds can print a different
        // day on another device; 0 prints 01/01 under UTC but 12/31 under UTC-5.
        SimpleDateFormat sx = new SimpleDateFormat("MM/dd", Locale.getDefault());
        return sx.format(new Date(timeStamp));
    }

    /**
     * 获取日期
     *
     * @param nowCalendar
     * @return
     */
    public static List<DayBean> getWeekData(Calendar nowCalendar) {
        List<DayBean> list = new ArrayList<>();
        // No locale is passed, so the default locale formats the digits; output looks like 03月05日.
        DateFormat df = new SimpleDateFormat("MM月dd日"); // 设置显示格式
        String nowDate;
        // SUNDAY is 1 and SATURDAY is 7, so this value also counts the days since the previous
        // Saturday.
        int nowDayOfWeek = nowCalendar.get(Calendar.DAY_OF_WEEK); //下标从1开始
        // Moves the caller's Calendar back that many days, onto the Saturday before this week; on
        // a Wednesday (4) it steps back four days. The Calendar passed in is changed, and after
        // the method returns it sits on this week's Saturday.
        for (int i = 0; i < nowDayOfWeek; i++) {
            nowCalendar.add(Calendar.DATE, -1);
        }
        // Each pass steps forward one day before formatting, so the seven entries run from Sunday
        // to Saturday.
        for (int i = 0; i < 7; i++) {
            nowCalendar.add(Calendar.DATE, 1);
            nowDate = df.format(nowCalendar.getTime());
            boolean select = false;
            // Only the day whose weekday equals today's is selected, and getWeekDay labels that
            // same entry 今, so exactly one entry is marked.
            if (nowCalendar.get(Calendar.DAY_OF_WEEK) == nowDayOfWeek) {
                select = true;
            }

            DayBean bean = new DayBean(nowDate, getWeekDay(nowCalendar.get(Calendar.DAY_OF_WEEK), nowDayOfWeek), select);
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取首页的日期
     * @return
     */
    public static String getHomeTodayMsg(){
        Calendar nowCalendar = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        // Calendar.MONTH is zero-based, hence the +1; a result looks like 3月5日 周三.
        builder.append(nowCalendar.get(Calendar.MONTH) + 1);
        builder.append("月");
        builder.append(nowCalendar.get(Calendar.DAY_OF_MONTH));
        builder.append("日 ");
        // Passing 0 can never equal a DAY_OF_WEEK value (1 to 7), so here the label is never
        // replaced by 今.
        builder.append("周" + getWeekDay(nowCalendar.get(Calendar.DAY_OF_WEEK), 0));
        return builder.toString();
    }

    /**
     * Unlisted keys fall back to R.drawable.yun, the same as the yun case. A null key throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static int getDayWeatherIcon(String key) {
        int id = R.drawable.yun;
        switch (key) {
            case "bingbao":
                id = R.drawable.bingbao;
                break;
            case "wu":
                id = R.drawable.wu;
                break;
            case "yu":
                id = R.drawable.yu;
                break;
            case "lei":
                id = R.drawable.lei;
                break;
            case "mai":
                id = R.drawable.mai;
                break;
            case "xue":
                id = R.drawable.xue;
                break;
            case "yin":
                id = R.drawable.yin;
                break;
            case "yun":
                id = R.drawable.yun;
                break;
            case "feng":
                id = R.drawable.feng;
                break;
            case "qing":
                id = R.drawable.qing;
                break;
            case "shachen":
                id = R.drawable.shachen;
                break;
        }
        return id;
    }

    /**
     * 星期
     *
     * @param week
     * @param number
     * @return
     */
    private static String getWeekDay(int week, int number) {
        // Stays null for values outside 1 to 7 unless week equals number.
        String day = null;
        switch (week) {
            case Calendar.SUNDAY:
                day = "日";
                break;
            case Calendar.MONDAY:
                day = "一";
                break;
            case Calendar.TUESDAY:
                day = "二";
                break;
            case Calendar.WEDNESDAY:
                day = "三";
                break;
            case Calendar.THURSDAY:
                day = "四";
                break;
            case Calendar.FRIDAY:
                day = "五";
                break;
            case Calendar.SATURDAY:
                day = "六";
                break;
        }
        // The 今 override runs after the switch, so it replaces the weekday character whenever week
        // equals number.
        if (week == number) {
            day = "今";
        }
        return day;
    }

    /**
     * 月的日期
     *
     * @param day
     * @return
     */
    public static String getDay(int day) {
        // Only 1 to 30 are mapped; 31, 0 and any other value return the empty string.
        String days = "";
        switch (day) {
            case 1:
                days = "初一";
                break;
            case 2:
                days = "初二";
                break;
            case 3:
                days = "初三";
                break;
            case 4:
                days = "初四";
                break;
            case 5:
                days = "初五";
                break;
            case 6:
                days = "初六";
                break;
            case 7:
                days = "初七";
                break;
            case 8:
                days = "初八";
                break;
            case 9:
                days = "初九";
                break;
            case 10:
                days = "初十";
                break;
            case 11:
                days = "十一";
                break;
            case 12:
                days = "十二";
                break;
            case 13:
                days = "十三";
                break;
            case 14:
                days = "十四";
                break;
            case 15:
                days = "十五";
                break;
            case 16:
                days = "十六";
                break;
            case 17:
                days = "十七";
                break;
            case 18:
                days = "十八";
                break;
            case 19:
                days = "十九";
                break;
            case 20:
                days = "二十";
                break;
            case 21:
                days = "廿一";
                break;
            case 22:
                days = "廿二";
                break;
            case 23:
                days = "廿三";
                break;
            case 24:
                days = "廿四";
                break;
            case 25:
                days = "廿五";
                break;
            case 26:
                days = "廿六";
                break;
            case 27:
                days = "廿七";
                break;
            case 28:
                days = "廿八";
                break;
            case 29:
                days = "廿九";
                break;
            case 30:
                days = "三十";
                break;
        }
        return days;
    }

    /**
     * 月份
     *
     * @param month
     * @return
     */
    public static String getMonth(int month) {
        // Expects 1 to 12, unlike the zero-based Calendar.MONTH, so a Calendar value needs +1
        // first; any other value returns the empty string.
        String months = "";
        switch (month) {
            case 1:
                months = "一";
                break;
            case 2:
                months = "二";
                break;
            case 3:
                months = "三";
                break;
            case 4:
                months = "四";
                break;
            case 5:
                months = "五";
                break;
            case 6:
                months = "六";
                break;
            case 7:
                months = "七";
                break;
            case 8:
                months = "八";
                break;
            case 9:
                months = "九";
                break;
            case 10:
                months = "十";
                break;
            case 11:
                months = "十一";
                break;
            case 12:
                months = "十二";
                break;
        }
        return months;
    }
}
