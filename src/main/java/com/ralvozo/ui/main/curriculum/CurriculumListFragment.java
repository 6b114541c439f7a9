/*
 * Shows one page of the course list, with its filter taken from the mold argument set by the
 * hosting fragment. Loading follows the view model's page counter: the action button resets it to
 * 1, load-more increments it, and get runs after each change. This fragment turns the status codes
 * from get into refresh-layout endings.
 */
package com.ralvozo.ui.main.curriculum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralvozo.binding.CurriculumListFragmentBinding;

import me.goldze.mvvmhabit.widget.decoration.SpacingItemDecorationBuilder;
import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

/**
 * 课程列表
 */
public class CurriculumListFragment extends BaseFragment<CurriculumListFragmentBinding, CurriculumListFragmentViewModel> {

    @Override
    public void onPause() {
        super.onPause();
        // Closes any load-more still showing when the page is left, so its indicator does not stay
        // open.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.refreshEvent.observe(this, integer -> {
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
                    binding.refreshLayout.finishLoadMore(false);
                    break;
                case 6:
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    break;
            }
        });

        // mold must be read before the first get at the end of this method, since it decides
        // whether the request carries a mold parameter.
        viewModel.mold = getArguments().getInt("mold");
        binding.actionButton.setOnClickListener(v -> {
            viewModel.page = 1;
            viewModel.get();
        });

        binding.recyclerView.addItemDecoration(
                new SpacingItemDecorationBuilder(getContext())
                        .setColorResource(android.R.color.transparent)
                        .setHorizontalSpan(R.dimen.dp_20)
                        .setShowLastLine(true).build()
        );
        binding.setAdapter(viewModel.adapter = new CurriculumListAdapter(viewModel.itemClickEvent));
        // The page is advanced before the request. If that page fails, the view model steps it
        // back, so the next attempt asks for the same page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            viewModel.page++;
            viewModel.get();
        });

        viewModel.get();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_curriculum_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
