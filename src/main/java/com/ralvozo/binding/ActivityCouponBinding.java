/*
 * Holds the typed view references and the adapter and view-model slots for the coupon-list screen
 * layout, and offers static factories that build this binding through the data binding library.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * it to the component-taking overloads. Those overloads inflate or bind R.layout.activity_coupon
 * via ViewDataBinding and cast the result to this type. A concrete subclass implements the two
 * abstract setters, and the getters here just return what those setters stored.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvozo.ui.coupon.CouponAdapter;
import com.ralvozo.ui.coupon.CouponListViewModel;

import uni.UNI1E9A11C.R;

public abstract class ActivityCouponBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatButton reloadBtn;
    public final LinearLayoutCompat unuseCouponLayout;
    public final SmartRefreshLayout smartRefresh;
    public final Toolbar toolbar;
    public final TextView unuseCouponTv;
    /**
     * Set only through the subclass's setAdapter, so getAdapter returns null until that has run;
     * mViewModel below follows the same rule with setViewModel.
     */
    protected CouponAdapter mAdapter;
    protected CouponListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass may register
     * listeners on. The view arguments come already resolved from the inflated layout and are kept
     * in final fields.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , AppCompatButton reloadBtn
            , LinearLayoutCompat unuseCouponLayout
            , SmartRefreshLayout smartRefresh
            , Toolbar toolbar
            , TextView unuseCouponTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.reloadBtn = reloadBtn;
        this.unuseCouponLayout = unuseCouponLayout;
        this.smartRefresh = smartRefresh;
        this.toolbar = toolbar;
        this.unuseCouponTv = unuseCouponTv;
    }

    public abstract void setAdapter(CouponAdapter Adapter);

    public CouponAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setViewModel(CouponListViewModel ViewModel);

    public CouponListViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding the library creates for R.layout.activity_coupon is of this
        // type.
        return (ActivityCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityCouponBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the new view unattached, so the caller
        // places the root view itself.
        return (ActivityCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
    }

    @Deprecated
    public static ActivityCouponBinding bind(View view, Object component) {
        // Wraps a view already inflated from R.layout.activity_coupon instead of inflating a new
        // one.
        return (ActivityCouponBinding) ViewDataBinding.bind(component, view, R.layout.activity_coupon);
    }
}
