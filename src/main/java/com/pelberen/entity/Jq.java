/*
 * Holds one holiday's name, note and country as Strings, exposed through getters only.
 */
package com.pelberen.entity;

/**
 * One market holiday.
 */
public class Jq {
    private String holidayname;
    private String note;
    private String country;

    public String getHolidayname() {
        return holidayname;
    }

    public String getNote() {
        return note;
    }

    public String getCountry() {
        return country;
    }
}
