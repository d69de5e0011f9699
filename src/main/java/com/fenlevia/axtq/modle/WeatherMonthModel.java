package com.fenlevia.axtq.modle;

/**
 * One forecast day; date is "yyyy-MM-dd", dateOfWeek is "星期X"
 */
public class WeatherMonthModel {

    private String date;
    private String dateOfWeek;
    private WeatherMonthDayModel day;

    public String getDate() {
        return date;
    }

    public String getDateOfWeek() {
        return dateOfWeek;
    }

    public WeatherMonthDayModel getDay() {
        return day;
    }
}
