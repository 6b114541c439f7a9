/*
 * Binds coupon rows and marks the row equal to selectedCoupon as selected. When a listener is
 * given, throttled taps on enabled coupons are forwarded to it after the tapped coupon is recorded
 * as selected.
 */
package com.ralvozo.ui.coupon;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.CouponBean;
import com.ralvozo.callback.ItemClickListener;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class CouponAdapter extends BindingRecyclerViewAdapter<CouponBean> {
    private ItemClickListener itemClickListener;
    /**
     * Set from outside before binding to preselect a coupon, and overwritten on each accepted tap.
     */
    public CouponBean selectedCoupon;

    public CouponAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, CouponBean item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        ImageView iv = binding.getRoot().findViewById(R.id.select_iv);
        // Compared with CouponBean.equals, so a null selection leaves every row unselected.
        if (item.equals(selectedCoupon)) {
            iv.setImageResource(R.mipmap.ic_selected);
        } else {
            iv.setImageResource(R.mipmap.ic_unselect);
        }
        if (itemClickListener != null) {
            // A new click subscription is made each time a row is bound; throttleFirst drops
            // repeat taps within one second.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.getRoot().findViewById(R.id.rl_item))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        // Taps on coupons whose enable is not 1 are ignored and change nothing.
                        if (item.enable == 1) {
                            selectedCoupon = item;
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(binding.getRoot().findViewById(R.id.rl_item), position, item);
                            }
                        }
                    });
        }
    }
}
