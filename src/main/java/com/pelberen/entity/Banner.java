package com.pelberen.entity;

/**
 * A banner or ad from /api/getapptopbanner. Also a Room row of the Banner table, keyed by id
 * and catId; catId is not in the JSON but stamped locally with the category that was asked for.
 */
public class Banner {
    private String id;
    private String name;
    private String imgurl;
    private String clickurl;
    private String catId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
