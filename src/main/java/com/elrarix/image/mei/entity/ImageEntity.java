/*
 * Plain holder for a picture's name and location; both stay null until set, and url is the value
 * ImageAdapter loads.
 */
package com.elrarix.image.mei.entity;

/**
 * A picture on the phone: its file name and path.
 */
public class ImageEntity {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
