/*
 * Holds one image path or address with its width and height; only the image can change after
 * construction. Being Serializable, it can be put into a Bundle or an Intent extra.
 */
package com.ralvozo.model;

import java.io.Serializable;

/**
 * An image with its size, as the photo viewer and chat image messages carry it.
 */
public class PhotoModel implements Serializable {
    private int width;
    private int height;
    private String image;

    public PhotoModel() {
    }

    public PhotoModel(int width, int height, String image) {
        this.width = width;
        this.height = height;
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        return "PhotoModel{width=" + width + ", height=" + height + ", image='" + image + "'}";
    }
}
