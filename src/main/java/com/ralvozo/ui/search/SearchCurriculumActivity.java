/*
 * Course search list with pull-to-refresh and load-more. Refresh, the search button and every text
 * change reset viewModel.page to 1 and call get, while load-more increments page first, so the
 * view model learns which page to fetch from that field. autoRefresh starts the first load. The
 * activity turns the view model's integer states back into refresh-layout calls: 1 to 3 end a
 * refresh (success, failure, no data), and 4 to 6 end a load-more in the same way.
 */
package com.ralvozo.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralvozo.binding.SearchCurriculumActivityBinding;
import com.ralvozo.ui.main.curriculum.CurriculumListAdapter;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class SearchCurriculumActivity extends BaseActivity<SearchCurriculumActivityBinding, SearchCurriculumViewModel> {
    @Override
    public void initData() {
        super.initData();

        // Adds transparent spacing between rows, including after the last row.
        binding.recyclerView.addItemDecoration(new me.goldze.mvvmhabit.widget.decoration.SpacingItemDecorationBuilder(this)
                .setColorResource(android.R.color.transparent)
                .setHorizontalSpan(R.dimen.dp_20)
                .setShowLastLine(true)
                .build());
        //给RecyclerView设置适配器
        binding.setAdapter(viewModel.adapter = new CurriculumListAdapter(viewModel.itemClickListener));

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page is incremented before the request. If the request fails, the view model rolls
            // page back so the next load-more asks for the same page again.
            viewModel.page++;
            viewModel.get();
        });
        // This triggers the refresh listener above, so the first page loads with page 1.
        binding.refreshLayout.autoRefresh();//第一次进入触发自动刷新


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.searchTitle.setOnClickListener(view -> {
            finish();
        });

        //请求结果观察者
        viewModel.stateLiveData.observe(this, integer -> {
            // Codes outside 1 to 6 are ignored. Because stateLiveData is a SingleLiveEvent, each
            // code is acted on once.
            switch (integer) {
                case 1:
                    //请求成功
                    binding.refreshLayout.finishRefresh(true);
                    break;
                case 2:
                    //请求失败
                    binding.refreshLayout.finishRefresh(false);
                    break;
                case 3:
                    //数据为空
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                    break;
                case 4://加载更多请求成功的回调；
                    //请求成功
                    binding.refreshLayout.finishLoadMore(true);
                    break;
                case 5://加载更多请求失败的回调
                    //请求失败
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case 6://加载更多请求数据为空的回调
                    //数据为空
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });
        // The search button reloads page 1 using the keyword already stored by the text watcher.
        binding.searchButton.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is updated on every change, so typing searches as you type and
                // always starts again from page 1.
                viewModel.keyword = s.toString();
                viewModel.page = 1;
                viewModel.get();

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_curriculum;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
