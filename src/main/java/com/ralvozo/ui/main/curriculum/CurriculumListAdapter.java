/*
 * Extends the data-binding list adapter for course items. After the usual binding, each row's
 * cover image is loaded, the member price is struck through, and a tap is reported to the given
 * listener with the row's position and item.
 */
package com.ralvozo.ui.main.curriculum;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

/**
 * 课程列表
 */
public class CurriculumListAdapter extends BindingRecyclerViewAdapter<CurriculumBean> {

    private ItemClickListener itemClickListener;

    public CurriculumListAdapter(ItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CurriculumBean item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        RoundedImageView imageView = binding.getRoot().findViewById(R.id.item_iv);
        ImageLoaderUtils.loadPhotoDetails(item.image, imageView);

        TextView textView = binding.getRoot().findViewById(R.id.member_price_tv);
        // Strike-through is added to the paint's existing flags on the member
        // price.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // A null listener leaves rows without tap handling. Otherwise taps are throttled, so only
        // the first tap in each one-second window reaches the listener.
        if (itemClickListener != null) {
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        itemClickListener.onItemClick(binding.getRoot(), position, item);
                    });
        }
    }
}
