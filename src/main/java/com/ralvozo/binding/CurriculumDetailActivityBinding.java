/*
 * Abstract binding for the curriculum detail screen. It holds final references to the app bar,
 * toolbar, back image, status bar and divider views, the refresh layout, the title, course and
 * teacher text views and the ViewPager2, and carries a CurriculumDetailViewModel that a subclass
 * sets. Static bind and inflate factories create it from R.layout.activity_curriculum_detail, and
 * the overloads without a component use the data binding default.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.qualero.ui.curriculum.CurriculumDetailViewModel;

import uni.UNI1E9A11C.R;

public abstract class CurriculumDetailActivityBinding extends ViewDataBinding  {

    /**
     * Each view field is final and assigned once in the constructor from the views it is given, so
     * a field can be null only if the caller passed null.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final View statusBar;
    @NonNull
    public final View divider;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView courseName;
    @NonNull
    public final TextView teacherName;
    @NonNull
    public final ViewPager2 pager;
    @Nullable
    protected CurriculumDetailViewModel mViewModel;

    protected CurriculumDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CoordinatorLayout coordinatorLayout
        , ImageView backImage
        , View statusBar
        , View divider
        , SmartRefreshLayout refreshLayout
        , TextView titleText
        , Toolbar toolbar
        , LinearLayoutCompat layoutContainer
        , TextView courseName
        , TextView teacherName
        , ViewPager2 pager
    ) {
        // The super call has to come first, because ViewDataBinding sets up the root and the local
        // field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backImage = backImage;
        this.statusBar = statusBar;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.pager = pager;
    }

    /**
     * The subclass is expected to store the model in mViewModel, which is what getViewModel
     * returns; it stays null until set.
     */
    public abstract void setViewModel(@Nullable CurriculumDetailViewModel ViewModel);

    @Nullable
    public CurriculumDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CurriculumDetailActivityBinding bind(@NonNull View view) {
        // Uses DataBindingUtil.getDefaultComponent() so that callers with no component of their
        // own still reach the same bind path.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurriculumDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CurriculumDetailActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Attaches to a view tree that was already inflated from activity_curriculum_detail and
        // casts the result to this type.
        return (CurriculumDetailActivityBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_curriculum_detail);
    }

    @NonNull
    @Deprecated
    public static CurriculumDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is used for layout parameters, and the new view is added to it only when
        // attachToRoot is true.
        return (CurriculumDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_curriculum_detail, root, attachToRoot, component);
    }

    @NonNull
    public static CurriculumDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CurriculumDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree is detached and has default layout
        // parameters.
        return (CurriculumDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_curriculum_detail, null, false, component);
    }

}
