/*
 * Holds the paged reply list and makes its network calls for CommentListActivity. get() requests
 * one page of 20 for the current page and sourceType. onResult and onFail turn the outcome into a
 * uiEvent code that the activity applies to its refresh layout. The activity moves page for
 * refresh and load-more, and this class resets it only from the empty-state action. A delete
 * removes the item on the server first, then from comments, and then the empty state is checked
 * again.
 */
package com.ralvozo.ui.comment;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.CommentBean;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.MessageApi;
import com.ralvozo.callback.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class CommentListViewModel extends BaseViewModel {

    /**
     * Set by the activity when it builds the adapter; not read in this class.
     */
    public CommentAdapter adapter;

    /**
     * One-based page of the current request; onResult uses page 1 to decide between replacing and
     * appending.
     */
    public int page = 1;
    public int sourceType = 1;//1 文章 2 课程

    /**
     * The default title matches sourceType 1; the activity replaces it for source 2.
     */
    public ObservableField<String> title = new ObservableField<>("文章回复");
    /**
     * Backing list for the rows: page 1 results replace it, later pages are appended.
     */
    public ObservableList<CommentBean> comments = new ObservableArrayList<>();

    public CommentListViewModel(Application application) {
        super(application);
    }

    /**
     * Only the delete view leads to an action; row clicks also arrive here but match no case.
     */
    public ItemClickListener<CommentBean> itemListener = (view, position, item) -> {
        switch (view.getId()) {
            case R.id.tv_delete:
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(item.id));
                // showDialog runs on subscribe, and both outcomes dismiss the dialog.
                ApiClient.getInstance().create(MessageApi.class).reply_del(params)
                        .doOnSubscribe(disposable -> showDialog())
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与ViewModel周期同步
                        .compose(RxUtils.schedulersTransformer()) //线程调度
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe(baseResponse -> {
                            dismissDialog();
                            // The item leaves the local list only after the server call succeeds.
                            comments.remove(item);
                            checkListEmpty();
                        }, throwable -> {
                            dismissDialog();
                            // The cast relies on exceptionTransformer delivering a
                            // ResponseThrowable; any other throwable type raises
                            // ClassCastException.
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                        });
                break;
        }
    };

    //列表条目布局绑定
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_comment);

    //封装一个界面发生改变的观察者
    public SingleLiveEvent<Integer> uiEvent = new SingleLiveEvent<>();

    /**
     * When the list is empty, shows the no-comment picture with a refresh action that reloads page
     * 1; otherwise hides it. Runs after every load, failure and delete.
     */
    private void checkListEmpty() {
        if (comments == null || comments.size() == 0) {
            showError(R.mipmap.pic_tip_none_comment, "刷新", () -> {
                page = 1;
                get();
            });
        } else {
            hideError();
        }
    }

    private void onResult(PageDataModel<CommentBean> bean) {
        // On page 1 the list is cleared before the new data is added. An empty first page posts 3
        // and ends the refresh with no more data.
        if (page == 1) {
            comments.clear();
            if (bean.getData() == null || bean.getData().size() == 0) {
                uiEvent.setValue(3);//1 刷新成功 2 刷新失败 3 刷新无更多
            } else {
                uiEvent.setValue(1);
            }
        } else {
            // On a later page, an empty result posts 6 and a non-empty one posts 4. Only an empty
            // page stops load-more, so a short last page of 5 items still needs one more, empty,
            // request.
            if (bean.getData() == null || bean.getData().size() == 0) {
                uiEvent.setValue(6);
            } else {
                uiEvent.setValue(4);
            }
        }
        // A null data list leaves comments either cleared (page 1) or unchanged.
        if (bean.getData() != null) {
            comments.addAll(bean.getData());
        }
        checkListEmpty();
    }

    private void onFail(ResponseThrowable throwable) {
        KLog.e(throwable.message);
        ToastUtils.showCustomShortE(throwable.message);
        // The list is left as it was on failure, so a failed refresh keeps the earlier rows, and
        // the empty state shows only if nothing had been loaded.
        if (page == 1) {
            uiEvent.setValue(2);//1 刷新成功 2 刷新失败 3 刷新无更多
        } else {
            uiEvent.setValue(5);
        }
        checkListEmpty();
    }

    //请求回复列表
    public void get() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20, and the server pages by number.
        params.put("limit", String.valueOf(20));

        // sourceType picks the endpoint; any value other than 1 or 2 sends no request and posts no
        // uiEvent.
        if (sourceType == 1) {
            ApiClient.getInstance().create(MessageApi.class).article_get(params)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与ViewModel周期同步
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(bean -> {
                        onResult(bean);
                    }, throwable -> {
                        onFail((ResponseThrowable) throwable);
                    });
        } else if (sourceType == 2) {
            ApiClient.getInstance().create(MessageApi.class).course_get(params)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider())) //请求与ViewModel周期同步
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(bean -> {
                        onResult(bean);
                    }, throwable -> {
                        onFail((ResponseThrowable) throwable);
                    });

        }

    }

}
