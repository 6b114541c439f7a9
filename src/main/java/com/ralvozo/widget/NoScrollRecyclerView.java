/*
 * A RecyclerView that measures with an effectively unbounded AT_MOST height, so it grows to fit
 * all of its items instead of limiting its height.
 */
package com.ralvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {

        // 以 AT_MOST 模式给出极大的高度，使列表按内容完整展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);

        // The width spec passes through unchanged. Only the height spec is replaced: MeasureSpec
        // keeps its mode in the top two bits, so the size must fit in the other 30, and
        // Integer.MAX_VALUE >> 2, which is 536870911, does.
        super.onMeasure(widthSpec, expandSpec);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
