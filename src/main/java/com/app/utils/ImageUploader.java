/*
 * Sends local images to the image host as multipart POSTs, running the blocking OkHttp calls on
 * the io scheduler and delivering results on the main thread. All requests go through the private
 * worker upload, which builds the request and turns the HTTP answer, or any exception, into a
 * Result of key, status and parsed JSON. The single-file method passes that Result to a completion
 * handler. The batch method uploads picked media in order and stops at the first failure. One
 * OkHttpClient is shared through the lazily made singleton.
 */
package com.app.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.model.PhotoModel;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to the image host: a multipart POST of token (ApiConfig.token), key and file to
 * ApiConfig.baseUrl + "upload", which answers {key, hash}. Results arrive on the main thread.
 */
public class ImageUploader {
    private static ImageUploader instance;
    /**
     * A single client serves every upload, so connections are reused across calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * synchronized so two first calls on different threads cannot each create an instance.
     */
    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    /** Called once per upload with the stored key, the outcome and the host's answer (null when none). */
    public interface UpCompletionHandler {
        void complete(String key, ResponseInfo info, JSONObject response);
    }

    /** Outcome of one upload: the HTTP status, and the error text when it failed. */
    public static class ResponseInfo {
        public final int statusCode;
        public final String error;

        ResponseInfo(int statusCode, String error) {
            this.statusCode = statusCode;
            this.error = error;
        }

        /**
         * Success needs both a 200 status and no error text. A transport failure carries status
         * -1, so it never passes.
         */
        public boolean isOK() {
            return statusCode == 200 && error == null;
        }
    }

    public interface UploadCallback {
        void onStart();

        void onSuccess(List<PhotoModel> photos);

        void onFail();
    }

    /** Uploads one file under key. */
    public void uploadImage(File file, String key, UpCompletionHandler handler) {
        // upload catches its own exceptions, so the handler is also called for a failed upload,
        // with info.isOK() false.
        Observable.fromCallable(() -> upload(file, key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> handler.complete(r.key, r.info, r.response));
    }

    /**
     * Uploads the chosen media one after another (cropped, else compressed, else original file)
     * and answers with their full addresses, or onFail when any upload fails.
     */
    public void uploadImage(List<LocalMedia> media, LifecycleProvider lifecycleProvider, UploadCallback callback) {
        Observable.fromCallable(() -> {
            List<PhotoModel> photos = new ArrayList<>();
            for (int i = 0; i < media.size(); i++) {
                LocalMedia m = media.get(i);
                // Prefers the cropped file, then the compressed one, then the original.
                String path = m.isCut() ? m.getCutPath() : m.isCompressed() ? m.getCompressPath() : m.getPath();
                File file = new File(path);
                String name = file.getName();
                // Keeps the extension with its dot, so "a.jpg" gives ".jpg"; a name with no dot is
                // sent as ".png".
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
                // The key is img_<millis>_<index><ext>, for example img_<millis>_2.jpg for the
                // third file. The index keeps apart keys made in the same millisecond.
                Result r = upload(file, "img_" + System.currentTimeMillis() + "_" + i + ext);
                // Throwing ends the batch at this file. Photos already uploaded are not reported,
                // and the error path calls onFail instead.
                if (!r.info.isOK()) {
                    throw new IllegalStateException(r.info.error);
                }
                // Uses the key the host answered with, which may differ from the one sent.
                photos.add(new PhotoModel(m.getWidth(), m.getHeight(), ApiConfig.getImageUrl() + r.key));
            }
            return photos;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> callback.onStart())
                .subscribe(callback::onSuccess, throwable -> {
                    KLog.e("upload failed: " + throwable.getMessage());
                    callback.onFail();
                });
    }

    /**
     * Carries upload's outcome; info is set on both the success path and the exception path.
     */
    private static class Result {
        String key;
        ResponseInfo info;
        JSONObject response;
    }

    private Result upload(File file, String key) {
        Result result = new Result();
        result.key = key;
        try {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", ApiConfig.token == null ? "" : ApiConfig.token)
                    .addFormDataPart("key", key)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(ApiConfig.baseUrl + "upload").post(body).build();
            // A blocking call; try-with-resources closes the response on every path.
            try (Response response = client.newCall(request).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                // An empty body gives no JSON. A body that is not JSON throws here and is reported
                // as status -1.
                result.response = text.isEmpty() ? null : new JSONObject(text);
                // Any status other than 200 is an error, using the host's "error" text when the
                // answer has one and "上传失败" otherwise.
                String error = response.code() == 200 ? null
                        : result.response != null ? result.response.optString("error", "上传失败") : "上传失败";
                if (result.response != null && result.response.has("key")) {
                    result.key = result.response.getString("key");
                }
                result.info = new ResponseInfo(response.code(), error);
            }
        } catch (Exception e) {
            // Network and parse failures become status -1 with the exception text. A null message
            // becomes the string "null".
            result.info = new ResponseInfo(-1, String.valueOf(e.getMessage()));
        }
        return result;
    }
}
