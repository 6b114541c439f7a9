/*
 * Binds the tag strings of an article row and caps how many are shown.
 */
package com.ralvozo.ui.main.content.news;

import androidx.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class TagListAdapter extends BindingRecyclerViewAdapter<String> {
    // 最多显示4个标签
    @Override
    public int getItemCount() {
        // Shows at most four tags: six items give 4, three give 3.
        return super.getItemCount() <= 4 ? super.getItemCount() : 4;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, String item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }
}
