/*
 * Binds a curriculum screen to a CurriculumFragmentViewModel, and wires only three click commands:
 * search, course tab and article tab. No observables are registered, so a rebind comes only from
 * setViewModel or invalidateAll. executeBindings then reads the commands and attaches them when
 * bit 2 (view model) or bit 4 (full rebind) is set. The adapter setter stores its value without
 * marking a bit or asking for a rebind, and executeBindings never reads it.
 */
package com.ralvozo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.ralvozo.ui.main.curriculum.CurriculumFragmentViewModel;
import com.ralvozo.ui.main.curriculum.CurriculumListAdapter;

import uni.UNI1E9A11C.R;

public class CurriculumFragmentBinding extends FragmentCurriculumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long mDirtyFlags;

    public CurriculumFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots: 0–3 are tagged views and 4–10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass is given 0 observables and nothing here calls
        // updateRegistration.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, because the single mask in executeBindings is 6 = 4 | 2.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable CurriculumListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setAdapter((CurriculumListAdapter) variable);
        } else if (3 == variableId) {
            this.setViewModel((CurriculumFragmentViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CurriculumFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private CurriculumFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The 0 is the observable count. binds[0], the SmartRefreshLayout, is also stored as
        // refreshLayout and has its tag cleared below.
        super(bindingComponent, root, 0,
                (AppBarLayout) binds[4],
                (Banner) binds[6],
                (TextView) binds[5],
                (View) binds[9],
                (View) binds[8],
                (SmartRefreshLayout) binds[0],
                (LinearLayoutCompat) binds[7],
                (TextView) binds[3],
                (TextView) binds[2],
                (ViewPager2) binds[10]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) binds[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CurriculumFragmentViewModel viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelArticleTabCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCourseTabCommand = null;

        // 6 = 4 | 2, so the outer test and dirtyFlagsViewModel check the same bits.
        long dirtyFlagsViewModel = dirtyFlags & 6L;
        if ((dirtyFlags & 6L) != 0L) {
            if (dirtyFlagsViewModel != 0L) {
                // The members read are articleTabClick, searchClick and courseTabClick; the
                // neighbouring comments give other names.
                if (viewModel != null) {
                    // read viewModel.articleTabCommand
                    viewModelArticleTabCommand = viewModel.articleTabClick;
                    // read viewModel.searchCommand
                    viewModelSearchCommand = viewModel.searchClick;
                    // read viewModel.courseTabCommand
                    viewModelCourseTabCommand = viewModel.courseTabClick;
                }
            }


        }

        // batch finished
        if ((dirtyFlags & 6L) != 0L) {
            // rootLayout (the search bar) receives searchClick, tvSecond (tab 0) courseTabClick and
            // tvFirst (tab 1) articleTabClick. With no view model, each receives null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelSearchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFirst, viewModelArticleTabCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSecond, viewModelCourseTabCommand, false);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings take binds slots 4–10, after the tagged views 0–3.
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.et_keyword, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.iv_video, 8);
        sViewsWithIds.put(R.id.iv_audio, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
}
