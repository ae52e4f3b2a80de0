package com.pelberen.entity;

/**
 * One article from /api/articlelist or /api/getAnalyzeLast. created reads
 * "yyyy-MM-dd HH:mm:ss"; tags is a comma-joined list of symbol codes.
 */
public class New {
    private String id;
    private String title;
    private String created;
    private String imgurl;
    private String tags;
    private String hits;// 阅读数
    private String description;
    private String headlineType;// 头条类型, e.g. 公告

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTags() {
        return tags;
    }

    public String getHits() {
        return hits;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadlineType() {
        return headlineType;
    }

    public void setHeadlineType(String headlineType) {
        this.headlineType = headlineType;
    }
}
