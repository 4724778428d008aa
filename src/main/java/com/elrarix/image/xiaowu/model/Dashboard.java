/*
 * Serializable data for one category: its name, cover picture and link, all null until set. Being
 * Serializable, it can be put into an Intent or Bundle as a whole.
 */
package com.elrarix.image.xiaowu.model;

import java.io.Serializable;

/**
 * 分类: its name, cover picture and the link to its pictures.
 */
public class Dashboard implements Serializable {
    private String name;
    private String link;
    private String cover;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
