/*
 * Retrofit endpoint for the coupon list. It POSTs the given map as form fields and emits one page
 * of CouponBean inside a PageDataModel.
 */
package com.ralvozo.api;

import com.ralvozo.bean.CouponBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageDataModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponApi {
    //优惠券列表
    @FormUrlEncoded
    @POST("api/coupon/get")
    Observable<BaseResponse<PageDataModel<CouponBean>>> coupon_get(@FieldMap Map<String, String> options);
}
