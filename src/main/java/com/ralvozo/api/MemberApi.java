/*
 * Retrofit endpoints for the member profile: reading one's own or another member's record, editing
 * it, setting the cover image, checking in, deleting the account and fetching a Qiniu upload
 * token. find and findMember share the api/member/find path. findMember only adds an id form
 * field, which Retrofit leaves out when id is null. Methods without parameters POST no fields.
 */
package com.ralvozo.api;

import com.ralvozo.bean.MemberBean;
import com.ralvozo.bean.QiNiuTokenBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApi {
    //获取个人信息
    @POST("api/member/find")
    Observable<BaseResponse<MemberBean>> find();

    //获取他人信息
    @FormUrlEncoded
    @POST("api/member/find")
    Observable<BaseResponse<MemberBean>> findMember(@Field("id") String id);

    //编辑个人信息
    @FormUrlEncoded
    @POST("api/member/edit")
    Observable<BaseResponse<MemberBean>> edit(@FieldMap Map<String, String> options);

    //上传用户背景图
    @FormUrlEncoded
    @POST("api/member/cover_image")
    Observable<BaseResponse<MemberBean>> coverImage(@FieldMap Map<String, String> options);

    //签到
    @POST("api/member/signin_put")
    Observable<BaseResponse<String>> signin_put();

    //注销用户
    @POST("api/member/del")
    Observable<BaseResponse<Object>> del();

    //获取七牛云 token
    @POST("api/member/upload_token")
    Observable<BaseResponse<QiNiuTokenBean>> qiniuToken();

}
