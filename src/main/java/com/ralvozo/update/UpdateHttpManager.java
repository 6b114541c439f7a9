package com.ralvozo.update;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MemberSettingApi;

import java.io.File;
import java.util.Map;

import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateHttpManager implements IUpdateHttpService {
    public UpdateHttpManager() {
        this(false);
    }

    public UpdateHttpManager(boolean flag) {
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final a callBack) {
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final a callBack) {
        // Ignores url and params and always asks MemberSettingApi.updateVersion for the version
        // info.
        ApiClient.getInstance().create(MemberSettingApi.class).updateVersion()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(model -> {
                    // The result is turned back into JSON because the callback takes a string.
                    String data = new Gson().toJson(model);
                    callBack.onSuccess(data);
                }, throwable -> {
                    callBack.onError(throwable);
                });
    }

    @Override
    public void download(String url, String path, String fileName, final b callback) {
        // The request is tagged with its url so cancelDownload can stop it by that url alone.
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(url)
                .tag(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.FileCallBack(path, fileName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onStart();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }
                });
    }

    @Override
    public void cancelDownload(String url) {
        // Cancels every request tagged with this url, matching the tag set in download.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(url);
    }
}
