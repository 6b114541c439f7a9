/*
 * Retrofit declaration: findMember posts the id as a form field to api/member/find and emits the
 * wrapped MemberBean response.
 */
package com.ralvozo.ui.chat;

import com.ralvozo.bean.MemberBean;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApi {

    /**
     * 个人信息
     */
    @FormUrlEncoded
    @POST("api/member/find")
    Observable<BaseResponse<MemberBean>> findMember(@Field("id") String id);
}
