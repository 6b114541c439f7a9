// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): GET requests through OkHttp, callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpUtils instance = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Cancels every queued or running call whose tag equals tag. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public static class GetBuilder {
        private String url;
        private Object tag;
        /**
         * This stub's builder takes only a url and a tag, and build always gives id 0; the
         * okhttputils GetBuilder also takes params, headers and an id.
         */
        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestCall build() {
            Request.Builder builder = new Request.Builder().url(url).get();
            if (tag != null) builder.tag(tag);
            return new RequestCall(builder.build(), 0);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        public <T> void execute(Callback<T> callback) {
            callback.onBefore(request, id);
            instance.client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    instance.post(() -> {
                        callback.onError(call, e, id);
                        callback.onAfter(id);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (call.isCanceled()) throw new IOException("Canceled");
                        if (!response.isSuccessful()) throw new IOException("request failed, response code is: " + response.code());
                        T result = callback.parseNetworkResponse(response, id);
                        instance.post(() -> {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        });
                    } catch (Exception e) {
                        instance.post(() -> {
                            callback.onError(call, e, id);
                            callback.onAfter(id);
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
