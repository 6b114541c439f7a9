/*
 * Hosts the watch-history screen. initData creates the adapter with the view model's click
 * listener, stores it in the view model and gives it to the binding before calling get, so the
 * list is attached before it is filled. The toolbar's navigation button closes the screen.
 */
package com.ralvozo.ui.videohistroy;

import android.os.Bundle;

import com.ralvozo.binding.CurriculumLogHistoryBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class CurriculumLogHistroyActivity extends BaseActivity<CurriculumLogHistoryBinding, CurriculumLogHistroyViewModel> {
    @Override
    public void initData() {
        super.initData();
        binding.setAdapter(viewModel.adapter = new CurriculumLogAdapter(viewModel.itemClickListener));
        viewModel.get();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_curriculum_log_histroy;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
