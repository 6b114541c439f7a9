/*
 * Retrofit endpoints for top-ups: apple_pay_list POSTs no fields and emits the list of prices, and
 * put POSTs its map as form fields to place a recharge order, emitting a PayMentModel.
 */
package com.ralvozo.api;

import com.ralvozo.bean.PriceBean;
import com.ralvozo.model.PayMentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RechargeApi {
    //充值价格列表
    @POST("api/recharge/apple_pay_list")
    Observable<BaseResponse<List<PriceBean>>> apple_pay_list();

    //充值下单
    @FormUrlEncoded
    @POST("api/recharge/put")
    Observable<BaseResponse<PayMentModel>> put(@FieldMap Map<String, String> options);


}
