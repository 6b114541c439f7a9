/*
 * Holds the catalog list state behind the fragment, along with its sort order and its tap-to-play
 * flow. updateData replaces logs, and sortCommand reverses logs in place. The layout in
 * itemBinding and the badge rules in the adapter both depend on mold. A tap goes through
 * itemClickListener to play(), which asks CourseApi for the lesson and then opens the audio or the
 * regular detail screen based on mold.
 */
package com.ralvozo.ui.curriculum.detail_catalog;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.CatalogAudioDetailActivity;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import uni.UNI1E9A11C.R;

public class CurriculumDetailCatalogFragmentViewModel extends BaseViewModel {
    public ObservableInt mold = new ObservableInt(0);
    //排序方式 1：正序 2：倒序
    public ObservableInt sortOrder = new ObservableInt(1);
    public ObservableField<String> logDesc = new ObservableField<>("");
    public ObservableList<CurriculumLogBean> logs = new ObservableArrayList<>();
    /**
     * Chooses the row layout from mold when an item is bound, so the layout matches the branch the
     * adapter runs for the same mold.
     */
    public OnItemBind<CurriculumLogBean> itemBinding = (itemBinding, position, item) -> {
        if (mold.get() == 1) {
            itemBinding.set(1, R.layout.item_curriculum_detail_catalog_audio);
        } else {
            itemBinding.set(1, R.layout.item_curriculum_detail_catalog);
        }
    };
    public CurriculumCatalogAdapter adapter;
    /**
     * Flips sortOrder and reverses the observable list in place, which makes the bound
     * RecyclerView refresh. For example, logs A,B,C become C,B,A and sortOrder goes from 1 to 2.
     */
    public BindingCommand sortCommand = new BindingCommand<>(() -> {
        if (sortOrder.get() == 1) {
            sortOrder.set(2);
        } else {
            sortOrder.set(1);
        }
        Collections.reverse(logs);
    });
    public ItemClickListener<CurriculumLogBean> itemClickListener = (view, position, item) -> {
        play(item);
    };

    public CurriculumDetailCatalogFragmentViewModel(Application application) {
        super(application);
        new ObservableInt(0);
        new Gson();
    }

    /**
     * Sends the lesson id as course_log_id. The loading dialog opens on subscribe and is dismissed
     * on both the success path and the error path.
     */
    private void play(CurriculumLogBean item) {
        Map<String, String> body = new HashMap<>();
        body.put("course_log_id", String.valueOf(item.id));
        ApiClient.getInstance().create(CourseApi.class)
                .play(body)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                    dismissDialog();
                    // For audio, only lessons with is_play == 1 are handed to AudioPlayerManager,
                    // in the list's current displayed order, so reversing the sort also reverses
                    // the playlist.
                    if (mold.get() == 1) {
                        ArrayList<CurriculumLogBean> curriculumLogBeans = new ArrayList<>();
                        for (CurriculumLogBean logBean : logs) {
                            if (logBean.is_play == 1) {
                                curriculumLogBeans.add(logBean);
                            }
                        }
                        AudioPlayerManager.getInstance().setCurriculumLogBeans(curriculumLogBeans);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", result);
                    // The server's result goes to the next screen under the same "intent_data" key
                    // these fragments read.
                    startActivity(mold.get() == 1 ? CatalogAudioDetailActivity.class : CatalogDetailActivity.class, bundle);
                }, throwable -> {
                    dismissDialog();
                    // The cast relies on exceptionTransformer having turned the error into a
                    // ResponseThrowable, whose message is logged and shown as a toast.
                    ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                    KLog.e(responseThrowable.message);
                    ToastUtils.showCustomShortE(responseThrowable.message);
                });
    }

    /**
     * Replaces the whole list. If sortOrder is 2, the new data is reversed too, so a refresh keeps
     * the order the user chose. logDesc is only updated when course is present.
     */
    public void updateData(CurriculumDetailDataBean data) {
        if (data != null && data.course != null) {
            logDesc.set(data.course.log_desc);
        }
        logs.clear();
        logs.addAll(data.log);
        if (sortOrder.get() == 2) {
            Collections.reverse(logs);
        }
    }
}
