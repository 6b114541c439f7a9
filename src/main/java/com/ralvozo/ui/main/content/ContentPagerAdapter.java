/*
 * Serves a prebuilt list of fragments to a ViewPager2, one page per list entry.
 */
package com.ralvozo.ui.main.content;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ContentPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;
    public ContentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,List<BaseFragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance at this position instead of building one, so pages keep
        // the arguments the caller set.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of a crash.
        return fragments==null?0:fragments.size();
    }
}
