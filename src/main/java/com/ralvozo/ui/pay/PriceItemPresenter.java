/*
 * Binds each row of a price list and keeps track of one chosen price. On every bind, the row whose
 * item equals selectedPrice is drawn selected with white text, and every other row is drawn
 * unselected with a dark title and a grey price. A throttled tap on a row stores that item as
 * selectedPrice, rebinds the whole list, then reports the tap to the listener.
 */
package com.ralvozo.ui.pay;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.bean.PriceBean;
import com.ralvozo.callback.ItemClickListener;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import uni.UNI1E9A11C.R;

public class PriceItemPresenter extends BindingRecyclerViewAdapter<PriceBean> {

    private ItemClickListener listener;

    /**
     * 已选择的价格
     */
    public PriceBean selectedPrice;

    public PriceItemPresenter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, PriceBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        LinearLayoutCompat layoutCompat = binding.getRoot().findViewById(R.id.rl_item);
        AppCompatTextView titleTv = binding.getRoot().findViewById(R.id.price_title_tv);
        AppCompatTextView priceTv = binding.getRoot().findViewById(R.id.price_tv);

        // The match uses PriceBean.equals. While selectedPrice is still null, no row is drawn as
        // selected.
        if (selectedPrice != null && selectedPrice.equals(item)) {
            layoutCompat.setSelected(true);
            titleTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            priceTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));

        } else {
            layoutCompat.setSelected(false);
            titleTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black_222222));
            priceTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.gray_c7c7c7));
        }

        if (listener != null) {
            // throttleFirst passes only the first click in any 300 ms window, so a quick double
            // tap counts once. The click is only wired up when a listener was given to the
            // constructor.
            RxView.clicks(layoutCompat).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> {
                selectedPrice = item;
                // selectedPrice must be assigned before this call, so that the rebind redraws both
                // the old row and the new row with the updated highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(binding.getRoot().findViewById(R.id.rl_item), position, item);
                }
            });
        }

    }
}
