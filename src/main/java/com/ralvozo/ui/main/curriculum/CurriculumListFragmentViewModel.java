/*
 * Loads one course list in pages of 20 and keeps the bound item list in step with the page
 * counter. get sends page and limit, plus mold and keyword when they are set. Page 1 replaces the
 * items, later pages append, and each outcome reaches the fragment as a refresh status code. A
 * purchase-success message on the messenger resets to page 1 and reloads, until onDestroy
 * unregisters it.
 */
package com.ralvozo.ui.main.curriculum;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.CurriculumBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.qualero.ui.curriculum.CurriculumDetailActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

/**
 * 课程列表
 */
public class CurriculumListFragmentViewModel extends BaseViewModel {

    public CurriculumListAdapter adapter;
    public int mold = 0;
    /**
     * The page number starts at 1; callers set or increment it before calling get, and a failed
     * later page is undone in the error handler.
     */
    public int page = 1;

    /**
     * 搜索关键字
     */
    public String keyword;

    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> refreshEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent();

    /**
     * Opens the course detail screen with the course id as a string under "intent_data", the same
     * key and type the banner uses for course links.
     */
    public ItemClickListener<CurriculumBean> itemClickEvent = (view, position, data) -> {
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", String.valueOf(data.id));
        startActivity(CurriculumDetailActivity.class, bundle);
    };

    public ObservableList<CurriculumBean> items = new ObservableArrayList<>();
    public ItemBinding<CurriculumBean> itemBinding = ItemBinding.of(1, R.layout.item_curriculum_v);

    public CurriculumListFragmentViewModel(@NonNull Application application) {
        super(application);

        // Each purchase-success message restarts the list from page 1, replacing whatever pages
        // were loaded.
        me.goldze.mvvmhabit.bus.Messenger.getDefault().register(this, "buy_curriculum_success", String.class, s -> {
            page = 1;
            get();
        });
    }


    public void get() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        // With mold 0 the request carries no mold parameter at all, while 1 sends mold=1.
        if (mold > 0) {
            params.put("mold", String.valueOf(mold));
        }
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        ApiClient.getInstance().create(CourseApi.class)
                .get(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   //网络错误的异常转换
                .subscribe((Consumer<PageDataModel<CurriculumBean>>) model -> {
                    // On page 1 the items are cleared first, and an empty result gives code 3,
                    // otherwise 1. On later pages an empty result gives 6, otherwise 4; for
                    // example, page 2 with 20 rows takes the list from 20 to 40 items.
                    if (page == 1) {
                        items.clear();
                        if (model.getData() == null || model.getData().size() == 0) {
                            refreshEvent.setValue(3);
                        } else {
                            refreshEvent.setValue(1);
                        }
                    } else {
                        if (model.getData() == null || model.getData().size() == 0) {
                            refreshEvent.setValue(6);
                        } else {
                            refreshEvent.setValue(4);
                        }
                    }
                    if (model.getData() != null) {
                        items.addAll(model.getData());
                    }
                }, (Consumer<Throwable>) throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    // A failed page 1 sends 2. A failed later page steps page back, for example
                    // from 3 to 2, and sends 5, so the next load-more asks for page 3 again.
                    if (page == 1) {
                        refreshEvent.setValue(2);
                    } else {
                        page--;
                        refreshEvent.setValue(5);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        me.goldze.mvvmhabit.bus.Messenger.getDefault().unregister(this);
    }
}
