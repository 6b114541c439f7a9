/*
 * Hosts a paged, pull-to-refresh list backed by FeedBackViewModel. initData reads an id from the
 * launching intent and builds the list adapter with the view model's click listener. It wires
 * refresh and load-more gestures to a page change followed by viewModel.get(), then starts an
 * automatic refresh. initViewObservable turns the view model's integer uiEvent codes into the
 * matching finish calls on the refresh layout, so the indicator stops only once the view model
 * reports a result.
 */
package com.ralvozo.ui.feedback;

import android.os.Bundle;

import com.ralvozo.binding.FeedbackDetailBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class FeedBackDetailActivity extends BaseActivity<FeedbackDetailBinding, FeedBackViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Extras can be missing when the activity is started without a bundle; feedbackId then
        // keeps its default of 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.feedbackId = getIntent().getExtras().getLong("intent_data");
        }

        // The adapter is created here, after the view model exists, so it can be given
        // viewModel.itemClickListener; the same instance is also stored on the view model.
        binding.setAdapter(viewModel.adapter = new FeedBackListAdapter(viewModel.itemClickListener));
        // Refresh resets to page 1, so onResult clears the list before adding; load-more steps the
        // page, e.g. from 2 to 3, and the result is appended.
        binding.refreshLayout.setOnRefreshListener(it -> {
            viewModel.page = 1;
            viewModel.get();
        });
        binding.refreshLayout.setOnLoadMoreListener(it -> {
            viewModel.page++;
            viewModel.get();
        });
        // autoRefresh fires the refresh listener above, so the first page loads without a gesture.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Codes outside these six leave the refresh layout untouched.
        viewModel.uiEvent.observe(this, code -> {
            switch (code) {
                case FeedBackViewModel.REFRESH_FINISH:
                    binding.refreshLayout.finishRefresh(true);
                    break;
                case FeedBackViewModel.REFRESH_FAIL:
                    binding.refreshLayout.finishRefresh(false);
                    break;
                case FeedBackViewModel.REFRESH_NO_MORE_DATA:
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    break;
                case FeedBackViewModel.LOAD_MORE_FINISH:
                    binding.refreshLayout.finishLoadMore(true);
                    break;
                case FeedBackViewModel.LOAD_MORE_FAIL:
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case FeedBackViewModel.LOAD_MORE_NO_MORE_DATA:
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });

        // Reloads the first page the same way a pull-to-refresh does, but without the refresh
        // animation.
        binding.button.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
