/*
 * Backs the lesson detail screen by holding the current CurriculumLogBean and turning binding
 * commands into SingleLiveEvents for the view: tab index 0 or 1, refresh, the comment dialog and
 * log updates. It also makes three network calls: toggle collect, post a comment, and report a
 * share. Each call goes through ApiClient with the lifecycle, scheduler and exception
 * transformers. collect and commentPut read curriculumLog without a null check, so it must be set
 * before they run; shareResult skips the call when it is unset. onDestroy detaches shareListener
 * from MemberManager when one was assigned.
 */
package com.ralvozo.ui.curriculum.catalog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.api.CommentApi;
import com.ralvozo.api.CourseApi;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CatalogDetailViewModel extends BaseViewModel {

    public boolean isBusy = false;

    public List<BaseFragment> fragments;
    public ObservableBoolean collectEnabled = new ObservableBoolean(true);
    /**
     * Carries the page index that firstTabCommand and secondTabCommand post: 0 for the first tab,
     * 1 for the second.
     */
    public SingleLiveEvent<Integer> tabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CurriculumLogBean> logEvent = new SingleLiveEvent<>();
    public ObservableField<CurriculumLogBean> curriculumLog = new ObservableField<>();


    public BindingCommand firstTabCommand = new BindingCommand(() -> tabEvent.setValue(0));
    public BindingCommand secondTabCommand = new BindingCommand(() -> tabEvent.setValue(1));


    public BindingCommand emptyCommand = new BindingCommand(() -> {

    });

    public SingleLiveEvent<Integer> refreshEvent = new SingleLiveEvent<>();

    public BindingCommand refreshCommand = new BindingCommand(() -> {
        refreshEvent.call();
    });
    public BindingCommand collectCommand = new BindingCommand(() -> {
        collect();
    });

    /**
     * Posts whatever curriculumLog holds at click time, which may be null if no lesson has been
     * set.
     */
    public BindingCommand logUpdateCommand = new BindingCommand(() -> {
        logEvent.setValue(curriculumLog.get());
    });

    public SingleLiveEvent<Integer> commentDialogEvent = new SingleLiveEvent<>();

    public BindingCommand commentDialogCommand = new BindingCommand(() -> {
        commentDialogEvent.call();
    });

    public SingleLiveEvent<Integer> collectChangedEvent = new SingleLiveEvent<>();

    public ObservableField<MemberBean> member = new ObservableField<>();
    /**
     * Read once when the view model is built, so a theme change made later is not reflected here.
     */
    public boolean darkTheme = UserManager.getDarkTheme();

    /**
     * Sends course_log_id and, on success, flips the local state instead of reading it from the
     * response. For example, is_collect 1 with collect_qty 10 becomes 0 and 9. collectChangedEvent
     * then tells the view to redraw from the updated bean.
     */
    public void collect() {
        Map map = new HashMap();
        map.put("course_log_id", String.valueOf(curriculumLog.get().id));
        ApiClient.getInstance().create(CourseApi.class)
                .collect(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(collectBeanBaseResponse -> {
                    if (curriculumLog.get().is_collect == 1) {
                        curriculumLog.get().is_collect = 0;
                        curriculumLog.get().collect_qty -= 1L;
                    } else {
                        curriculumLog.get().is_collect = 1;
                        curriculumLog.get().collect_qty += 1L;
                    }
                    collectChangedEvent.call();
                }, throwable -> {
                    // The cast assumes the error that reaches here is a ResponseThrowable, as
                    // produced by the exception transformer above.
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    public MemberChangeListener shareListener;
    public CatalogDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts content trimmed of surrounding whitespace against the lesson id with type "course"; a
     * null content throws before any request is made. The progress dialog is dismissed on both
     * success and failure.
     */
    public void commentPut(String content) {
        Map map = new HashMap();
        map.put("key_id", String.valueOf(curriculumLog.get().id));
        map.put("type", "course");

        map.put("desc", content.trim());
        ApiClient.getInstance().create(CommentApi.class)
                .comment_put(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(comment -> {
                    dismissDialog();
                    ToastUtils.showCustomShortS("评论成功");
                    // CatalogCommentFragmentViewModel listens on the "comment_add" token and
                    // inserts the returned comment at the top of its list, so the new comment
                    // appears without a reload.
                    me.goldze.mvvmhabit.bus.Messenger.getDefault().send(comment, "comment_add");
                }, throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });

    }

    @Override
    public void onDestroy() {
        // Unregisters from MemberManager so the member manager stops holding this listener after
        // the screen is gone.
        if (shareListener != null)
            MemberManager.getInstance().remove(shareListener);
        super.onDestroy();

    }

    /**
     * Reports the share using course_id, not the lesson id used by collect and commentPut. The
     * response and any error are ignored.
     */
    public void shareResult() {
        if (curriculumLog.get() != null) {
            Map map = new HashMap();
            map.put("id", String.valueOf(curriculumLog.get().course_id));
            map.put("type", "course");
            ApiClient.getInstance().create(ArticleApi.class)
                    .share(map)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(collectBeanBaseResponse -> {

                    }, throwable -> {
                    });
        }
    }
}
