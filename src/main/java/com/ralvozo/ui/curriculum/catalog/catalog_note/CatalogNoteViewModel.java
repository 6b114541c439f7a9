/*
 * Holds the curriculum log shown by the note fragment and posts a new note for it. collect builds
 * the request from the held log's id plus the note and quote, shows a loading dialog while
 * subscribed, and toasts either success or the server's error message. curriculumLog must be set
 * before collect is called.
 */
package com.ralvozo.ui.curriculum.catalog.catalog_note;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CatalogNoteViewModel extends BaseViewModel {
    /**
     * Set by the fragment, both from its arguments and in setData; collect reads the id from it.
     */
    public ObservableField<CurriculumLogBean> curriculumLog = new ObservableField<>();


    public CatalogNoteViewModel(Application application) {
        super(application);
    }


    public void collect(String note, String quote) {
        Map<String, String> map = new HashMap<>();
        // Precondition: curriculumLog holds a non-null log, or reading its id fails here.
        map.put("course_log_id", String.valueOf(curriculumLog.get().id));
        map.put("note", note);
        map.put("quote", quote);

        ApiClient.getInstance().create(CourseApi.class)
                .setNotes(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(integer -> {
                    // The loading dialog is closed in both outcomes, so it cannot stay on screen
                    // after the request ends.
                    dismissDialog();
                    ToastUtils.showCustomShortS("记录成功");
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

}
