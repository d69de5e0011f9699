/* Stand-in for haibin CalendarView (com.haibin.calendarview): a small month-grid calendar, lunar data from cn.6tail:lunar (not the real library) */
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * A day: Gregorian year, month (1-12) and day, with its lunar text and lunar date.
 */
public class Calendar {
    private final int mYear;
    private final int mMonth;
    private final int mDay;
    private String mLunar;
    private Calendar mLunarCalendar;

    private Calendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
    }

    /**
     * The solar day y-m-d with its lunar data filled in.
     */
    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar(year, month, day);
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // leap months are negative in cn.6tail:lunar
        calendar.mLunarCalendar = new Calendar(lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay());
        String jieQi = lunar.getJieQi();
        if (jieQi != null && !jieQi.isEmpty()) {
            calendar.mLunar = jieQi;
        } else if (lunar.getDay() == 1) {
            calendar.mLunar = lunar.getMonthInChinese() + "月";
        } else {
            calendar.mLunar = lunar.getDayInChinese();
        }
        return calendar;
    }

    public int getYear() {
        return mYear;
    }

    public int getMonth() {
        return mMonth;
    }

    public int getDay() {
        return mDay;
    }

    /**
     * Text shown under the day: solar term, lunar month name on its first day, else lunar day.
     */
    public String getLunar() {
        return mLunar;
    }

    /**
     * The lunar date (month 1-12, day 1-30); null on a lunar Calendar itself.
     */
    public Calendar getLunarCalendar() {
        return mLunarCalendar;
    }

    /**
     * No schemes (marks) in this stand-in.
     */
    public String getScheme() {
        return null;
    }

    @Override
    public String toString() {
        return mYear + "" + (mMonth < 10 ? "0" + mMonth : mMonth) + (mDay < 10 ? "0" + mDay : mDay);
    }
}
