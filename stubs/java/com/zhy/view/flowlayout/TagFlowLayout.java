// Stand-in for hongyangAndroid's TagFlowLayout.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Adds the adapter's view for each item as a direct child (null views are skipped). Tapping (performClick) a tag
 * view that has no click listener of its own calls the OnTagClickListener with the tag's adapter position.
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            if (view == null) {
                continue;
            }
            if (!view.hasOnClickListeners()) {
                final int position = i;
                view.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, this);
                    }
                });
            }
            addView(view);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
