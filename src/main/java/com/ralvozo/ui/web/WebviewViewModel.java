/*
 * Holds the state that WebviewActivity fills from its launch extras, and the course playback call
 * that the page bridge triggers. play sends a course log id to the course play endpoint while a
 * progress dialog is shown. When the returned record has no audio it opens the video detail
 * screen; otherwise it resets the shared audio player to that one record and opens the audio
 * detail screen. Errors close the dialog and show the server's message as a toast.
 */
package com.ralvozo.ui.web;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

public class WebviewViewModel extends BaseViewModel {

    public ObservableField<String> url = new ObservableField<>();
    public Gson gson = new Gson();
    public boolean isOtherLink;

    public ObservableField<String> title = new ObservableField<>();
    public boolean isHtmlData;
    public String intentData;

    public WebviewViewModel(Application application) {
        super(application);
    }

    public void play(String course_log_id) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("course_log_id", course_log_id);
        // The request is tied to the lifecycle provider, and the progress dialog is shown when the
        // request is subscribed.
        ApiClient.getInstance().create(CourseApi.class).play(hashMap)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe((Consumer<CurriculumLogBean>) bean -> {
                    dismissDialog();
                    // An empty audio field decides the route: such records open
                    // CatalogDetailActivity, and records with audio go through playAudio.
                    if (StringUtils.isEmpty(bean.audio)) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_data", bean);
                        startActivity(CatalogDetailActivity.class, bundle);
                    } else {
                        playAudio(bean);
                    }

                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    /**
     * The floating window is hidden and the shared player released before its list is replaced
     * with this single record, so the audio detail screen starts from this record and not the one
     * played before.
     */
    private void playAudio(CurriculumLogBean bean) {
        AudioPlayerManager.getInstance().hideFloatWindow();
        AudioPlayerManager.getInstance().release();
        ArrayList<CurriculumLogBean> list = new ArrayList<>();
        list.add(bean);
        AudioPlayerManager.getInstance().setCurriculumLogBeans(list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", bean);
        startActivity(CatalogAudioDetailActivity.class, bundle);
    }
}
