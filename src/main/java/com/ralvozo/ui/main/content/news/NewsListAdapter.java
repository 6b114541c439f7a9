/*
 * Binds each article row by loading its image, filling a nested horizontal tag list and routing
 * row clicks to the given listener. The tag list's TagListAdapter is created on first bind and
 * kept in the RecyclerView's tag. Recycled rows reuse it and only swap its items.
 */
package com.ralvozo.ui.main.content.news;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.ArticleBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class NewsListAdapter extends BindingRecyclerViewAdapter<ArticleBean> {
    private ItemClickListener itemClickListener;

    public NewsListAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShow(boolean isShow) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, ArticleBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        RoundedImageView imageView = binding.getRoot().findViewById(R.id.item_iv);
        ImageLoaderUtils.loadPhotoDetails(item.image,imageView);
        BindingRecyclerViewAdapter adapter;
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recycler_view);
        // 标签列表的适配器只创建一次，缓存在 tag 中复用
        if (recyclerView.getTag() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
            adapter = new TagListAdapter();
            // Tag rows use variable id 1, the same id the view model's article item binding uses.
            adapter.setItemBinding(ItemBinding.of(1, R.layout.item_news_tag));
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(adapter);
        } else {
            adapter = (TagListAdapter) recyclerView.getTag();
        }
        // Null or empty tags reset the list to empty, so a recycled row never keeps the previous
        // article's tags.
        if (item.tags!=null&&item.tags.size()>0){
            adapter.setItems(item.tags);
        }else {
            adapter.setItems(new ArrayList<>());
        }

        // Only the first click in each second is passed on, so a quick double tap opens the
        // article once; with a null listener no click handler is attached here.
        if (null != itemClickListener)
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> itemClickListener.onItemClick(binding.getRoot(), position, item));
    }
}
