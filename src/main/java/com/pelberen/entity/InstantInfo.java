package com.pelberen.entity;

/**
 * One flash-news item. With type 0 title_content is HTML; otherwise content holds a
 * '#'-separated calendar record. id is the paging cursor of the next request.
 */
public class InstantInfo {
    private String id;
    private int type;
    private String title_content;
    private String content;
    private String created_at;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle_content() {
        return title_content;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
