/*
 * Holds one future-day forecast as three strings: condition text, its image and a temperature,
 * each stored and returned unchanged.
 */
package com.fenlevia.axtq.modle;

/**
 * 未来天气
 */
public class WeatherMonthDayModel extends BaseModle {


    /**
     * 天气
     */
    private String phrase;

    /**
     * 天气图
     */
    private String phrase_img;

    /**
     * 天气温度
     */
    private String temperature;

    /**
     * No parsing or defaulting happens in these accessors, so a missing value comes back as null.
     */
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

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
