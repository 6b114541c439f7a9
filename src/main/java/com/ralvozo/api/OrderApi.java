/*
 * Retrofit endpoints for orders: create POSTs its map and emits an OrderInfoBean, and buy POSTs
 * its map and emits an OrderBuyBean. Both send form fields and return one BaseResponse per
 * subscription.
 */
package com.ralvozo.api;

import com.ralvozo.bean.OrderBuyBean;
import com.ralvozo.bean.OrderInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    //创建订单
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<BaseResponse<OrderInfoBean>> create(@FieldMap Map<String, String> options);

    //购买
    @FormUrlEncoded
    @POST("api/order/buy")
    Observable<BaseResponse<OrderBuyBean>> buy(@FieldMap Map<String, String> options);

}
