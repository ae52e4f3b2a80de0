package com.pelberen.entity;

/**
 * One strategy category chip. The title may be renamed locally after loading.
 */
public class StrategyCategory {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
