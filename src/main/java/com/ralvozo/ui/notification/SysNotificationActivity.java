/*
 * Lists system notifications with pull-to-refresh and load-more. initData builds the adapter and
 * stores it on the view model, then sends a refresh back to page 1 and a load-more to the next
 * page before calling viewModel.get(). It finishes by triggering the first refresh. The view model
 * reports outcomes as refreshState codes 1 to 6, which initViewObservable turns into the matching
 * finish call on the refresh layout.
 */
package com.ralvozo.ui.notification;

import android.os.Bundle;

import com.ralvozo.binding.SysNotificationBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class SysNotificationActivity extends BaseActivity<SysNotificationBinding, SysNotificationViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sys_notification;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // The adapter receives the view model's listener, so row taps and deletions are handled in
        // SysNotificationViewModel.
        binding.setAdapter(viewModel.adapter = new SysNotificationAdapter(viewModel.itemClickListener));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.get();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; SysNotificationViewModel.get steps it back
            // if that page fails.
            viewModel.page++;
            viewModel.get();
        });

        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshState.observe(this, integer -> {
            switch (integer) {
                case 1: // 刷新成功
                    binding.refreshLayout.finishRefresh(true);
                    break;

                case 2: // 刷新失败
                    binding.refreshLayout.finishRefresh(false);
                    break;

                case 3: // 刷新无数据
                    // The no-more-data variants also stop the layout from offering further
                    // load-more.
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    break;

                case 4: // 加载成功
                    binding.refreshLayout.finishLoadMore(true);
                    break;

                case 5: // 加载失败
                    binding.refreshLayout.finishLoadMore(false);
                    break;

                case 6: // 加载无数据
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });

        // This button reloads from the first page, the same as a pull-to-refresh.
        binding.button.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });
    }
}
