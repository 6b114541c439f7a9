package com.ralvozo.ui.main.curriculum;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralvozo.bean.BannerBean;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.search.SearchCurriculumActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.b.a.b;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.d.d_2;
import me.goldze.mvvmhabit.d.f_2;
import me.goldze.mvvmhabit.d.i_2;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * 全部课程
 */
public class CurriculumFragmentViewModel extends BaseViewModel {

    /**
     * 0 selects the first list page and 1 the second; written by the tab clicks and by page
     * swipes.
     */
    public me.goldze.mvvmhabit.c.e.a<Integer> tabIndex = new me.goldze.mvvmhabit.c.e.a();
    public b courseTabClick = new b(() -> tabIndex.setValue(0));
    public b articleTabClick = new b(() -> tabIndex.setValue(1));

    public ArrayList<BannerBean> banners;
    public me.goldze.mvvmhabit.c.e.a bannerLoadEvent = new me.goldze.mvvmhabit.c.e.a();

    public List<BaseFragment> fragments;

    public me.goldze.mvvmhabit.c.e.a<Integer> refreshEvent = new me.goldze.mvvmhabit.c.e.a();

    public b searchClick = new b(() -> {
        startActivity(SearchCurriculumActivity.class);
    });

    public CurriculumFragmentViewModel(@NonNull Application application) {
        super(application);
        banners = new ArrayList<>();
    }


    /**
     * Refresh entry point; only the banner is reloaded here.
     */
    public void get() {
        getBanner();
    }

    public void getBanner() {
        ApiClient.getInstance().create(CourseApi.class)
                .getBanner()
                .compose(f_2.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(f_2.schedulersTransformer())  //线程调度
                .compose(f_2.exceptionTransformer())   //网络错误的异常转换
                .subscribe((Consumer<List<BannerBean>>) result -> {
                    // Cleared first so repeated refreshes do not stack duplicates; a null or empty
                    // result leaves the list empty.
                    banners.clear();
                    if (result != null && result.size() > 0) {
                        banners.addAll(result);
                    }
                    // Fired even for an empty result, so the adapter drops old banners.
                    bannerLoadEvent.call();
                    // 1 ends the pull-to-refresh as success; 2 on error ends it as failure.
                    refreshEvent.setValue(1);
                }, (Consumer<ResponseThrowable>) throwable -> {
                    d_2.e(throwable.message);
                    i_2.showCustomShortE(throwable.message);
                    refreshEvent.setValue(2);
                });
    }
}
