/*
 * Loads feedback pages of 20 from FeedBackApi into the observable items list, which the bound
 * adapter shows through itemBinding. It reports each outcome to the activity as one of six integer
 * codes on uiEvent. The caller sets page before each get(): 1 replaces the list, while higher
 * values append. Row clicks either call the reply-delete endpoint and drop the item locally, or
 * open a photo viewer with the item's image paths. After each load, failure or deletion,
 * checkListEmpty switches an empty-state view whose retry action reloads page 1.
 */
package com.ralvozo.ui.feedback;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.FeedBackBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.FeedBackApi;
import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.photodetails.PhotoDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class FeedBackViewModel extends BaseViewModel {

    /**
     * Values sent through uiEvent; the activity maps 1 to 3 to refresh completion and 4 to 6 to
     * load-more completion.
     */
    public final static int REFRESH_FINISH = 1;
    public final static int REFRESH_FAIL = 2;
    public final static int REFRESH_NO_MORE_DATA = 3;
    public final static int LOAD_MORE_FINISH = 4;
    public final static int LOAD_MORE_FAIL = 5;
    public final static int LOAD_MORE_NO_MORE_DATA = 6;

    /**
     * 1-based page number. get() sends it as it stands, and onResult and onFail read it to choose
     * between refresh and load-more handling.
     */
    public int page = 1;

    /**
     * Filled by the detail activity from the intent extras.
     */
    public long feedbackId;

    public ObservableField<String> title = new ObservableField<>("意见反馈");
    public ObservableList<FeedBackBean> items = new ObservableArrayList<>();

    /**
     * Assigned by the activity when it creates and binds the adapter.
     */
    public FeedBackListAdapter adapter;

    public ItemClickListener<FeedBackBean> itemClickListener = (ItemClickListener<FeedBackBean>) (itemView, position, data) -> {
        // Only tv_delete and img_iv are handled; clicks reported for any other view do nothing.
        if (itemView.getId() == R.id.tv_delete) {
            Map<String, String> map = new HashMap<>();
            // The request map carries only the item id, as a string.
            map.put("id", String.valueOf(data.id));
            ApiClient.getInstance().create(FeedBackApi.class)
                    .reply_del(map)
                    .doOnSubscribe(disposable -> showDialog())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(result -> {
                        dismissDialog();
                        // The item is removed from the local list rather than reloading the page;
                        // removing the last one makes checkListEmpty show the empty view.
                        items.remove(data);
                        checkListEmpty();
                    }, throwable -> {
                        dismissDialog();
                        ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    });
        } else if (itemView.getId() == R.id.img_iv) {
            
            List<String> images = data.images;
            // Items with no images ignore the click.
            if (images != null && images.size() > 0) {

                ArrayList<PhotoModel> uphotoModels = new ArrayList<>();
                for (String path : data.images) {
                    // Each path is wrapped in a PhotoModel whose two numeric arguments are both 0.
                    uphotoModels.add(new PhotoModel(0,0,path));
                }
                KLog.d("onReceiveValue==uphotoModels=="+uphotoModels.toString());
                Bundle bundle = new Bundle();
                // Passing an ArrayList keeps the payload Serializable for the bundle.
                bundle.putSerializable("intent_data", uphotoModels);
                startActivity(PhotoDetailsActivity.class, bundle);
            }

        }
    };
    /**
     * Each row inflates item_feedback_list and receives its FeedBackBean through binding variable
     * id 1.
     */
    public ItemBinding<FeedBackBean> itemBinding = ItemBinding.of(1, R.layout.item_feedback_list);

    /**
     * SingleLiveEvent delivers each code once, so a finished refresh is not signalled again when
     * the activity re-observes.
     */
    public SingleLiveEvent<Integer> uiEvent = new
            SingleLiveEvent<Integer>();

    public FeedBackViewModel(Application application) {
        super(application);
    }

    public void get() {

        // The page size is fixed at 20 and is never compared with the result size, so only an
        // empty page is reported as no more data.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(20));
        // Unlike the delete request, no progress dialog is shown; the refresh layout's own
        // indicator covers the wait.
        ApiClient.getInstance().create(FeedBackApi.class)
                .get(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(pageDataModel -> onResult((PageDataModel<FeedBackBean>) pageDataModel),
                        throwable -> onFail((ResponseThrowable) throwable));
    }


    private void onResult(PageDataModel<FeedBackBean> pageDataModel) {

        // On page 1 the list is cleared before appending, so a refresh replaces rather than
        // extends the list. An empty first page sends REFRESH_NO_MORE_DATA.
        if (page == 1) {
            items.clear();

            if (pageDataModel.getData() == null || pageDataModel.getData().size() == 0) {
                uiEvent.setValue(REFRESH_NO_MORE_DATA);
            } else {
                uiEvent.setValue(REFRESH_FINISH);
            }
        } else {
            // For example, page 3 returning an empty list reports LOAD_MORE_NO_MORE_DATA while
            // page stays at 3.
            if (pageDataModel.getData() == null || pageDataModel.getData().size() == 0) {
                uiEvent.setValue(LOAD_MORE_NO_MORE_DATA);
            } else {
                uiEvent.setValue(LOAD_MORE_FINISH);
            }
        }
        // Null data adds nothing, so the list keeps earlier pages, or stays empty after a page-1
        // clear.
        if (pageDataModel.getData() != null) {
            items.addAll(pageDataModel.getData());
        }
        checkListEmpty();
    }

    private void onFail(ResponseThrowable throwable) {

        // The error message is both logged and shown as a toast.
        KLog.e(throwable.message);
        ToastUtils.showCustomShortE(throwable.message);
        // A failed load-more steps the page back, so the next load-more requests it again.
        if (page == 1) {
            // A failed first-page load leaves the existing items in place, since only onResult
            // clears them.
            uiEvent.setValue(REFRESH_FAIL);
        } else {
            uiEvent.setValue(LOAD_MORE_FAIL);
            page--;
        }
        checkListEmpty();
    }

    private void checkListEmpty() {
        // The retry action sets page back to 1 before calling get(), so it always reloads from the
        // start.
        if (items == null || items.size() == 0) {
            showError(R.mipmap.pic_tip_none_comment, "刷新", () -> {
                page = 1;
                get();
            });
        } else {
            hideError();
        }
    }
}
