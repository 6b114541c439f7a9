/*
 * Loads paged notifications into messages and handles row actions. get() requests the current page
 * with a limit of 20. On page 1 it replaces the list, and on later pages it appends; in both cases
 * it posts a refreshState code for the activity. A failed later page steps page back so it can be
 * requested again. itemClickListener receives adapter events: a msg_ll tap opens a screen chosen
 * by the message type, and a del_iv tap deletes the message on the server and then locally.
 * checkListEmpty shows an error placeholder with a reload action whenever the list is empty.
 */
package com.ralvozo.ui.notification;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ralvozo.bean.ArticleBean;
import com.ralvozo.bean.MessageBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.api.MessageApi;
import com.ralvozo.ui.article.ArticleDetailActivity;
import com.qualero.ui.curriculum.CurriculumDetailActivity;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.web.WebviewActivity;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

public class SysNotificationViewModel extends BaseViewModel {
    /**
     * Assigned by SysNotificationActivity when it creates the adapter.
     */
    public SysNotificationAdapter adapter;
    /**
     * The page number counts from 1. The activity writes it before each get(), and get()
     * decrements it after a failed load-more.
     */
    public int page = 1;
    public ObservableList<MessageBean> messages = new ObservableArrayList<>();
    public ItemClickListener itemClickListener = (ItemClickListener<MessageBean>) (view, position, t) -> {
        if (view.getId() == R.id.msg_ll) {
            // A message with an empty type ignores the tap, and unlisted types fall through the
            // switch with no action.
            if (!StringUtils.isEmpty(t.type)) {
                Bundle bundle = new Bundle();
                switch (t.type) {
                    case "other":
                    case "link":
                        String url = t.link;
                        // "other" and "link" share this branch, and a null link leaves the tap
                        // without effect.
                        if (url == null) {
                            break;
                        }
                        if (!url.startsWith("http")) {
                            url = "http://" + t.link;
                        }
                        startActivity(WebviewActivity.class, WebviewActivity.buildBundle(url, true));
                        break;

                    case "course":
                        // The course detail screen receives key_id as a string. The feedback and
                        // article branches parse it as a long.
                        bundle.putString("intent_data", t.key_id);
                        startActivity(CurriculumDetailActivity.class, bundle);
                        break;

                    case "course_log":
                        // Course logs need the play request below before their detail screen can
                        // open.
                        play(t.key_id);
                        break;

                    case "coupon":
                        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("coupon"));
                        break;

                    case "fen":
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", "fen");
                        startActivity(WebviewActivity.class, WebviewActivity.buildBundle("payment", map, "积分明细"));
                        break;

                    case "feedback":
                        bundle.putLong("intent_data", Long.parseLong(t.key_id));
                        startActivity(FeedBackDetailActivity.class, bundle);
                        break;

                    case "article":
                        ArticleBean articleBean = new ArticleBean();
                        // Only the id is set on the ArticleBean passed to the detail screen.
                        articleBean.id = Long.parseLong(t.key_id);
                        bundle.putSerializable("intent_data", articleBean);
                        startActivity(ArticleDetailActivity.class, bundle);
                        break;
                }
            }
        } else if (view.getId() == R.id.del_iv){
            HashMap map = new HashMap<>();
            // The server deletes by id, sent as a string.
            map.put("id", String.valueOf(t.id));
            ApiClient.getInstance().create(MessageApi.class).notice_del(map)
                    .doOnSubscribe(disposable -> showDialog())
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(s -> {
                        dismissDialog();
                        // Removal happens only after the server succeeds; removing from the
                        // observable list updates the bound adapter.
                        messages.remove(t);
                    }, throwable -> {
                        dismissDialog();
                        ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    });
                }
    };
    public ItemBinding itemBinding = ItemBinding.of(1, R.layout.item_sys_notification);
    /**
     * The codes are 1 refresh ok, 2 refresh failed, 3 refresh empty, 4 load ok, 5 load failed and
     * 6 load empty, as handled by the activity.
     */
    public SingleLiveEvent<Integer> refreshState = new SingleLiveEvent<>();

    public SysNotificationViewModel(Application application) {
        super(application);
    }

    private void checkListEmpty() {
        if (messages == null || messages.size() == 0) {
            // The reload action restarts from page 1 and then fetches.
            showError(R.mipmap.pic_tip_error_net, "重新加载", () -> {
                page = 1;
                get();
            });
        } else {
            hideError();
        }
    }

    private void play(String cooId) {
        Map<String, String> map = new HashMap<>();
        map.put("course_log_id", cooId);
        // The play request resolves the course log id to the bean that CatalogDetailActivity
        // receives as intent_data.
        ApiClient.getInstance().create(CourseApi.class).play(map)
                .doOnSubscribe(disposable -> {
                    showDialog();
                })
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(courseLogBean -> {
                    dismissDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("intent_data", courseLogBean);
                    startActivity(CatalogDetailActivity.class, bundle);
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is fixed at 20 per request.
        map.put("limit", String.valueOf(20));
        ApiClient.getInstance().create(MessageApi.class).message_get(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(pg -> {
                    // The first page clears old rows before adding new ones. It posts 3 when the
                    // server returns nothing and 1 otherwise.
                    if (page == 1) {
                        messages.clear();
                        if (pg.getData() == null || pg.getData().size() == 0) {
                            refreshState.setValue(3);
                        } else {
                            refreshState.setValue(1);
                        }
                    } else {
                        // Later pages post 6 when empty, which ends load-more, and 4 when rows
                        // arrived.
                        if (pg.getData() == null || pg.getData().size() == 0) {
                            refreshState.setValue(6);
                        } else {
                            refreshState.setValue(4);
                        }
                    }

                    // A null data list is treated as empty, so nothing is appended.
                    if (pg.getData() != null) {
                        messages.addAll(pg.getData());
                    }
                    // This runs after the list is updated, so the placeholder reflects the final
                    // row count.
                    checkListEmpty();
                }, throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    if (page == 1) {
                        refreshState.setValue(2);
                    } else {
                        // Example: a load-more from page 2 to page 3 fails, page returns to 2, and
                        // the next load-more asks for page 3 again.
                        page--;
                        refreshState.setValue(5);
                    }
                    // A failed first page keeps the rows already shown, so the placeholder appears
                    // only if the list was already empty.
                    checkListEmpty();
                });
    }
}
