/*
 * Serializable holder for one picture's original link, which is null until set.
 */
package com.elrarix.image.xiaowu.model;

import java.io.Serializable;

/**
 * 图片: the link to the original picture.
 */
public class Detail implements Serializable {
    private String original;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
