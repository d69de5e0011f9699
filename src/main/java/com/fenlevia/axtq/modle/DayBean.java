package com.fenlevia.axtq.modle;

/**
 * One day of the week strip: date, weekday label and whether it is today.
 */
public class DayBean {

    private String date;
    private String week;
    private boolean select;

    public DayBean(String date, String week, boolean select) {
        this.date = date;
        this.week = week;
        this.select = select;
    }
}
