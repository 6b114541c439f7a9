/*
 * Loads server images into ImageViews with Glide, turning a bare relative path into a full address
 * on the image host. The three public loaders share one private load and each passes the launcher
 * icon as placeholder.
 */
package com.app.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvozo.config.ApiConfig;

import uni.UNI1E9A11C.R;

/**
 * Glide loads of server images; a relative path is prefixed with the image host.
 */
public class ImageLoaderUtils {

    public static void loadPhotoDetails(String url, ImageView target) {
        load(url, target, R.mipmap.ic_launcher);
    }

    public static void loadAvatar(String url, ImageView target) {
        load(url, target, R.mipmap.ic_launcher);
    }

    public static void loadGift(String url, ImageView target) {
        load(url, target, R.mipmap.ic_launcher);
    }

    /**
     * Null, empty, http(s) URLs, rooted paths, file: and content: URIs pass through unchanged.
     * Anything else gets the host prefix: "a/b.png" becomes ApiConfig.getImageUrl() + "a/b.png".
     */
    static String fullUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http") || url.startsWith("/")
                || url.startsWith("file:") || url.startsWith("content:")) {
            return url;
        }
        return ApiConfig.getImageUrl() + url;
    }

    private static void load(String url, ImageView target, int placeholder) {
        // A missing view is skipped rather than handed to Glide.
        if (target == null) {
            return;
        }
        Glide.with(target.getContext()).load(fullUrl(url)).placeholder(placeholder).into(target);
    }
}
