/*
 * A single Retrofit endpoint that POSTs with no fields and emits the app configuration as a
 * ConfigBean.
 */
package com.ralvozo.api;

import com.ralvozo.bean.ConfigBean;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.POST;

public interface ConfigApi {

    //获取配置
    @POST("api/config/get")
    Observable<BaseResponse<ConfigBean>> config();

}
