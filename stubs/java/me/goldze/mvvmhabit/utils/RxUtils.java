// Stands in for MVVMHabit (fork) API: Rx transformers for the app's Retrofit calls.
package me.goldze.mvvmhabit.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.net.ssl.SSLException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import retrofit2.HttpException;

public class RxUtils {
    /** Ends the stream when the provider's owner is destroyed; without a provider the stream is left alone. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider lifecycle) {
        if (lifecycle == null) return RxLifecycle.bind(Observable.never());
        return lifecycle.bindToLifecycle();
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the envelope. A code other than 200 fails with a ResponseThrowable carrying the
     * server's code and message; transport and parse errors fail with a ResponseThrowable carrying
     * a short message. Success with null data emits "" (an empty String), so callers that ignore
     * the value still run; a caller typed to a bean must be given data by the server.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> exceptionTransformer() {
        Function<Throwable, ObservableSource<T>> toResponseThrowable = t -> Observable.error(handle(t));
        return upstream -> upstream
                .flatMap(response -> {
                    if (!response.isOk()) {
                        return Observable.<T>error(new ResponseThrowable(response.code, response.message));
                    }
                    return Observable.just(response.data != null ? response.data : (T) "");
                })
                .onErrorResumeNext(toResponseThrowable);
    }

    private static ResponseThrowable handle(Throwable e) {
        if (e instanceof ResponseThrowable) return (ResponseThrowable) e;
        if (e instanceof HttpException) return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误，请稍后重试");
        if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) return new ResponseThrowable(e, 1001, "数据解析错误");
        if (e instanceof SSLException) return new ResponseThrowable(e, 1005, "证书验证失败");
        if (e instanceof InterruptedIOException) return new ResponseThrowable(e, 1006, "连接超时，请稍后重试");
        if (e instanceof IOException) return new ResponseThrowable(e, 1002, "网络连接失败，请稍后重试");
        return new ResponseThrowable(e, 1000, "未知错误");
    }
}
