/*
 * Holds the state shared by the all-courses screen: the selected tab, the banner list with its
 * load event, the list pages and the refresh status codes. A refresh calls get, which fetches
 * banners through a lifecycle-bound request with thread scheduling and error conversion. The
 * result is reported through bannerLoadEvent and refreshEvent.
 */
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
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * 全部课程
 */
public class CurriculumFragmentViewModel extends BaseViewModel {

    /**
     * A single-shot event carrying the selected tab index, 0 or 1, written by the two tab commands
     * and by the pager's page changes.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> tabIndex = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();
    public BindingCommand courseTabClick = new BindingCommand(() -> tabIndex.setValue(0));
    public BindingCommand articleTabClick = new BindingCommand(() -> tabIndex.setValue(1));

    /**
     * One list instance is created in the constructor and reused, because loads clear and refill
     * it instead of replacing it, so the banner adapter always reads this same list.
     */
    public ArrayList<BannerBean> banners;
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent bannerLoadEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();

    public List<BaseFragment> fragments;

    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> refreshEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();

    public BindingCommand searchClick = new BindingCommand(() -> {
        startActivity(SearchCurriculumActivity.class);
    });

    public CurriculumFragmentViewModel(@NonNull Application application) {
        super(application);
        banners = new ArrayList<>();
    }


    public void get() {
        getBanner();
    }

    public void getBanner() {
        ApiClient.getInstance().create(CourseApi.class)
                .getBanner()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   //网络错误的异常转换
                .subscribe((Consumer<List<BannerBean>>) result -> {
                    // The list is cleared before adding, so a null or empty result leaves no
                    // banners but still signals success with code 1.
                    banners.clear();
                    if (result != null && result.size() > 0) {
                        banners.addAll(result);
                    }
                    // The list is refilled before either event fires, so observers read the new
                    // banners.
                    bannerLoadEvent.call();
                    refreshEvent.setValue(1);
                }, (Consumer<Throwable>) throwable -> {
                    // A failure shows the converted error message and sends code 2, which ends the
                    // refresh as failed, while the previous banners stay in the list.
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    refreshEvent.setValue(2);
                });
    }
}
