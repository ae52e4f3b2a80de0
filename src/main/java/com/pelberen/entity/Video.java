package com.pelberen.entity;

import java.io.Serializable;

/**
 * One video. introtext holds the playable address. Serializable because it travels in an
 * Intent extra.
 */
public class Video implements Serializable {
    private String id;
    private String title;
    private String imgurl;
    private String introtext;// 视频地址
    private String menu_id;// 所属分类

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntrotext() {
        return introtext;
    }

    public String getMenu_id() {
        return menu_id;
    }
}
