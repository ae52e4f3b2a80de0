package com.pelberen.entity;

/**
 * One video category tab. Categories sort by ascending id, which sets the tab order.
 */
public class VideoCategory implements Comparable<VideoCategory> {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int compareTo(VideoCategory o) {
        return Integer.compare(id, o.id);
    }
}
