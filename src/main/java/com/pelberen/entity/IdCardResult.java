package com.pelberen.entity;

/**
 * Name and ID number read from an uploaded ID-card front.
 */
public class IdCardResult {
    private String name;
    private String idcard;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }
}
