// Stand-in for FloatWindow's IFloatWindow.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * The built window. show() adds the view to the WindowManager of the application as an overlay
 * (TYPE_APPLICATION_OVERLAY, TYPE_PHONE before API 26) sized and placed by the builder's screen ratios; hide()
 * keeps it added but GONE. While shown, the builder's filter decides on each resumed activity whether the view is
 * visible, and without desktopShow it is hidden while the app is in the background. In a Robolectric test:
 * ShadowSettings.setCanDrawOverlays(true) lets the app show it; FloatWindow.get().getView() is the app's view
 * (performClick on it or on its children; idle the main looper for it to be attached), isShowing() tells whether it
 * is visible.
 */
public class IFloatWindow {
    private final FloatWindow.B b;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Application.ActivityLifecycleCallbacks lifecycle;
    private boolean added;
    private boolean wanted;
    private boolean allowedHere = true;

    IFloatWindow(FloatWindow.B b) {
        this.b = b;
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = b.context.getResources().getDisplayMetrics();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.START | Gravity.TOP;
        int wrap = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = b.widthScreen < 0 ? wrap : size(metrics, b.widthScreen, b.widthRatio);
        params.height = b.heightScreen < 0 ? wrap : size(metrics, b.heightScreen, b.heightRatio);
        params.x = size(metrics, b.xScreen, b.xRatio);
        params.y = size(metrics, b.yScreen, b.yRatio);
        if (b.moveType >= MoveType.active) {
            b.view.setOnTouchListener(new DragListener());
        }
        lifecycle = new Lifecycle();
        if (b.context instanceof Application) {
            ((Application) b.context).registerActivityLifecycleCallbacks(lifecycle);
        }
    }

    private static int size(DisplayMetrics metrics, int screen, float ratio) {
        return (int) ((screen == Screen.height ? metrics.heightPixels : metrics.widthPixels) * ratio);
    }

    /**
     * This adds the view straight away and never asks for the overlay permission. The FloatWindow
     * library requests that permission first when the app lacks it.
     */
    public void show() {
        wanted = true;
        if (!added) {
            windowManager.addView(b.view, params);
            added = true;
        }
        applyVisibility();
    }

    public void hide() {
        wanted = false;
        applyVisibility();
    }

    public boolean isShowing() {
        return added && b.view.getVisibility() == View.VISIBLE;
    }

    public View getView() {
        return b.view;
    }

    void dismiss() {
        if (b.context instanceof Application) {
            ((Application) b.context).unregisterActivityLifecycleCallbacks(lifecycle);
        }
        if (added) {
            windowManager.removeViewImmediate(b.view);
            added = false;
        }
    }

    private void applyVisibility() {
        b.view.setVisibility(wanted && allowedHere ? View.VISIBLE : View.GONE);
    }

    private class Lifecycle implements Application.ActivityLifecycleCallbacks {
        private WeakReference<Activity> resumed = new WeakReference<>(null);

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
            boolean listed = b.filterActivities != null
                    && Arrays.asList(b.filterActivities).contains(activity.getClass());
            allowedHere = b.filterActivities == null || listed == b.filterShow;
            applyVisibility();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // the last resumed activity stopping means the app has gone to the background
            if (resumed.get() == activity && !b.desktopShow) {
                allowedHere = false;
                applyVisibility();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** Moves the window with the finger; a drag is not a click. */
    private class DragListener implements View.OnTouchListener {
        private final int touchSlop = ViewConfiguration.get(b.context).getScaledTouchSlop();
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    dragging |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                    if (dragging) {
                        moveTo(startX + (int) dx, startY + (int) dy);
                    }
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // The window jumps to the nearer screen edge in one step. The FloatWindow
                        // library animates this slide instead.
                        if (b.moveType == MoveType.slide) {
                            int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
                            boolean left = params.x + v.getWidth() / 2 < screenWidth / 2;
                            moveTo(left ? 0 : screenWidth - v.getWidth(), params.y);
                        } else if (b.moveType == MoveType.back) {
                            moveTo(startX, startY);
                        }
                        v.setPressed(false);
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        private void moveTo(int x, int y) {
            params.x = x;
            params.y = y;
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
        }
    }
}
