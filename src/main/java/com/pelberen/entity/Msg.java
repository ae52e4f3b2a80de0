package com.pelberen.entity;

/**
 * One message. type is "Content", "Category" or "Exlink"; family names the in-app target of
 * a Category message and ex_link the address of an Exlink one.
 */
public class Msg {
    private int id;
    private String msgId;
    private String title;
    private String description;
    private String image;
    private String created;
    private String type;
    private String family;
    private String ex_link;

    public int getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCreated() {
        return created;
    }

    public String getType() {
        return type;
    }

    public String getFamily() {
        return family;
    }

    public String getEx_link() {
        return ex_link;
    }
}
