/*
 * Plain mutable holder for one city row, with every column a String: English and Chinese names for
 * city, province, country and leader, plus coordinates. Every field starts null and gets a value
 * only through its setter, so a row filled in part leaves the other fields null.
 */
package com.fenlevia.axtq.modle;

/**
 * A row of the cityCn table
 */
public class CityCnModel {

    /**
     * The row key is kept as a string, not a number.
     */
    private String id;
    /**
     * Each name comes as an En and a Zh variant stored separately; setting one never touches the
     * other.
     */
    private String cityEn;
    private String cityZh;
    private String provinceEn;
    private String provinceZh;
    private String countryEn;
    private String countryZh;
    private String leaderEn;
    private String leaderZh;
    /**
     * Latitude and longitude stay strings. Parse them before any arithmetic, and expect a
     * NumberFormatException on empty or malformed text.
     */
    private String lat;
    private String lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityEn() {
        return cityEn;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public String getCityZh() {
        return cityZh;
    }

    public void setCityZh(String cityZh) {
        this.cityZh = cityZh;
    }

    public String getProvinceEn() {
        return provinceEn;
    }

    public void setProvinceEn(String provinceEn) {
        this.provinceEn = provinceEn;
    }

    public String getProvinceZh() {
        return provinceZh;
    }

    public void setProvinceZh(String provinceZh) {
        this.provinceZh = provinceZh;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public String getCountryZh() {
        return countryZh;
    }

    public void setCountryZh(String countryZh) {
        this.countryZh = countryZh;
    }

    public String getLeaderEn() {
        return leaderEn;
    }

    public void setLeaderEn(String leaderEn) {
        this.leaderEn = leaderEn;
    }

    public String getLeaderZh() {
        return leaderZh;
    }

    public void setLeaderZh(String leaderZh) {
        this.leaderZh = leaderZh;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
