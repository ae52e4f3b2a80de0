package com.pelberen.entity;

/**
 * Title and summary of one article, used for sharing it.
 */
public class NewDetail {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
