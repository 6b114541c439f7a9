/*
 * Retrofit endpoints for the message center: the unread count, a paged message list, deleting
 * notices or replies, and paged comment and reply lists for courses and for articles. unread sends
 * no fields, and the rest POST their map as form fields. course_get and article_get both emit
 * pages of CommentBean and differ only in path. reply_del here targets api/message/reply_del, not
 * the feedback path used by FeedBackApi's method of the same name.
 */
package com.ralvozo.api;

import com.ralvozo.bean.CommentBean;
import com.ralvozo.bean.MessageBean;
import com.ralvozo.bean.UnReadCountBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {
    //未读消息数
    @POST("api/message/unread")
    Observable<BaseResponse<UnReadCountBean>> unread();

    //消息列表
    @FormUrlEncoded
    @POST("api/message/get")
    Observable<BaseResponse<PageDataModel<MessageBean>>> message_get(@FieldMap Map<String, String> options);

    //删除消息
    @FormUrlEncoded
    @POST("api/message/notice_del")
    Observable<BaseResponse<Object>> notice_del(@FieldMap Map<String, String> options);

    //删除回复消息
    @FormUrlEncoded
    @POST("api/message/reply_del")
    Observable<BaseResponse<Object>> reply_del(@FieldMap Map<String, String> options);

    //评论和回复课程列表
    @FormUrlEncoded
    @POST("api/message/course")
    Observable<BaseResponse<PageDataModel<CommentBean>>> course_get(@FieldMap Map<String, String> options);

    //评论回复文章列表
    @FormUrlEncoded
    @POST("api/message/article")
    Observable<BaseResponse<PageDataModel<CommentBean>>> article_get(@FieldMap Map<String, String> options);


}
