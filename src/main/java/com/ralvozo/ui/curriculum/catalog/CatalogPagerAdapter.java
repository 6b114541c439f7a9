/*
 * Supplies ViewPager2 pages from the fragment list given at construction, where a page's position
 * is its index in that list. A null list gives zero pages.
 */
package com.ralvozo.ui.curriculum.catalog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CatalogPagerAdapter extends FragmentStateAdapter {


    private List<BaseFragment> fragments;

    public CatalogPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<BaseFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance at this index; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
