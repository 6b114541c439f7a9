package com.app.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson reading and writing: the lists kept in preferences, the members and sizes on chat messages.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T explainJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String buildJson(Object value) {
        return gson.toJson(value);
    }
}
