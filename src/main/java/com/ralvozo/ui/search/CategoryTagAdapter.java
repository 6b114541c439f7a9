/*
 * Builds one tag view per category for the search screen's flow layout. Tapping a tag sends the
 * tag's displayed text to the activity's selectTargetSearch.
 */
package com.ralvozo.ui.search;

import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.ralvozo.bean.CategoryBean;

import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

class CategoryTagAdapter extends TagAdapter<CategoryBean> {
    final SearchActivity activity;

    CategoryTagAdapter(SearchActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, CategoryBean t) {
        // With attachToRoot false, inflate returns the tag view itself, not the parent.
        SuperTextView tv = (SuperTextView) LayoutInflater.from(activity).inflate(R.layout.item_search_tag, parent, false);
        if (t != null) {
            tv.setText(StringUtils.fixNullStr(t.title));
        }
        // The listener reads the view's current text, not the bean. For a null item it sends the
        // layout's initial text.
        tv.setOnClickListener(view -> {
            activity.selectTargetSearch(tv.getText().toString());
        });
        return tv;
    }
}
