/*
 * Loads articles for one list type, 20 per page, into an observable list bound to the view. get
 * sends page, type and limit. On success it replaces the list for page 1 or appends to it
 * otherwise; on failure it leaves the list as is. Both paths post a refreshState code and then
 * show or hide the error view by whether the list is empty. The fragment sets page before each get
 * call.
 */
package com.ralvozo.ui.main.content.news;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.ArticleBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.ui.article.ArticleDetailActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class NewsListFragmentViewModel extends BaseViewModel {
    /**
     * 1-based page to request next; set by the fragment before each get and by the retry callback.
     */
    public int page = 1;

    public NewsListAdapter adapter;
    /**
     * Default list type, replaced by the fragment's argument.
     */
    public String type = "new";

    public NewsListFragmentViewModel(@NonNull Application application) {
        super(application);
    }


    public ObservableList<ArticleBean> articles = new ObservableArrayList<>();
    public SingleLiveEvent<Integer> scrollPosition= new SingleLiveEvent<>();
    //条目收到点击事件
    public ItemClickListener itemClick = ((ItemClickListener<ArticleBean>) (view, position, item) -> {
        Bundle bundle = new Bundle();
        ArticleBean articleBean = new ArticleBean();
        articleBean.id = item.id;
        bundle.putSerializable("intent_data", articleBean);
        startActivity(ArticleDetailActivity.class, bundle);
    });
    //文本条目 RecyclerView - 设置适配器 绑定条目 绑定数据
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_news);

    //刷新状态：1刷新成功 2刷新失败 3刷新无数据 4加载成功 5加载失败 6没有更多
    public SingleLiveEvent<Integer> refreshState = new SingleLiveEvent<>();


    private void checkListEmpty() {
        // An empty list after any load shows the error view, whose retry reloads from page 1; a
        // non-empty list hides any shown error.
        if (articles==null||articles.size() == 0) {
            showError(R.mipmap.pic_tip_error_net, "重新加载", new BaseViewModel.RetryCallback() {
                @Override
                public void onClick() {
                    page = 1;
                    get();
                }
            });
        } else {
            hideError();
        }
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("type", type);
        map.put("limit", String.valueOf(20));
        ApiClient.getInstance().create(ArticleApi.class).article_get(
                map
                )
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe((Consumer<PageDataModel<ArticleBean>>) list -> {
                    // Page 1 clears old items first, so a refresh replaces rather than appends; it
                    // posts code 3 for no data and 1 otherwise.
                    if (page==1){
                        articles.clear();
                        if (list.getData() == null || list.getData().size() == 0) {
                            refreshState.setValue(3);
                        } else {
                            refreshState.setValue(1);
                        }
                    }else {
                        // Later pages keep existing items; an empty page posts code 6 (no more)
                        // and a non-empty one posts 4.
                        if (list.getData() == null || list.getData().size() == 0) {
                            refreshState.setValue(6);
                        } else {
                            refreshState.setValue(4);
                        }
                    }
                    if (list.getData() != null) {
                        articles.addAll(list.getData());
                    }
                    checkListEmpty();
                }, (Consumer<Throwable>) throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    // Failure posts 2 for a refresh and 5 for a load-more; the fragment reacts to
                    // 5 by lowering page.
                    if (page==1) {
                        refreshState.setValue(2);
                    } else {
                        refreshState.setValue(5);
                    }
                    checkListEmpty();
                });
    }

}
