/*
 * Shows the course description: the HTML in course.content is rendered in a WebView with a dark
 * theme. The content comes from the "intent_data" argument in initData, or later from the host
 * through setData. Both paths stop early if the binding has no webView.
 */
package com.ralvozo.ui.curriculum.detail_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.binding.FragmentCurriculumDetailInfoBinding;
import com.app.utils.WebViewUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

public class CurriculumDetailInfoFragment extends BaseFragment<FragmentCurriculumDetailInfoBinding, CurriculumdetailInfoViewModel> {
    @Override
    public void initData() {
        super.initData();
        // Without a webView there is nothing to set up, so the argument data is skipped too.
        if (binding.webView == null) {
            return;
        }
        WebViewUtils.initWebViewDarkTheme(binding.webView);
        if (getArguments() != null && getArguments().getSerializable("intent_data") != null) {
            CurriculumDetailDataBean data = (CurriculumDetailDataBean) getArguments().getSerializable("intent_data");
            setData(data);
        }
    }

    public void setData(CurriculumDetailDataBean data) {
        if (data != null && data.course != null && data.course.content != null) {
            if (binding.webView == null) {
                return;
            }
            // The HTML is loaded as a string with UTF-8 encoding, and no history URL is recorded.
            binding.webView.loadDataWithBaseURL(null, data.course.content, "text/html", "UTF-8", null);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_curriculum_detail_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
