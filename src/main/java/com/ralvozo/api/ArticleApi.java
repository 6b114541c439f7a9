/*
 * Declares Retrofit endpoints for articles: categories, recommended search words, search history,
 * paged listing, detail, search, and the collect, share, like and watch actions. Every method
 * returns an RxJava Observable that sends a POST to a path relative to the Retrofit base URL when
 * subscribed, and parses the reply into a BaseResponse of the declared type. Methods taking a map
 * send its entries as form fields.
 */
package com.ralvozo.api;

import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.CategoryBean;
import com.ralvozo.bean.SearchHistroyBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArticleApi {
    //文章分类列表
    @POST("api/article/category")
    Observable<BaseResponse<List<CategoryBean>>> category();

    //推荐搜索词
    @POST("api/article/recommend_title")
    Observable<BaseResponse<String>> recommend_title();

    //我的搜索历史
    @POST("api/article/search_log")
    Observable<BaseResponse<List<SearchHistroyBean>>> search_log();

    /**
     * The data is typed Object, so callers read only the BaseResponse status. Retrofit rejects a
     * null map, or a null key or value.
     */
    @FormUrlEncoded
    @POST("api/article/collect")
    Observable<BaseResponse<Object>> article_collect(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/article/share")
    Observable<BaseResponse<Object>> share(@FieldMap Map<String, String> options);

    /**
     * Results come wrapped in PageDataModel, unlike article_search, which returns a plain List.
     */
    @FormUrlEncoded
    @POST("api/article/get")
    Observable<BaseResponse<PageDataModel<ArticleBean>>> article_get(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/article/find")
    Observable<BaseResponse<ArticleBean>> article_find(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/article/like")
    Observable<BaseResponse<Object>> article_like(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("api/article/watch")
    Observable<BaseResponse<Object>> watch(@FieldMap Map<String, String> options);

    //搜索文章
    @FormUrlEncoded
    @POST("api/article/search")
    Observable<BaseResponse<List<ArticleBean>>> article_search(@FieldMap Map<String, String> options);
}
