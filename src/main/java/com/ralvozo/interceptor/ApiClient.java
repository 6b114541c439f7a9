/*
 * Builds one shared Retrofit instance for the server at ApiConfig.baseUrl, with Gson for JSON and
 * RxJava 2 call types; create() hands out service interfaces built from it. A single OkHttp
 * interceptor adds headers to each outgoing request and records the server's clock for DateUtils
 * from each answer.
 */
package com.ralvozo.interceptor;

import com.app.utils.DateUtils;
import com.ralvozo.config.ApiConfig;

import java.util.Date;

import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the app's server. Every request carries the "device" and "access-token"
 * headers; the server clock is taken from each answer's Date header.
 */
public class ApiClient {
    private static ApiClient instance;
    private final Retrofit retrofit;

    /**
     * The base URL is read once here, so a later change to ApiConfig.baseUrl does not reach this
     * client.
     */
    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder().header("device", "2");
                    // The token is read on every request, so a new or cleared token applies to the
                    // next call; a missing or empty token sends no access-token header.
                    String token = SPUtils.getInstance().getString("access-token");
                    if (token != null && !token.isEmpty()) {
                        request.header("access-token", token);
                    }
                    Response response = chain.proceed(request.build());
                    // An answer without a parsable Date header leaves serverTimeSeconds unchanged;
                    // otherwise milliseconds become whole seconds, e.g. 1700000000999 gives
                    // 1700000000.
                    Date date = response.headers().getDate("Date");
                    if (date != null) {
                        DateUtils.serverTimeSeconds = date.getTime() / 1000;
                    }
                    return response;
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
