/*
 * Binds each comment row. It loads the avatar, then sets the like icon and text color from
 * is_like. Clicks on like_tv, tv_delete, rl_item and the row root go to the ItemClickListener with
 * the view, position and bean. Each click stream is throttled to its first click per second, so
 * rapid taps are not sent twice. The like click is subscribed whether or not a listener exists,
 * while the other three are subscribed only when one does.
 */
package com.ralvozo.ui.curriculum.catalog.catalog_comment;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CommentBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class CommentItemAdapter extends BindingRecyclerViewAdapter<CommentBean> {

    private ItemClickListener clickListener;

    public CommentItemAdapter(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, CommentBean t) {
        super.onBindBinding(binding, variableId, layoutRes, position, t);
        RoundedImageView imageView = binding.getRoot().findViewById(R.id.item_iv);
        ImageLoaderUtils.loadAvatar(t.avatar, imageView);

        final TextView likeTv = binding.getRoot().findViewById(R.id.like_tv);

        // Only is_like 1 counts as liked; any other value shows the default color and icon.
        if (t.is_like == 1) {
            likeTv.setTextColor(ContextCompat.getColor(likeTv.getContext(), R.color.theme));
            likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_press, 0, 0, 0);
        } else {
            likeTv.setTextColor(ContextCompat.getColor(likeTv.getContext(), R.color.gray_999_turn_b));
            likeTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_parise_l_def, 0, 0, 0);
        }

        // The null check sits inside the handler because this subscription is made even when no
        // listener was given.
        RxView.clicks(likeTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (clickListener != null)
                clickListener.onItemClick(likeTv, position, t);
        });

        if (clickListener != null) {
            RxView.clicks(binding.getRoot().findViewById(R.id.tv_delete)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (clickListener != null)
                    clickListener.onItemClick(binding.getRoot().findViewById(R.id.tv_delete), position, t);
            });
            RxView.clicks(binding.getRoot().findViewById(R.id.rl_item)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                if (clickListener != null)
                    clickListener.onItemClick(binding.getRoot().findViewById(R.id.rl_item), position, t);
            });
        }
        if (clickListener != null) {
            // The root tap is reported with the root view itself, so a listener can tell it apart
            // from the inner views by id.
            RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
                clickListener.onItemClick(binding.getRoot(), position, t);
            });
        }
    }
}
