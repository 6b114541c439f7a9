/*
 * Binds each watch-history entry into a row by setting its title and cover image, then showing at
 * most one of three badges (trial label, member label, lock icon) chosen from the entry's flags.
 * It also attaches a throttled click that passes the row view, position and entry to the listener
 * given at construction.
 */
package com.ralvozo.ui.videohistroy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.callback.ItemClickListener;
import com.app.utils.ImageLoaderUtils;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class CurriculumLogAdapter extends BindingRecyclerViewAdapter<CurriculumLogBean> {
    /**
     * May be null, in which case rows get no click handling at all.
     */
    private ItemClickListener itemClickListener;

    public CurriculumLogAdapter(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, CurriculumLogBean bean) {
        super.onBindBinding(binding, variableId, layoutRes, position, bean);
        ((TextView)binding.getRoot().findViewById(R.id.name_tv)).setText(StringUtils.fixNullStr(bean.title));
        ImageLoaderUtils.loadPhotoDetails(bean.image, (ImageView) binding.getRoot().findViewById(R.id.item_iv));

        // All three badges are hidden first because a recycled row keeps the visibility left by
        // the item it showed before.
        binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);

        // The trial flag takes precedence over purchase, so is_try=1 with is_buy=0 still shows
        // only the trial label; is_buy=1 with is_vip other than 1 keeps all three hidden from the
        // reset above.
        if (bean.is_try == 1) {
            binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
        } else if (bean.is_buy == 1) {//是否购买过
            if (bean.is_vip == 1) {//会员专享
                binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);

                binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.GONE);
            }
        } else {
            // Neither trial nor bought, so only the lock icon is shown.
            binding.getRoot().findViewById(R.id.try_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.vip_tv).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.lock_iv).setVisibility(View.VISIBLE);
        }

        if (itemClickListener != null) {
            // throttleFirst passes the first click and drops any others within the next second, so
            // a quick double tap triggers one callback.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                    .subscribe(o -> {
                        // The field is read again when the click arrives rather than when the row
                        // was bound.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(binding.getRoot(), position, bean);
                        }
                    });
        }
    }
}
