/*
 * Retrofit endpoints for signing in: requesting a verification code, logging in by code, password
 * or WeChat, and fetching the profile. Mobile and WeChat login emit a String as data, while
 * password login emits a MemberBean. memberInfo sends no fields and targets api/member/info, not
 * the api/member/find path used by MemberApi.
 */
package com.ralvozo.api;

import com.ralvozo.bean.MemberBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    //获取验证码
    @FormUrlEncoded
    @POST("api/login/getVcode")
    Observable<BaseResponse<Object>> loginOrRegisterCode(@FieldMap Map<String, String> options);

    //手机验证码登录
    @FormUrlEncoded
    @POST("api/login/mobile")
    Observable<BaseResponse<String>> loginMobile(@FieldMap Map<String, String> options);

    //密码登录
    @FormUrlEncoded
    @POST("api/login/accountPwdLogin")
    Observable<BaseResponse<MemberBean>> loginPassword(@FieldMap Map<String, String> options);

    //微信登录
    @FormUrlEncoded
    @POST("api/login/weixin")
    Observable<BaseResponse<String>> weixin(@FieldMap Map<String, String> options);

    //获取个人信息
    @POST("api/member/info")
    Observable<BaseResponse<MemberBean>> memberInfo();


}
