/*
 * Binds notification rows and adds a long-press-to-delete gesture. Every bind starts with the
 * row's delete icon hidden. Long-pressing the row reveals it. Tapping the icon hides it and
 * reports del_iv to the listener. Tapping the row while the icon is visible only hides it;
 * otherwise it reports msg_ll. SysNotificationViewModel decides between opening and deleting by
 * the id of the view passed to onItemClick.
 */
package com.ralvozo.ui.notification;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.MessageBean;
import com.ralvozo.callback.ItemClickListener;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class SysNotificationAdapter extends BindingRecyclerViewAdapter<MessageBean> {
    /**
     * Receives row taps and delete taps. When it is null, the rows get no gestures at all.
     */
    private ItemClickListener listener;

    public SysNotificationAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, MessageBean item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Row views are reused across positions, so the icon is reset on each bind; without this,
        // an icon revealed on one item would show on another.
        binding.getRoot().findViewById(R.id.del_iv).setVisibility(View.GONE);
        if (listener != null) {

            // Each gesture is throttled to its first event per 300ms, so a repeated tap or press
            // fires once.
            com.jakewharton.rxbinding2.view.RxView.longClicks(binding.getRoot().findViewById(R.id.msg_ll))
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A long press only reveals the icon and never hides it; hiding
                            // happens through a tap.
                            if (binding.getRoot().findViewById(R.id.del_iv).getVisibility() == View.GONE) {
                                binding.getRoot().findViewById(R.id.del_iv).setVisibility(View.VISIBLE);
                            }
                        }
                    });

            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot().findViewById(R.id.del_iv))
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            binding.getRoot().findViewById(R.id.del_iv).setVisibility(View.GONE);
                            // The del_iv view is passed so the listener takes its delete branch
                            // for this position and item.
                            listener.onItemClick(binding.getRoot().findViewById(R.id.del_iv), position, item);
                        }
                    });


            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot().findViewById(R.id.msg_ll))
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // With the delete icon showing, the first tap only cancels delete mode
                            // and does not open the item.
                            if (binding.getRoot().findViewById(R.id.del_iv).getVisibility() == View.VISIBLE) {
                                binding.getRoot().findViewById(R.id.del_iv).setVisibility(View.GONE);
                            } else {
                                listener.onItemClick(binding.getRoot().findViewById(R.id.msg_ll), position, item);
                            }
                        }
                    });

        }
    }
}
