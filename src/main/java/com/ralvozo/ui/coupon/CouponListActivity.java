/*
 * Lists the coupons usable for one course and lets the user pick one or choose none. initData
 * reads the course id and any preselected coupon id from the extras. It wires refresh, load more
 * and the no-coupon option to the view model, then starts an automatic refresh. initViewObservable
 * turns the view model's integer events into the matching refresh layout finish calls.
 */
package com.ralvozo.ui.coupon;

import android.os.Bundle;

import com.ralvozo.bean.CouponBean;
import com.ralvozo.binding.ActivityCouponBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class CouponListActivity extends BaseActivity<ActivityCouponBinding, CouponListViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // getExtras must not be null here, so callers have to start this screen with extras.
        viewModel.courseId = getIntent().getExtras().getLong("intent_data");
        binding.unuseCouponTv.setOnClickListener(view -> {
            viewModel.unuseCoupon();
        });
        // Created after courseId is set and stored on the view model so the preselection below can
        // reach it.
        binding.setAdapter(viewModel.adapter = new CouponAdapter(viewModel.itemClickListener));
        binding.smartRefresh.setOnRefreshListener(refreshlayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        binding.smartRefresh.setOnLoadMoreListener(refreshlayout -> {
            viewModel.page++;
            viewModel.get();
        });
        // A missing extra reads as 0, which, like the 0 sent by unuseCoupon, means no coupon; only
        // positive ids become a placeholder selection holding just the id.
        long selectedId = getIntent().getExtras().getLong("pay_use_coupon");
        if (selectedId > 0) {
            viewModel.adapter.selectedCoupon = new CouponBean(selectedId);
        }
        // The no-coupon option shows the selected mark only when nothing was preselected.
        if (viewModel.adapter.selectedCoupon == null) {
            binding.unuseCouponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_selected, 0);
        } else {
            binding.unuseCouponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_unselect, 0);
        }
        // Triggers the refresh listener above, so the first request goes out with page 1.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, integer -> {
            switch (integer) {
                case 1:
                    binding.smartRefresh.finishRefresh(true);
                    break;
                case 2:
                    binding.smartRefresh.finishRefresh(false);
                    break;
                case 3:
                    binding.smartRefresh.finishRefreshWithNoMoreData();
                    break;
                case 4:
                    binding.smartRefresh.finishLoadMore(true);
                    break;
                case 5:
                    binding.smartRefresh.finishLoadMore(false);
                    break;
                case 6:
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    break;
            }
        });
        // Reload restarts from page 1 like a pull-to-refresh.
        binding.reloadBtn.setOnClickListener(view -> {
            viewModel.page = 1;
            viewModel.get();
        });
    }


}
