/*
 * Holds one hourly forecast entry: a numeric timeUtc beside a separate time string, condition text
 * with image and icon strings, temperature and feels-like temperature, UV index, day of week and
 * wind. Only timeUtc is numeric; the rest are strings kept as given. Nothing here keeps time and
 * timeUtc consistent with each other.
 */
package com.fenlevia.axtq.modle;

/**
 * 每小时的
 */
public class WeatherHoursModel extends BaseModle {


    /**
     * A long with no unit conversion in this class; it reads as 0 when unset.
     */
    private long timeUtc;
    private String time;
    private String wea;
    private String wea_img;
    private String icon;
    /**
     * The temperature and UV strings cannot be ordered numerically as they are; they must be
     * parsed first, for example through BigDecimalUtils.compare, which throws on non-numeric text.
     */
    private String tem;
    private String temfeels;
    private String uvIndex;
    private String dayOfWeek;
    private String wind;

    public long getTimeUtc() {
        return timeUtc;
    }

    public void setTimeUtc(long timeUtc) {
        this.timeUtc = timeUtc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public void setWea_img(String wea_img) {
        this.wea_img = wea_img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getTemfeels() {
        return temfeels;
    }

    public void setTemfeels(String temfeels) {
        this.temfeels = temfeels;
    }

    public String getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(String uvIndex) {
        this.uvIndex = uvIndex;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }
}
