/*
 * A tag adapter whose getView returns null for every position, so it supplies no views; the
 * activity argument is unused.
 */
package com.ralvozo.ui.search;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class NullTagAdapter extends TagAdapter {
    NullTagAdapter(SearchActivity activity, List datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return null;
    }
}
