package com.ralvozo.config;

import com.ralvozo.ZZZJApp;

import uni.UNI1E9A11C.R;

/**
 * Server addresses and the upload token. The API base URL is a setting: the system property
 * "api.base.url" if set, else the string resource api_base_url.
 */
public class ApiConfig {
    public static String baseUrl = System.getProperty("api.base.url",
            ZZZJApp.getInstance().getString(R.string.api_base_url));

    /** Upload token from api/member/upload_token, used by ImageUploader. */
    public static String token;

    private static String imageUrl = baseUrl;

    /** Host prefixed to relative image and media paths. */
    public static String getImageUrl() {
        return imageUrl;
    }

    public static void setImageUrl(String url) {
        imageUrl = url;
    }
}
