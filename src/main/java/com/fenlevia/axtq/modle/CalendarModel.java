/*
 * Plain holder of eight String fields describing a day, with accessors only and no parsing or
 * checks.
 */
package com.fenlevia.axtq.modle;

public class CalendarModel {

    /**
     * Every field, the day values included, is a String, so no date parsing or range check happens
     * here. Each field stays null until its setter runs or a parser fills it, and no getter
     * supplies a default.
     */
    private String day2;
    private String day;
    private String festival;
    private String weekDesc;
    private String doOk;
    private String doError;
    private String yearDesc;
    private String nlDesc;

    public String getDay2() {
        return day2;
    }

    public void setDay2(String day2) {
        this.day2 = day2;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getWeekDesc() {
        return weekDesc;
    }

    public void setWeekDesc(String weekDesc) {
        this.weekDesc = weekDesc;
    }

    public String getDoOk() {
        return doOk;
    }

    public void setDoOk(String doOk) {
        this.doOk = doOk;
    }

    public String getDoError() {
        return doError;
    }

    public void setDoError(String doError) {
        this.doError = doError;
    }

    public String getYearDesc() {
        return yearDesc;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    public String getNlDesc() {
        return nlDesc;
    }

    public void setNlDesc(String nlDesc) {
        this.nlDesc = nlDesc;
    }
}
