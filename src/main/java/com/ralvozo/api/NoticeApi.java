/*
 * A single Retrofit endpoint that POSTs with no fields to query the notice and leaves its data
 * untyped as Object.
 */
package com.ralvozo.api;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.POST;

public interface NoticeApi {
    //查询公告
    @POST("api/notice/find")
    Observable<BaseResponse<Object>> notice_find();


}
