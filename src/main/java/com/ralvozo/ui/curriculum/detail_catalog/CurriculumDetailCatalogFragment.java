/*
 * Shows the lesson list of a course and keeps the adapter's mold in step with the course data.
 * initData creates the adapter, stores it on the view model and binds it, then reads the
 * "intent_data" argument. setData can also be called later by the host to push fresh data. setData
 * does nothing unless the log list is non-empty.
 */
package com.ralvozo.ui.curriculum.detail_catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.binding.CurriculumDetailCatalogBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

public class CurriculumDetailCatalogFragment extends BaseFragment<CurriculumDetailCatalogBinding, CurriculumDetailCatalogFragmentViewModel> {
    @Override
    public void initData() {
        super.initData();
        // The same adapter instance goes to both the layout and the view model, so setData can
        // change its mold later.
        binding.setAdapter(viewModel.adapter = new CurriculumCatalogAdapter(viewModel.itemClickListener));
        viewModel.adapter.setMold(viewModel.mold.get());
        if (getArguments() != null) {
            CurriculumDetailDataBean data = (CurriculumDetailDataBean) getArguments().getSerializable("intent_data");
            setData(data);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.actionButton.setOnClickListener(v -> {
        });
    }

    /**
     * Must run after initData, because it uses viewModel.adapter, which initData creates. With
     * null data, or a null or empty log list, the current list is left unchanged.
     */
    public void setData(CurriculumDetailDataBean data) {
        if (data != null) {
            if (data.log != null && data.log.size() > 0) {
                // The mold is updated before updateData refills logs, so the rows rebuilt by that
                // refill use the new layout and badge rules.
                if (data.course != null && data.course.mold != viewModel.mold.get()) {
                    viewModel.mold.set(data.course.mold);
                    viewModel.adapter.setMold(viewModel.mold.get());
                }
                viewModel.updateData(data);
            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_curriculum_detail_catalog;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
