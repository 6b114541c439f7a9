// Stand-in for yhaolpz's FloatWindow.
package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Windows kept by tag ("default_float_window_tag" unless setTag), built with with(context)...build(). See
 * IFloatWindow for how a window is shown.
 */
public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static B with(Context context) {
        return new B(context);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) {
            window.dismiss();
        }
    }

    public static class B {
        final Context context;
        View view;
        int widthScreen = -1;
        float widthRatio;
        int heightScreen = -1;
        float heightRatio;
        int xScreen = Screen.width;
        float xRatio;
        int yScreen = Screen.height;
        float yRatio;
        int moveType = MoveType.slide;
        boolean desktopShow;
        boolean filterShow = true;
        Class<?>[] filterActivities;
        String tag = DEFAULT_TAG;

        B(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            widthScreen = screenType;
            widthRatio = ratio;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            heightScreen = screenType;
            heightRatio = ratio;
            return this;
        }

        public B setX(int screenType, float ratio) {
            xScreen = screenType;
            xRatio = ratio;
            return this;
        }

        public B setY(int screenType, float ratio) {
            yScreen = screenType;
            yRatio = ratio;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** show true: shown only on these activities; false: shown on every other activity. */
        public B setFilter(boolean show, Class<?>... activities) {
            filterShow = show;
            filterActivities = activities;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("setView was not called");
            }
            if (windows.containsKey(tag)) {
                throw new IllegalArgumentException("a float window with tag " + tag + " exists already");
            }
            windows.put(tag, new IFloatWindow(this));
        }
    }
}
