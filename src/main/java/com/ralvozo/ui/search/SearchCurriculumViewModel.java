/*
 * Fetches pages of courses for SearchCurriculumActivity. get sends the page, a fixed limit of 20
 * and the keyword (when it is not empty) to CourseApi. The results fill items, which the list is
 * bound to, and a code in stateLiveData tells the activity how to finish its refresh or load-more.
 * Each call is numbered with requestCount, so only the newest response may change items,
 * stateLiveData or page. Tapping a course opens CurriculumDetailActivity with the course id as a
 * string under "intent_data".
 */
package com.ralvozo.ui.search;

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
import com.ralvozo.ui.main.curriculum.CurriculumListAdapter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class SearchCurriculumViewModel extends BaseViewModel {
    /**
     * Set by the activity before each get call: 1 replaces the list, and higher values append to
     * it.
     */
    public int page = 1;
    public String keyword;
    /**
     * Incremented once per get call and only compared for equality, so it never needs resetting.
     */
    private int requestCount;
    //给RecyclerView添加ObservableList
    public ObservableList<CurriculumBean> items = new ObservableArrayList<>();
    //RecyclerView的适配器
    public CurriculumListAdapter adapter;

    /**
     * The cast gives the lambda a CurriculumBean item, so item.id can be read directly.
     */
    public ItemClickListener itemClickListener = (ItemClickListener<CurriculumBean>) (view, position, item) -> {
        Bundle bundle = new Bundle();
        bundle.putString("intent_data", String.valueOf(item.id));
        startActivity(CurriculumDetailActivity.class, bundle);
    };
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_curriculum_v);
    //请求结果的观察者
    public SingleLiveEvent<Integer> stateLiveData = new SingleLiveEvent<>();


    public SearchCurriculumViewModel(@NonNull Application application) {
        super(application);
        new SingleLiveEvent<Integer>();

    }


    public void get() {
        // page is captured when the call is made. Example: a load-more sets page to 2 and sends
        // request 5, then typing sets page to 1 and sends request 6. When response 5 arrives, 5 is
        // not 6, so it is dropped; response 6 then clears the list because its captured page is 1.
        final int requestPage = page;
        final int requestId = ++requestCount;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));
        // A null or empty keyword is left out, so the server receives no keyword filter.
        if (!StringUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        //RxUtils.bindToLifecycle(getLifecycleProvider())：是加入了感知Activity和Fragment生命周期的操作，
        // 有了这操作当你的Activity和Fragment销毁时，Disposable就会被切断，就避免了，当请求回来，出现找不到Activity的情况
        //RxUtils.schedulersTransformer()：线程调度
        //RxUtils.exceptionTransformer()： 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
        ApiClient.getInstance().create(CourseApi.class)
                .get(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe((Consumer<PageDataModel<CurriculumBean>>) curriculumBeanBaseModel -> {
                    // A stale response returns here before it touches the list or the state, so it
                    // cannot clear or append into newer results.
                    if (requestId != requestCount) {
                        return;
                    }
                    // The page value is taken when the request is made, so it decides whether
                    // items are cleared or appended.
                    if (requestPage == 1) {
                        //页面数据初始化 --下拉刷新
                        items.clear();//清除缓存的数据

                        //请求的数据为空
                        if (curriculumBeanBaseModel.getData() == null || curriculumBeanBaseModel.getData().size() == 0) {
                            //界面会在V中接收到 请求的状态
                            //finishRefreshWithNoMoreData：数据为空
                            stateLiveData.setValue(3);
                        } else {//请求的数据不为空
                            //finishRefresh：请求成功
                            stateLiveData.setValue(1);
                        }
                    } else {
                        //上拉加载更多
                        if (curriculumBeanBaseModel.getData() == null || curriculumBeanBaseModel.getData().size() == 0) {
                            //finishLoadMoreWithNoMoreData：数据为空
                            stateLiveData.setValue(6);
                        } else {
                            //finishLoadMore：请求成功
                            stateLiveData.setValue(4);
                        }


                    }
                    //给ObservableList添加数据；下拉刷新清楚了数据
                    if (curriculumBeanBaseModel.getData() != null) {
                        // A null data list still reports state 3 or 6 above but adds nothing. On
                        // page 1 the list was already cleared, so the screen ends up empty.
                        items.addAll(curriculumBeanBaseModel.getData());
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // The cast relies on exceptionTransformer turning every error into a
                    // ResponseThrowable. The error is logged and shown before the stale check, so
                    // even dropped requests show their message.
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    if (requestId != requestCount) {
                        return;
                    }
                    // A failed first page only reports state 2 and keeps the current items.
                    if (requestPage == 1) {
                        //请求失败
                        stateLiveData.setValue(2);
                    } else {
                        //请求失败
                        page = requestPage - 1;
                        // On a load-more failure, page is first rolled back to one less than the
                        // failed page. Example: if page 3 fails, page becomes 2, and the next
                        // scroll asks for page 3 again.
                        stateLiveData.setValue(5);
                    }
                });
    }
}
