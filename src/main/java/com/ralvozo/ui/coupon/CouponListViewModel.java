/*
 * Loads coupons for a course page by page and reports each outcome as an integer event for the
 * activity's refresh layout. get builds the request from page and courseId, replaces the list on
 * page 1 and appends otherwise. Choosing a coupon, or none, sends its id on the pay_use_coupon
 * channel and closes the screen.
 */
package com.ralvozo.ui.coupon;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CouponApi;
import com.ralvozo.bean.CouponBean;
import com.ralvozo.callback.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class CouponListViewModel extends BaseViewModel {
    /**
     * One-based page number; the activity sets it to 1 before a refresh and increments it before a
     * load more.
     */
    public int page = 1;

    public ObservableList<CouponBean> coupons = new ObservableArrayList<>();
    /**
     * Only taps on the row view itself select a coupon.
     */
    public ItemClickListener<CouponBean> itemClickListener = (view, position, item) -> {
        if (view.getId() == R.id.rl_item) {
            useCoupon(item);
        }
    };
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_coupon);
    // 1/2/3: refresh succeeded/failed/no more data; 4/5/6: load more succeeded/failed/no more data
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> refreshEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public long courseId;
    public CouponAdapter adapter;

    public CouponListViewModel(@NonNull Application application) {
        super(application);
    }

    public void get() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("limit", 20 + "");
        params.put("course_id", courseId + "");
        ApiClient.getInstance().create(CouponApi.class)
                .coupon_get(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {

                    // Page 1 clears first so a refresh replaces rather than appends; an empty page
                    // reports no more data (3 or 6) instead of success.
                    if (page == 1) {
                        coupons.clear();
                        if (model.getData() == null || model.getData().size() == 0) {
                            refreshEvent.setValue(3);
                        } else {
                            refreshEvent.setValue(1);
                        }
                    } else {
                        if (model.getData() == null || model.getData().size() == 0) {
                            refreshEvent.setValue(6);
                        } else {
                            refreshEvent.setValue(4);
                        }
                    }
                    // A null data list adds nothing, but the event above has already been sent.
                    if (model.getData() != null) {
                        coupons.addAll(model.getData());
                    }
                }, throwable -> {
                    // The cast expects the error to arrive as a ResponseThrowable from
                    // exceptionTransformer.
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    if (page == 1) {
                        refreshEvent.setValue(2);
                    } else {
                        // Rolls back the increment so the next load more asks for the same page
                        // again; for example a failed page 3 sets page back to 2, and the next
                        // load more retries 3.
                        page--;
                        refreshEvent.setValue(5);
                    }
                });
    }

    public void unuseCoupon() {
        // Sends 0 to mean no coupon, matching the activity's rule that only ids above 0 count as a
        // selection.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().send(0L, "pay_use_coupon");
        finish();
    }

    public void useCoupon(CouponBean item) {
        me.goldze.mvvmhabit.bus.Messenger.getDefault().send(item.coupon_id, "pay_use_coupon");
        finish();
    }
}
