/*
 * An AppBarLayout behavior that, on every nested pre-scroll, first aborts any animation still
 * running on its scroller. For a non-touch scroll while the app bar's offset is 0, it then stops
 * the target's nested scroll, and finally the superclass handles the event. Only the attribute-set
 * constructor creates and injects the scroller. With the no-argument constructor it stays null and
 * the abort step is skipped.
 */
package com.ralvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Replaces the scroller a parent class holds with its own instance, so a running app bar fling can
 * be stopped when a new nested scroll starts.
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller scroller;
    /**
     * Walks up from the direct superclass until some class declares a field named scroller, then
     * writes this instance's OverScroller into it. Any exception is swallowed, including the one
     * thrown when no class has that field, and the local scroller stays set either way.
     */
    private void getParentScroller(Context context) {
        // Only the first call creates and injects a scroller.
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            Class<?> aClass = getClass();
            Class<?> superClass = aClass.getSuperclass();
            Field mScroller = null;
            while (mScroller == null && superClass != null) {
                try {
                    mScroller = superClass.getDeclaredField("scroller");
                } catch (NoSuchFieldException e) {
                    superClass = superClass.getSuperclass();
                }
            }
            mScroller.setAccessible(true);
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }



    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        if (scroller != null) {
            //立即结束动画
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
        }

        //type 默认是0 手指在屏幕的滑动 ; type=1,是手指离开屏幕RecyclerView惯性执行时的滑动
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);  //阻止向上滑动
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
