/*
 * Thin setters that binding classes call to put a resource or a server image into a view. URL
 * loads go through ImageLoaderUtils, which adds the image host and a placeholder.
 */
package com.app.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Static helpers the hand-kept binding classes call to set images and drawables.
 */
public class ImageBindingAdapters {

    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadImage(ImageView view, String url) {
        ImageLoaderUtils.loadPhotoDetails(url, view);
    }

    public static void loadAvatar(ImageView view, String url) {
        ImageLoaderUtils.loadAvatar(url, view);
    }

    public static void setDrawableEnd(TextView view, int resId) {
        // Puts the drawable on the right of the text and clears the other three sides, since 0
        // means no drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }
}
