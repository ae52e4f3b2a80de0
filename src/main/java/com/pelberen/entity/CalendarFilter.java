/*
 * Holds the day, month and weekday labels of one strip entry as text; they are set only through
 * the constructor and never change.
 */
package com.pelberen.entity;

/**
 * One day of the calendar strip.
 */
public class CalendarFilter {
    private String day;
    private String month;
    private String week;

    public CalendarFilter(String day, String month, String week) {
        this.day = day;
        this.month = month;
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getWeek() {
        return week;
    }
}
