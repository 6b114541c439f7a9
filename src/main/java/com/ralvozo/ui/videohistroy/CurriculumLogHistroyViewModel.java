/*
 * Holds the watch-history list state: get copies the locally stored history into items and shows
 * or hides an empty-state image. A tap on a row calls play, which requests playback data for that
 * entry's id and opens the catalog detail screen with the response.
 */
package com.ralvozo.ui.videohistroy;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class CurriculumLogHistroyViewModel extends BaseViewModel{

    public CurriculumLogAdapter adapter;
    public ObservableField<String> title = new ObservableField<>("观看历史");
    public ObservableList<CurriculumLogBean> items = new ObservableArrayList<>();
    /**
     * Every row tap goes to play with the tapped entry; the activity hands this listener to the
     * adapter.
     */
    public ItemClickListener itemClickListener = (ItemClickListener<CurriculumLogBean>) (view, position, entity) -> play(entity);
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_catalog);

    public CurriculumLogHistroyViewModel(Application application) {
        super(application);
        new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    }

    /**
     * Appends to items without clearing them; a null or empty stored list leaves items unchanged
     * and leads to the empty-state image.
     */
    public void get() {
        List<CurriculumLogBean> list = VideoHistroyHelper.getCurriculumLogHistroyHistroy();
        if(list != null && list.size() > 0){
            items.addAll(list);
        }
        checkListEmpty();
    }

    private void checkListEmpty() {
        if (items == null || items.size() == 0) {
            // Shown whenever items is empty after loading, otherwise any error view is hidden.
            showError(R.mipmap.pic_tip_history_none, null, true, null);
        } else {
            hideError();
        }
    }

    /**
     * A loading dialog is shown on subscribe and dismissed on both success and failure, e.g. an
     * entry with id 42 sends course_log_id "42".
     */
    private void play(CurriculumLogBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("course_log_id", String.valueOf(bean.id));
        ApiClient.getInstance().create(CourseApi.class).play(params)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())  //切换线程
                .compose(RxUtils.exceptionTransformer())
                .subscribe(data -> {
                    dismissDialog();
                    //进入详情界面
                    Bundle bundle = new Bundle();
                    // The response is cast to Serializable to fit in the bundle, so a response
                    // type that does not implement it throws here.
                    bundle.putSerializable("intent_data", (Serializable) data);
                    startActivity(CatalogDetailActivity.class, bundle);
                }, throwable -> {
                    // The cast assumes the error reaching here is a ResponseThrowable; its message
                    // is logged and shown as a short toast.
                    ResponseThrowable e = (ResponseThrowable) throwable;
                    dismissDialog();
                    KLog.e(e.message);
                    ToastUtils.showCustomShortE(e.message);
                });
    }
}
