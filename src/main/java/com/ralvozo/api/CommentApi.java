/*
 * Retrofit endpoints for comments and replies: a paged list, posting one, and liking one. All
 * three POST their map as form fields and emit one BaseResponse per subscription. comment_put
 * returns the created CommentBean, while comment_like's data is untyped.
 */
package com.ralvozo.api;

import com.ralvozo.bean.CommentBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentApi {
    //评论列表
    @FormUrlEncoded
    @POST("api/comment/get")
    Observable<BaseResponse<PageDataModel<CommentBean>>> comment_get(@FieldMap Map<String, String> options);

    //发表评论回复
    @FormUrlEncoded
    @POST("api/comment/put")
    Observable<BaseResponse<CommentBean>> comment_put(@FieldMap Map<String, String> options);

    //点赞评论回复
    @FormUrlEncoded
    @POST("api/comment/like")
    Observable<BaseResponse<Object>> comment_like(@FieldMap Map<String, String> options);
}
