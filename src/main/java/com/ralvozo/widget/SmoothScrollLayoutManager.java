/*
 * A LinearLayoutManager whose smooth scrolls move at a configurable speed in milliseconds per
 * inch, 150 by default. The four-argument smoothScrollToPosition stores a new speed and then calls
 * the overridden three-argument version. That version builds a LinearSmoothScroller that reads the
 * stored field. A speed set this way stays in effect for later scrolls until it is changed again.
 */
package com.ralvozo.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    private float millisPerInch = 150;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position, float millisPerInch) {
        this.millisPerInch = millisPerInch;
        smoothScrollToPosition(recyclerView, state, position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScrooll = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts milliseconds per inch into milliseconds per pixel; e.g. 150 at a
                // densityDpi of 480 gives 0.3125 ms per pixel, so 1000 pixels take about 312 ms.
                return SmoothScrollLayoutManager.this.millisPerInch / displayMetrics.densityDpi;

            }
        };
        smoothScrooll.setTargetPosition(position);
        startSmoothScroll(smoothScrooll);
    }
}
