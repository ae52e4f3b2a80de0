package com.pelberen.entity;

/**
 * One economic-calendar entry. The figures are strings because the source may leave them
 * empty; publictime reads "yyyy-MM-dd HH:mm:ss".
 */
public class Cjrl {
    private int dataId;
    private String title;
    private String unit;
    private String actual;// 公布值
    private String previous;// 前值
    private String consensus;// 预测值
    private String status_name;// 利多/利空
    private String country;
    private String publictime;
    private int star;// 重要性

    public int getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public String getActual() {
        return actual;
    }

    public String getPrevious() {
        return previous;
    }

    public String getConsensus() {
        return consensus;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCountry() {
        return country;
    }

    public String getPublictime() {
        return publictime;
    }

    public int getStar() {
        return star;
    }
}
