// Stand-in for zguop's pager2banner Banner.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A FrameLayout around a ViewPager2 with the fluent setters the app calls; the indicator is placed at the bottom
 * centre and follows the pages (the ViewPager2 is child 0).
 */
public class Banner extends FrameLayout {
    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private IndicatorView indicator;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pages here neither turn on a timer nor wrap past the last page, unlike pager2banner's
        // Banner, which auto-plays and loops by default.
        viewPager2 = new ViewPager2(context);
        viewPager2.setPageTransformer(transformer);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorView, params);
        updateIndicator();
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer pageTransformer) {
        transformer.addTransformer(pageTransformer);
        return this;
    }

    /** Shows tlWidth of each neighbouring page at the sides, with itemMargin between pages. */
    public Banner setPageMargin(int tlWidth, int itemMargin) {
        addPageTransformer(new MarginPageTransformer(itemMargin));
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        recyclerView.setPadding(tlWidth + itemMargin, 0, tlWidth + itemMargin, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter adapter) {
        viewPager2.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateIndicator();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateIndicator();
            }
        });
        updateIndicator();
        return this;
    }

    private void updateIndicator() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        if (indicator != null) {
            indicator.update(adapter == null ? 0 : adapter.getItemCount(), viewPager2.getCurrentItem());
        }
    }
}
