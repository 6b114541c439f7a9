/*
 * Hands a fixed list of already-built fragments to ViewPager2 by position; the page count is the
 * list size, or 0 if the list is null.
 */
package com.qualero.ui.curriculum;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * <pre>
 *     desc   : ViewPager2适配器
 * </pre>
 */
public class CurriculumDetailPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    public CurriculumDetailPagerAdapter(
            FragmentManager fragmentManager,
            Lifecycle lifecycle,
            List<BaseFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance instead of a new fragment, so the activity's references
        // point at the pages actually shown; position must lie within the list.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
