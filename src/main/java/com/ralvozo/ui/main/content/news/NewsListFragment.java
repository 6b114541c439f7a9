/*
 * Shows one paged article list whose type comes from the "type" argument. Pull-to-refresh sets
 * page to 1 and load-more increments it before calling get. The view model answers with a
 * refreshState code, which this fragment maps to ending the refresh or load-more.
 */
package com.ralvozo.ui.main.content.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralvozo.binding.NewsListFragmentBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

public class NewsListFragment extends BaseFragment<NewsListFragmentBinding, NewsListFragmentViewModel> {


    @Override
    public void initData() {
        super.initData();
        // Arguments must be set, as ContentFragment does; without them this line throws.
        viewModel.type = getArguments().getString("type");
        binding.setAdapter(viewModel.adapter = new NewsListAdapter(viewModel.itemClick));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.get();
        });
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes 1 to 3 end a refresh (success, failure, no data) and 4 to 6 end a
                // load-more (success, failure, no more data); other values are ignored.
                switch (integer) {
                    case 1:
                        binding.refreshLayout.finishRefresh(true);
                        break;
                    case 2:
                        binding.refreshLayout.finishRefresh(false);
                        break;
                    case 3:
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                        break;
                    case 4:
                        binding.refreshLayout.finishLoadMore(true);
                        break;
                    case 5:
                        // Undoes the increment made before the failed request, e.g. loading page 3
                        // fails, page returns to 2, and the next load-more asks for 3 again.
                        viewModel.page--;
                        binding.refreshLayout.finishLoadMore(false);
                        break;
                    case 6:
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });
        viewModel.scrollPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The cast requires a StaggeredGridLayoutManager on the list; offset 0 puts the
                // item at the top edge.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) binding.recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(integer,0);
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.page = 1;
                viewModel.get();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running refresh or load-more animation when the page leaves the foreground.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_news_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
