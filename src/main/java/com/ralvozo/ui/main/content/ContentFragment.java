/*
 * Shows two news list pages in a ViewPager2 and keeps a two-tab header in step with the current
 * page. initData builds one NewsListFragment per list type, passing "new" or "recommend" under the
 * "type" argument, and hands that list to ContentPagerAdapter. Swipes and tab clicks both write
 * selectedTab. Its observer restyles the header and moves the pager, so both paths end in one
 * handler.
 */
package com.ralvozo.ui.main.content;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvozo.binding.FragmentContentBinding;
import com.ralvozo.ui.main.content.news.NewsListFragment;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

import uni.UNI1E9A11C.R;

public class ContentFragment extends BaseFragment<FragmentContentBinding, ContentFragmentViewModel> {

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = new Bundle();

        // List order sets page positions: index 0 is the "new" list and index 1 the "recommend"
        // list, matching the 0 and 1 values the observer handles.
        viewModel.fragments = new ArrayList<>();
        NewsListFragment newsListFragment = new NewsListFragment();

        bundle.putString("type", "new");
        newsListFragment.setArguments(bundle);
        viewModel.fragments.add(newsListFragment);

        newsListFragment = new NewsListFragment();
        bundle = new Bundle();
        bundle.putString("type", "recommend");
        newsListFragment.setArguments(bundle);
        viewModel.fragments.add(newsListFragment);

        binding.viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(),getLifecycle(),viewModel.fragments));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Feeding swipes into selectedTab lets the observer restyle the header; its
                // setCurrentItem call then targets the page already shown.
                viewModel.selectedTab.setValue(position);
            }
        });
        // A limit of 1 keeps the neighbouring page created, so with only two pages both lists stay
        // alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.selectedTab.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Position 0 highlights the title in the theme colour at 20sp bold, dims the
                // subtitle at 16sp, and shows the tab indicator instead of the divider.
                if (integer == 0) {
                    binding.titleText.setTextColor(getResources().getColor(R.color.theme));
                    binding.subtitleText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    binding.titleText.getPaint().setFakeBoldText(true);
                    binding.subtitleText.getPaint().setFakeBoldText(false);
                    binding.divider.setVisibility(View.GONE);
                    binding.tabIndicator.setVisibility(View.VISIBLE);
                    binding.viewPager.setCurrentItem(integer);
                } else if (integer == 1) {
                    binding.titleText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                    binding.subtitleText.setTextColor(getResources().getColor(R.color.theme));
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    binding.titleText.getPaint().setFakeBoldText(false);
                    binding.subtitleText.getPaint().setFakeBoldText(true);
                    binding.divider.setVisibility(View.VISIBLE);
                    binding.tabIndicator.setVisibility(View.GONE);
                    binding.viewPager.setCurrentItem(integer);
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_content;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
