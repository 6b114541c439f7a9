/*
 * Binds FeedBackBean rows through the default binding and, when a listener is given, adds click
 * streams to each row's delete view and image view. Each click forwards the view, the row position
 * and the item to the listener, which tells the two actions apart by view id. Clicks are throttled
 * to the first one per second so repeated taps trigger the action once.
 */
package com.ralvozo.ui.feedback;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvozo.bean.FeedBackBean;
import com.ralvozo.callback.ItemClickListener;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class FeedBackListAdapter extends BindingRecyclerViewAdapter<FeedBackBean> {

    /**
     * When this is null, no clicks are hooked and the content text below is not set.
     */
    private ItemClickListener listener;

    public FeedBackListAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(final ViewDataBinding binding,
            final int variableId,
            final int layoutRes,
            final int position,
            final FeedBackBean item) {
        // super binds the item to the row layout's variable first; the view setup below then works
        // on top of that.
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        // The content text is only assigned inside this block; an empty or null title leaves the
        // placeholder in the format string empty.
        if (listener != null) {

            // throttleFirst lets the first click through and drops any others that arrive within
            // the following second.
            RxView.clicks(binding.getRoot().findViewById(R.id.tv_delete))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(__ -> {
                        if (listener != null) {
                            listener.onItemClick(binding.getRoot().findViewById(R.id.tv_delete), position, item);
                        }
                    });

            ((TextView) binding.getRoot().findViewById(R.id.content_tv)).setText(
                    String.format("您的 %s 已处理", !TextUtils.isEmpty(item.title) ? item.title : ""));

            RxView.clicks(binding.getRoot().findViewById(R.id.img_iv))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(__ -> {
                        if (listener != null) {
                            listener.onItemClick(binding.getRoot().findViewById(R.id.img_iv), position, item);
                        }
                    });
        }
    }
}
