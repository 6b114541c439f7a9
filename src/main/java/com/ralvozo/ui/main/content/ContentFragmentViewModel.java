/*
 * Holds the page list and the selected-tab event for the content screen, with binding commands for
 * search and the two tab headers.
 */
package com.ralvozo.ui.main.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralvozo.ui.search.SearchActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ContentFragmentViewModel extends BaseViewModel {
    /**
     * Filled by the fragment's initData; the pager adapter reads this same list.
     */
    public List<BaseFragment> fragments;

    public ContentFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Current tab index: these clicks and pager swipes in the fragment both write 0 or 1, and the
     * fragment observes it.
     */
    public SingleLiveEvent<Integer> selectedTab = new SingleLiveEvent<>();

    //跳转搜索
    public BindingCommand searchClick = new BindingCommand<>(() -> {
        startActivity(SearchActivity.class);
    });

    //点击新的
    public BindingCommand newTabClick = new BindingCommand<>(() -> {
        selectedTab.setValue(0);
    });

    //点击推荐的
    public BindingCommand recommendTabClick = new BindingCommand<>(() -> {
        selectedTab.setValue(1);
    });
}
