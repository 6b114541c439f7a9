/*
 * Screen listing reply notifications for articles or courses, with CommentListViewModel doing the
 * loading. initData reads the source type from the intent, sets the title, builds the adapter and
 * starts the first load. Pull-to-refresh resets page to 1 and load-more advances it before each
 * get(). initViewObservable maps the view model's uiEvent codes back onto the refresh layout.
 */
package com.ralvozo.ui.comment;

import android.os.Bundle;

import com.ralvozo.binding.CommentListBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class CommentListActivity extends BaseActivity<CommentListBinding, CommentListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Extra "intent_data" selects the source, 1 for article replies and 2 for course
            // replies; when it is absent, the view model default is kept.
            viewModel.sourceType = getIntent().getExtras().getInt("intent_data", viewModel.sourceType);
        }
        // Any other source value leaves the default title text.
        if (viewModel.sourceType == 1) {
            viewModel.title.set("文章回复");
        } else if (viewModel.sourceType == 2) {
            viewModel.title.set("课程回复");
        }

        // The adapter is stored on the view model as well as bound, and it is built with the view
        // model's listener so delete clicks reach the view model.
        binding.setAdapter(viewModel.adapter = new CommentAdapter(viewModel.itemListener));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        // Load-more increments page before the request; a failure (event 5) steps it back.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.get();
        });
        // autoRefresh fires the refresh listener above, which loads page 1.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        //请求网络结束
        viewModel.uiEvent.observe(this, changeType -> {
            // Codes 1 to 3 end a refresh (success, failure, no data), and codes 4 to 6 end a
            // load-more (success, failure, no more data).
            switch (changeType) {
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
                    // Undoes the load-more increment so the next attempt asks for the same page:
                    // if page 3 fails, page returns to 2, and the next load-more asks for 3 again.
                    viewModel.page--;
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case 6:
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });

        // The action button reloads from the first page, the same as pull-to-refresh.
        binding.actionButton.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });

    }
}
