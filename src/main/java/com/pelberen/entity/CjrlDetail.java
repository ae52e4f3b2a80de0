/*
 * Holds the texts shown for one indicator: its title, publication time and six descriptive
 * sections, all Strings exposed through getters only.
 */
package com.pelberen.entity;

/**
 * The explanation page of one calendar indicator.
 */
public class CjrlDetail {
    private String title;
    /**
     * Unlike most other fields it keeps an underscore, so its getter is getPublic_time.
     */
    private String public_time;
    private String institutions;// 公布机构
    private String frequency;// 发布频率
    private String method;// 统计方法
    private String impact;// 数据影响
    private String paraphrase;// 数据释义
    private String concern;// 关注原因

    public String getTitle() {
        return title;
    }

    public String getPublic_time() {
        return public_time;
    }

    public String getInstitutions() {
        return institutions;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMethod() {
        return method;
    }

    public String getImpact() {
        return impact;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public String getConcern() {
        return concern;
    }
}
