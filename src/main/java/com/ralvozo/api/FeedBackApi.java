/*
 * Retrofit endpoints that page through and delete feedback entries under the api/feed_back path,
 * which CourseApi.feed_back also posts to. Both POST their map as form fields.
 */
package com.ralvozo.api;

import com.ralvozo.bean.FeedBackBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedBackApi {
    //问题反馈列表
    @FormUrlEncoded
    @POST("api/feed_back/get")
    Observable<BaseResponse<PageDataModel<FeedBackBean>>> get(@FieldMap Map<String, String> options);

    //删除问题反馈
    @FormUrlEncoded
    @POST("api/feed_back/del")
    Observable<BaseResponse<Object>> reply_del(@FieldMap Map<String, String> options);
}
