package com.pelberen.entity;

/**
 * Server id of an uploaded image; later requests refer to the image by this id.
 */
public class UploadResult {
    private String id;

    public String getId() {
        return id;
    }
}
