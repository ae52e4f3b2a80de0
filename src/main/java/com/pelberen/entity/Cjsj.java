/*
 * Holds one calendar event: its text, country and publication time as Strings and an integer
 * importance, all exposed through getters only.
 */
package com.pelberen.entity;

/**
 * One financial event of the calendar.
 */
public class Cjsj {
    private String eventcontent;
    private String country;
    private String public_time;
    private int star;// 重要性

    public String getEventcontent() {
        return eventcontent;
    }

    public String getCountry() {
        return country;
    }

    public String getPublic_time() {
        return public_time;
    }

    public int getStar() {
        return star;
    }
}
