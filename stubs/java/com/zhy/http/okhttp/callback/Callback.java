// Stand-in for okhttputils (com.zhy.http.okhttp.callback.Callback): callbacks of one request, all on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** progress is the fraction done (0..1), total the length in bytes (-1 when unknown). */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on the network thread; turns the response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
