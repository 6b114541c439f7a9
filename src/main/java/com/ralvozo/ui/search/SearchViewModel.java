/*
 * Loads the data the search screen observes: the category list, the search history, article
 * results for a keyword and a suggested hint title. Each loader creates an ArticleApi call and
 * binds it to the lifecycle. It then switches threads, maps errors, and posts the result into a
 * SingleLiveEvent or the hint field. Failures are logged, and all except the hint also show a
 * toast. Opening an article fires a view-record request whose outcome is ignored, then starts the
 * detail screen with the article in a bundle.
 */
package com.ralvozo.ui.search;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.CategoryBean;
import com.ralvozo.bean.SearchHistroyBean;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.ui.article.ArticleDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SearchViewModel extends BaseViewModel {
    /**
     * This is the search box placeholder. Only a non-null recommend_title result replaces it, so
     * it stays unchanged on failure.
     */
    public ObservableField<String> hint = new ObservableField<>("输入进行搜索");
    //全部分类
    public SingleLiveEvent<List<CategoryBean>> categories = new SingleLiveEvent<>();
    //搜索历史
    public SingleLiveEvent<List<SearchHistroyBean>> searchHistory = new SingleLiveEvent<>();
    //文章列表
    public SingleLiveEvent<List<ArticleBean>> articles = new SingleLiveEvent<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    //全部分类
    public void getCategory() {
        // Lifecycle binding ties the request to the view's lifetime. The scheduler transformer
        // moves delivery to the main thread, which LiveData's setValue needs. The error callbacks
        // cast to ResponseThrowable and rely on the exception transformer to deliver that type.
        ApiClient.getInstance().create(ArticleApi.class)
                .category()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(categoryBeans -> {
                    // The cast is unchecked, so a list with another element type fails only later,
                    // when an observer reads its items.
                    categories.setValue((List<CategoryBean>) categoryBeans);
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * The argument must not be null. The trimmed text is sent as key, so "  tea " goes out as
     * key=tea. Blank or all-space input leaves the map empty, and the search is requested with no
     * key.
     */
    public void getResult(String trim) {
        Map<String, String> map = new HashMap<>();
        if (trim.trim().length() > 0) {
            map.put("key", trim.trim());
        }
        ApiClient.getInstance().create(ArticleApi.class)
                .article_search(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(articleBeans -> {
                    articles.setValue((List<ArticleBean>) articleBeans);
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public void getSearchHistroy() {
        ApiClient.getInstance().create(ArticleApi.class)
                .search_log()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(searchHistroyBeans -> {
                    // Whatever list the server returns, an empty one included, is posted as is.
                    searchHistory.setValue((List<SearchHistroyBean>) searchHistroyBeans);
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    //浏览记录
    public void gotoArticleDetail(ArticleBean articleBean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(articleBean.id));
        // Records the view without waiting. Both callbacks are empty, so a failed record is silent
        // and never delays opening the article below.
        ApiClient.getInstance().create(ArticleApi.class)
                .watch(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //切换线程
                .compose(RxUtils.exceptionTransformer())    //异常处理
                .subscribe(aBoolean -> {
                }, throwable -> {
                });

        // The whole ArticleBean is passed under the key intent_data, which requires it to be
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", articleBean);
        startActivity(ArticleDetailActivity.class, bundle);
    }

    /**
     * Fetches a suggested title for the search box hint; the empty doOnSubscribe has no effect.
     */
    public void recommend_title() {
        ApiClient.getInstance().create(ArticleApi.class)
                .recommend_title()
                .doOnSubscribe(disposable -> {
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //切换线程
                .compose(RxUtils.exceptionTransformer())    //异常处理
                .subscribe(hint -> {
                    // A null response keeps the previous hint instead of clearing it.
                    if (hint != null) {
                        this.hint.set((String) hint);
                    }
                }, throwable -> {
                    // Failures here are only logged, with no toast, and the hint keeps its current
                    // text.
                    KLog.e(((ResponseThrowable) throwable).message);
                });
    }

}
