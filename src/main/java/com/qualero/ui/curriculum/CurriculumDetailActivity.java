/*
 * Shows the detail screen for one course. The course id comes from the launching intent, and two
 * pages (info and catalog) are built in a ViewPager2 before the ViewModel loads the detail. Each
 * load ends with refreshFinished, whether it succeeded or failed. Its observer stops the
 * pull-to-refresh spinner and pushes the loaded bean into both page fragments and the header
 * image. tabSelection links the tab labels and the pager in both directions. Collapsing the app
 * bar switches the toolbar and its share icon between a transparent style and an opaque one.
 */
package com.qualero.ui.curriculum;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvozo.binding.CurriculumDetailActivityBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.ui.curriculum.detail_catalog.CurriculumDetailCatalogFragment;
import com.ralvozo.ui.curriculum.detail_info.CurriculumDetailInfoFragment;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.ShareHelper;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

/**
 * <pre>
 *     desc   : 课程详情页
 * </pre>
 */
public class CurriculumDetailActivity extends
        BaseActivity<CurriculumDetailActivityBinding, CurriculumDetailViewModel> {

    /**
     * Created on the first share and then reused; its listener reports a completed share back to
     * the ViewModel.
     */
    ShareHelper shareHelper;
    /**
     * Null until onCreateOptionsMenu runs, so the offset listener has to check it before styling
     * the share icon.
     */
    Menu menu;

    /**
     * Kept so the refreshFinished observer can hand new data to the same fragment instances that
     * the pager shows.
     */
    CurriculumDetailInfoFragment curriculumDetailInfoFragment;
    CurriculumDetailCatalogFragment curriculumDetailCatalogFragment;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_curriculum_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // courseId must be set before initViewPager, because initViewPager immediately calls
            // viewModel.get(), which sends courseId as course_id.
            viewModel.courseId = getIntent().getStringExtra("intent_data");
        }
        initViewPager();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Value 0 selects the info tab and 1 the catalog tab, highlighting the chosen label with
        // the theme colour; any other value is ignored.
        viewModel.tabSelection.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable Integer integer) {
                if (integer == 0) {
                    binding.divider.setVisibility(View.VISIBLE);
                    binding.statusBar.setVisibility(View.GONE);
                    binding.teacherName.setTextColor(getResources().getColor(R.color.theme));
                    binding.courseName.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                    binding.pager.setCurrentItem(integer);
                } else if (integer == 1) {
                    binding.divider.setVisibility(View.GONE);
                    binding.statusBar.setVisibility(View.VISIBLE);
                    binding.teacherName.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                    binding.courseName.setTextColor(getResources().getColor(R.color.theme));
                    binding.pager.setCurrentItem(integer);
                }
            }
        });
        // Fires after both success and failure; a failed load leaves detailData at its previous
        // value, so the fragments receive the old bean again, or nothing if no load has succeeded
        // yet.
        viewModel.refreshFinished.observe(this, integer -> {
            binding.refreshLayout.finishRefresh();
            if (viewModel.detailData.get() != null) {
                if (curriculumDetailInfoFragment != null)
                    curriculumDetailInfoFragment.setData(viewModel.detailData.get());

                if (curriculumDetailCatalogFragment != null)
                    curriculumDetailCatalogFragment.setData(viewModel.detailData.get());

                if (viewModel.detailData != null && viewModel.detailData.get().course != null) {
                    ImageLoaderUtils.loadPhotoDetails(viewModel.detailData.get().course.image, binding.backImage);
                }
            }
        });

        //listen the changes of offset
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Pixel size of the dp_200 dimension, compared with -verticalOffset, which grows from
            // 0 as the bar collapses.
            private float threshold = getResources().getDimension(R.dimen.dp_200);
            // The state the bar and its menu were last styled for: restyling the menu requests a layout, which
            // reports the offset again, so only a change of state restyles.
            private Boolean styled;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // While the menu is null, state stays null and never equals styled, so every
                // offset restyles the toolbar. Once the menu exists, the first call differs from
                // the stored null and also styles the share icon. For example, with a threshold of
                // 525 px and an offset of -600, state is true and the collapsed style is applied
                // once.
                Boolean state = menu == null ? null : -verticalOffset > threshold;
                if (state != null && state.equals(styled)) return;
                styled = state;
                // Collapsed past the image: opaque toolbar, visible title and dark icons, or white
                // ones in the dark theme.
                if (-verticalOffset > threshold) {
                    // 图片以下区域有可视化

                    binding.toolbar.setBackgroundResource(R.color.color_activity_bg);
                    binding.titleText.setAlpha(1f);

                    if (viewModel.darkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
                    }

                    if (menu != null) {
                        // Assumes the share action is the first item of menu_share.
                        menu.getItem(0).setIcon(R.mipmap.ic_share_i_black);
                    }
                } else {
                    // 图片以下区域无可视化
                    binding.titleText.setAlpha(0f);
                    // Still over the image: transparent toolbar, hidden title and light icons.
                    binding.toolbar.setBackgroundResource(android.R.color.transparent);

                    if (viewModel.darkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                    }

                    if (menu != null) {
                        MenuItem item = menu.getItem(0);
                        if (viewModel.darkTheme) {
                            item.setIcon(R.mipmap.ic_share_i_w);
                        } else {
                            item.setIcon(R.mipmap.ic_share_i);
                        }
                    }
                }
            }
        });

        // The toolbar title is blanked so that only titleText shows; setSupportActionBar makes
        // onCreateOptionsMenu inflate into this toolbar.
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initViewPager() {
        Bundle bundle = new Bundle();
        // On a fresh start detailData is still null here, so the fragments get their data later
        // through setData. After a configuration change, the retained ViewModel already holds the
        // bean.
        bundle.putSerializable("intent_data", viewModel.detailData.get());
        // The list is stored in the ViewModel and the adapter serves these same instances, in tab
        // order: info at 0, catalog at 1. After a configuration change the pager shows the pages
        // that the fragment manager restored, tagged "f" + position, so those are kept instead.
        viewModel.fragments = new ArrayList<>();
        curriculumDetailInfoFragment = (CurriculumDetailInfoFragment) getSupportFragmentManager().findFragmentByTag("f0");
        if (curriculumDetailInfoFragment == null) curriculumDetailInfoFragment = new CurriculumDetailInfoFragment();
        curriculumDetailInfoFragment.setArguments(bundle);
        viewModel.fragments.add(curriculumDetailInfoFragment);

        curriculumDetailCatalogFragment = (CurriculumDetailCatalogFragment) getSupportFragmentManager().findFragmentByTag("f1");
        if (curriculumDetailCatalogFragment == null) curriculumDetailCatalogFragment = new CurriculumDetailCatalogFragment();
        // Each fragment gets its own Bundle rather than sharing the first one.
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("intent_data", viewModel.detailData.get());
        curriculumDetailCatalogFragment.setArguments(bundle1);
        viewModel.fragments.add(curriculumDetailCatalogFragment);

        binding.pager.setAdapter(new CurriculumDetailPagerAdapter(getSupportFragmentManager(),
                getLifecycle(), viewModel.fragments));
        // Swiping sets tabSelection, and its observer restyles the tab labels.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewModel.tabSelection.setValue(position);
            }
        });
        // With two pages, a limit of 1 keeps both fragments created, so setData reaches the
        // catalog page even before it is shown.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setCurrentItem(0);
        //刷新监听
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull reloads the detail, and refreshFinished ends the spinner.
            viewModel.get();
        });
        viewModel.get();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Stored so the app bar offset listener can swap the share icon later.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Taps before the course has loaded are ignored.
            if (viewModel.detailData.get() != null && viewModel.detailData.get().course != null) {

                // The callback is built for the current activity and stored on the ViewModel so
                // its onDestroy can remove it from MemberManager; the one from an earlier tap is
                // removed first.
                MemberManager.getInstance().remove(viewModel.memberCallback);
                // Builds the share link from a device code, the member id and the course id. It
                // then shares that link with the course image, title and description, anchored on
                // refreshLayout.
                viewModel.memberCallback = member -> {
                            StringBuffer bf = new StringBuffer();
                            bf.append("https://api.course-share.example/api/third/course.html")
                                    .append("?device=2")// 设备
                                    .append("&uid=" + member.getId())// 用户ID
                                    .append("&course_id=" + viewModel.detailData.get().course.id);

                            if (shareHelper == null) {
                                shareHelper = new ShareHelper(this);
                                shareHelper.setUmShareListener(new CurriculumDetailShareListener(this));
                            }

                            shareHelper.share(binding.refreshLayout,
                                    bf.toString(),
                                    viewModel.detailData.get().course.image,
                                    viewModel.detailData.get().course.title,
                                    viewModel.detailData.get().course.desc);
                        };
                // The member is looked up by the stored member id, and the share runs in the
                // callback once MemberManager delivers it.
                MemberManager.getInstance().select(SpUtilsHolder.memberId(), viewModel.memberCallback);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running refresh animation when the screen leaves the foreground.
        binding.refreshLayout.finishRefresh();
    }
}
