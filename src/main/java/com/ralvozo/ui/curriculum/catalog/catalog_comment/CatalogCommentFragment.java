/*
 * Comment tab page. It takes the lesson from the "intent_data" argument and wires pull-to-refresh
 * and load-more to the view model's page counter. It then turns the view model's refreshEvent
 * codes into finish calls on the refresh layout. setData lets the host switch to another lesson
 * and reload from the first page.
 */
package com.ralvozo.ui.curriculum.catalog.catalog_comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.binding.FragmentCatalogCommentBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

public class CatalogCommentFragment extends BaseFragment<FragmentCatalogCommentBinding, CatalogCommentFragmentViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_catalog_comment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null)
            viewModel.curriculumLog.set((CurriculumLogBean) getArguments().getSerializable("intent_data"));
        // The adapter gets the view model's click listener, so like taps reach commentLike; it is
        // also stored on the view model.
        binding.setAdapter(viewModel.commentAdapter = new CommentItemAdapter(viewModel.itemClickListener));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.get();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is increased before the request; the view model steps it back if the
            // load fails.
            viewModel.page++;
            viewModel.get();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, type -> {
            // Codes: 1 and 2 finish a refresh with success or failure, 3 finishes a refresh with
            // no more data, 4 and 5 finish a load-more with success or failure, and 6 finishes a
            // load-more with no more data. Other values are ignored.
            switch (type) {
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
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case 6:
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });
        // The retry button reloads from page 1, the same as a pull-to-refresh.
        binding.btnAction.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });
        viewModel.get();
    }

    /**
     * Replaces the log and reloads from page 1.
     */
    public void setData(CurriculumLogBean curriculumLog) {
        viewModel.curriculumLog.set(curriculumLog);
        viewModel.page = 1;
        viewModel.get();
    }
}
