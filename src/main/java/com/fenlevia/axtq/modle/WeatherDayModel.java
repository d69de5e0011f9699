/*
 * Holds a current-weather snapshot as plain strings: condition text and its image, air level, wind
 * direction, current temperature and the highest temperature since 7am. It extends BaseModle
 * directly rather than nesting a data class. Every value stays a String, so callers must parse the
 * temperatures before any arithmetic or comparison.
 */
package com.fenlevia.axtq.modle;

/**
 * 今天天气
 */
public class WeatherDayModel extends BaseModle {


    /**
     * 当前天气
     */
    private String phrase;

    /**
     * 当前天气图标
     */
    private String phrase_img;
    /**
     * Stored as text, with no range check or mapping applied here.
     */
    private String air_level;


    /**
     * 风向
     */
    private String windDirCompass;

    /**
     * 当前温度
     */
    private String temperature;

    /**
     * 最高温度
     */
    private String temperatureMaxSince7am;


    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getPhrase_img() {
        return phrase_img;
    }

    public void setPhrase_img(String phrase_img) {
        this.phrase_img = phrase_img;
    }

    public String getAir_level() {
        return air_level;
    }

    public void setAir_level(String air_level) {
        this.air_level = air_level;
    }


    public String getWindDirCompass() {
        return windDirCompass;
    }

    public void setWindDirCompass(String windDirCompass) {
        this.windDirCompass = windDirCompass;
    }

    /**
     * Temperature strings are returned unparsed; BigDecimalUtils accepts such strings but throws
     * NumberFormatException on non-numeric text.
     */
    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureMaxSince7am() {
        return temperatureMaxSince7am;
    }

    public void setTemperatureMaxSince7am(String temperatureMaxSince7am) {
        this.temperatureMaxSince7am = temperatureMaxSince7am;
    }
}
