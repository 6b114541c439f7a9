/*
 * Holds the single WebView of the curriculum detail info fragment layout and offers static
 * factories that inflate or bind R.layout.fragment_curriculum_detail_info through ViewDataBinding.
 * The overloads without a component forward DataBindingUtil's default component to the
 * component-taking ones, which do the inflation and cast the result to this type. It declares no
 * data variables, so nothing is bound to the WebView here.
 */
package com.ralvozo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import uni.UNI1E9A11C.R;

public abstract class FragmentCurriculumDetailInfoBinding extends ViewDataBinding {
    public final WebView webView;

    /**
     * The WebView comes already found in the inflated layout and is kept in a final field.
     */
    protected FragmentCurriculumDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static FragmentCurriculumDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCurriculumDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCurriculumDetailInfoBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurriculumDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCurriculumDetailInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_detail_info, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentCurriculumDetailInfoBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false leave the view unattached for the caller to add.
        return (FragmentCurriculumDetailInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_curriculum_detail_info, null, false, component);
    }

    @Deprecated
    public static FragmentCurriculumDetailInfoBinding bind(View view, Object component) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return (FragmentCurriculumDetailInfoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_curriculum_detail_info);
    }
}
