package com.pelberen.entity;

/**
 * Holds two strings, cinfo and key, behind plain getters and setters, and does no encryption
 * itself.
 */
public class EncryptService {
    private String
            cinfo,
            key;

    public String getCinfo() {
        return cinfo;
    }

    public void setCinfo(String cinfo) {
        this.cinfo = cinfo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
