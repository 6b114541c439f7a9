/*
 * Hosts the all-courses screen, with a scaling banner pager on top and a two-page pager of course
 * lists below, both tied to one shared view model. A pull-to-refresh only reloads the banners
 * through the view model. The view model answers with a banner event that refills the adapter and
 * a status code that closes the refresh. Tab clicks and page swipes both write the selected index
 * into the view model's tab event, and one observer restyles the tabs and moves the pager, so the
 * two stay in step.
 */
package com.ralvozo.ui.main.curriculum;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.ralvozo.binding.FragmentCurriculumBinding;
import com.ralvozo.ui.main.content.ContentPagerAdapter;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ScreenUtils;

import uni.UNI1E9A11C.R;

/**
 * 全部课程
 */
public class CurriculumFragment extends BaseFragment<FragmentCurriculumBinding, CurriculumFragmentViewModel> {


    CurriculumBannerAdapter adapter;

    @Override
    public void initData() {
        super.initData();

        IndicatorView indicatorView = new IndicatorView(getContext())
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        // The adapter is built here and later refilled by the banner observer from the view
        // model's banner list.
        adapter = new CurriculumBannerAdapter(viewModel);
        // The indicator, the scale transition and two 20dp page margins are set on the banner
        // before the adapter is attached.
        binding.banner.setIndicator(indicatorView)
                .addPageTransformer(new ScaleInTransformer())
                .setPageMargin(ScreenUtils.dip2px(getContext(), 20), ScreenUtils.dip2px(getContext(), 20))
                .setAdapter(adapter);

        Bundle bundle;
        // The list pages live in the view model's list. The mold argument 0 makes that list send
        // no mold parameter, while 1 sends mold=1 with each request.
        viewModel.fragments = new ArrayList<>();
        CurriculumListFragment curriculumListFragment = new CurriculumListFragment();
        bundle = new Bundle();
        bundle.putInt("mold", 0);
        curriculumListFragment.setArguments(bundle);
        viewModel.fragments.add(curriculumListFragment);

        curriculumListFragment = new CurriculumListFragment();
        bundle = new Bundle();
        bundle.putInt("mold", 1);
        curriculumListFragment.setArguments(bundle);
        viewModel.fragments.add(curriculumListFragment);

        binding.viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), getLifecycle(), viewModel.fragments));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes feed the same tab event as the tab clicks, so the observer below handles
                // both.
                viewModel.tabIndex.setValue(position);
            }
        });

        // Keeps the neighbouring page built; with only two pages, that covers both lists.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(0);


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.get();
        });
        // Starts the refresh and fires the listener above, so the banners load once when the
        // screen opens.
        binding.refreshLayout.autoRefresh();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tabIndex.observe(this, integer -> {
            // Index 0 highlights the second text view and shows the second underline view, and
            // index 1 swaps them; other values change nothing.
            if (integer == 0) {
                binding.tvSecond.setTextColor(getResources().getColor(R.color.theme));
                binding.tvFirst.setTextColor(getResources().getColor(R.color.black_222222));

                binding.secondView.setVisibility(View.VISIBLE);
                binding.firstView.setVisibility(View.GONE);

                binding.viewPager.setCurrentItem(integer);
            } else if (integer == 1) {
                binding.tvSecond.setTextColor(getResources().getColor(R.color.black_222222));
                binding.tvFirst.setTextColor(getResources().getColor(R.color.theme));

                binding.secondView.setVisibility(View.GONE);
                binding.firstView.setVisibility(View.VISIBLE);

                binding.viewPager.setCurrentItem(integer);
            }
        });


        viewModel.refreshEvent.observe(this, integer -> {
            // Codes 1 to 3 end a refresh as success, failure or no more data, and 4 to 6 end a
            // load-more the same way; other values do nothing.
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

        // Each banner load replaces the adapter content with the view model's current banner list,
        // which may be empty.
        viewModel.bannerLoadEvent.observe(this, v -> adapter.replaceData(viewModel.banners));
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_curriculum;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
