/*
 * Binds reply-notification rows. Each row gets an icon chosen by the item type and a notice built
 * from the item desc. Delete and row clicks are sent to the ItemClickListener given at
 * construction.
 */
package com.ralvozo.ui.comment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.callback.ItemClickListener;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class CommentAdapter extends BindingRecyclerViewAdapter<CommentBean> {

    private ItemClickListener listener;

    public CommentAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CommentBean item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // A type of "article" picks the article icon; any other value picks the list icon.
        if (StringUtils.equals("article",item.type)) {
            ((ImageView) binding.getRoot().findViewById(R.id.ic_ii)).setImageResource(R.mipmap.ic_article_comment);
        } else {
            ((ImageView) binding.getRoot().findViewById(R.id.ic_ii)).setImageResource(R.mipmap.ic_comment_list);
        }

        ((TextView) binding.getRoot().findViewById(R.id.tv_comment)).setText(String.format("您的 %s 已被作者回复", !TextUtils.isEmpty(item.desc) ? item.desc : ""));

        // Handlers are wired only when a listener was given to the constructor. Both the delete
        // button and the whole row call the same onItemClick, throttled to once per second, and
        // the receiver tells them apart by the view's id.
        if (listener != null) {
            RxView.clicks(binding.getRoot().findViewById(R.id.tv_delete)).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        if (listener != null) {
                            listener.onItemClick(binding.getRoot().findViewById(R.id.tv_delete), position, item);
                        }
                    });

            RxView.clicks(binding.getRoot().findViewById(R.id.rl_item)).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        if (listener != null) {
                            listener.onItemClick(binding.getRoot().findViewById(R.id.rl_item), position, item);
                        }
                    });
        }
    }
}
