/*
 * Binds each lesson row of a course catalog and picks which of three badges to show: the trial
 * text, the VIP mark or the lock icon. The badge comes from the item's is_try, is_buy and is_vip
 * flags, and mold selects one of two rule sets. Only the non-1 rule set loads the item image.
 * CurriculumDetailCatalogFragment creates the adapter and sets mold to match the course data. A
 * row tap is passed to the ItemClickListener given to the constructor.
 */
package com.ralvozo.ui.curriculum.detail_catalog;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

/**
 * Description : 课程目录
 */
public class CurriculumCatalogAdapter extends BindingRecyclerViewAdapter<CurriculumLogBean> {
    /**
     * Rendering mode for all rows. Value 1 uses the branch that writes text into try_tv; any other
     * value uses the image branch. It must match the layout chosen by the view model's
     * itemBinding, because each branch looks up ids such as try_tv and item_iv in the bound row.
     */
    private int mold;
    /**
     * May be null; rows then get no click handling.
     */
    private ItemClickListener itemClickListener;

    public CurriculumCatalogAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes effect only for rows bound after the call, so the caller must refresh the list to
     * restyle rows already on screen.
     */
    public void setMold(int mold) {
        this.mold = mold;
    }

    @Override
    public void onBindBinding(final ViewDataBinding binding, int variableId, int layoutRes, final int position, final CurriculumLogBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Both branches choose exactly one badge by priority: trial first, then bought VIP, then
        // bought non-VIP, then not bought (lock).
        if (mold == 1) {
            // All three badges are hidden first because recycled rows keep the visibility from
            // their previous item.
            binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
            if (item.is_try == 1) {
                binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.VISIBLE);
                ((TextView) binding.getRoot().findViewById(R.id.try_tv)).setText("试听");
                binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
            } else {
                if (item.is_buy == 1) {
                    if (item.is_vip == 1) {
                        binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.VISIBLE);
                        binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
                    } else {
                        // In mold 1, a bought non-VIP lesson reuses try_tv with a play label. For
                        // example, is_try=0, is_buy=1, is_vip=0 shows "播放" here but shows no badge
                        // at all in the other mold.
                        binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.VISIBLE);
                        ((TextView) binding.getRoot().findViewById(R.id.try_tv)).setText("播放");
                        binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
                    }
                } else {
                    binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.VISIBLE);
                }
            }
        } else {
            RoundedImageView roundedImageView = binding.getRoot().findViewById(R.id.item_iv);
            // The image loads only in the non-1 mode, so any item_iv in the mold 1 layout is left
            // as is.
            ImageLoaderUtils.loadPhotoDetails(item.image, roundedImageView);
            binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
            if (item.is_try == 1) {
                // In this mode try_tv's text is never set here, so it shows whatever text the
                // layout gives it.
                binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
            } else {
                if (item.is_buy == 1) {
                    if (item.is_vip == 1) {
                        binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.VISIBLE);
                        binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
                    } else {
                        // A bought non-VIP lesson shows no badge in this mode.
                        binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                        binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
                    }
                } else {
                    binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
                    binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.VISIBLE);
                }
            }
        }

        if (itemClickListener != null) {
            // throttleFirst passes the first tap and drops any further taps on the row for one
            // second. This keeps a double tap from starting two play requests. The position and
            // item are the ones captured at bind time.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> itemClickListener.onItemClick(binding.getRoot(), position, item));
        }
    }
}
