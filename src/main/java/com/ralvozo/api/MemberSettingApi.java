/*
 * Retrofit endpoints that send device and session state to the server: the device token, the city
 * id and the last-online time, plus a version upgrade check that returns UpgradeModel. deviceToken
 * sends its single argument as the device_token form field, which Retrofit omits when it is null.
 */
package com.ralvozo.api;

import com.ralvozo.bean.MemberBean;
import com.ralvozo.model.UpgradeModel;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberSettingApi {
    //更新用户的 device_token
    @FormUrlEncoded
    @POST("api/member/device_token")
    Observable<BaseResponse<Object>> deviceToken(@Field("device_token") String device_token);

    //更新城市id
    @FormUrlEncoded
    @POST("api/member/city_id")
    Observable<BaseResponse<MemberBean>> cityId(@FieldMap Map<String, String> options);

    //更新用户最近在线时间
    @POST("api/member/setOnline")
    Observable<BaseResponse<MemberBean>> setOnline();

    //检查版本更新
    @POST("api/upgrade/get")
    Observable<BaseResponse<UpgradeModel>> updateVersion();


}
