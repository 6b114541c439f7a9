/*
 * Builds one tag view per search-history entry and shows the entry's title through fixNullStr.
 * Unlike the category tags, these views get no click listener of their own.
 */
package com.ralvozo.ui.search;

import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.ralvozo.bean.SearchHistroyBean;

import java.util.List;

import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

class HistoryTagAdapter extends TagAdapter<SearchHistroyBean> {
    final SearchActivity activity;

    HistoryTagAdapter(SearchActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistroyBean t) {
        SuperTextView tv = (SuperTextView) LayoutInflater.from(activity).inflate(R.layout.item_search_tag, parent, false);
        // A null entry leaves the tag showing the layout's own text.
        if (t != null) {
            tv.setText(StringUtils.fixNullStr(t.title));
        }
        return tv;
    }
}
