package com.fenlevia.axtq.modle;

import java.util.List;

/**
 * Weather API response (top level): today, hourly and daily forecast
 */
public class WeatherModel extends BaseModle {

    private WeatherDayModel day;
    private List<WeatherHoursModel> hours;
    private List<WeatherMonthModel> month;

    public WeatherDayModel getDay() {
        return day;
    }

    public List<WeatherHoursModel> getHours() {
        return hours;
    }

    public List<WeatherMonthModel> getMonth() {
        return month;
    }
}
