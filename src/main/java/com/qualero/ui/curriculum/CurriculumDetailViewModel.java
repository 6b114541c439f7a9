/*
 * Holds the course detail screen's state: the course id, the loaded detail bean, the selected tab,
 * the page fragments and the member callback used for sharing. get() requests the detail by
 * courseId and stores the result in detailData. It fires refreshFinished on both success and
 * failure, so the activity can stop its spinner. A "buy_curriculum_success" message triggers
 * another get(). The buy and gift commands open the payment screen, and shareResult reports a
 * completed share.
 */
package com.qualero.ui.curriculum;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.pay.PayMentActivity;
import com.app.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;

/**
 * <pre>
 *     desc   : 课程详情页
 * </pre>
 */
public class CurriculumDetailViewModel extends BaseViewModel {

    public String courseId;

    public ObservableField<CurriculumDetailDataBean> detailData = new ObservableField<>();

    public MemberChangeListener memberCallback;

    public CurriculumDetailViewModel(@NonNull Application application) {
        super(application);
        // The message payload is ignored; any completed purchase reloads the detail so the screen
        // reflects the new state.
        Messenger.getDefault().register(this, "buy_curriculum_success", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                get();
            }
        });
    }


    /**
     * A value of 0 means the info tab and 1 the catalog tab; swipes and the two tab commands both
     * set it.
     */
    public SingleLiveEvent<Integer> tabSelection = new SingleLiveEvent<>();

    /**
     * Filled by the activity and kept here so the list outlives the activity across a
     * configuration change.
     */
    public List<BaseFragment> fragments;

    public BindingCommand showInfoTabCommand = new BindingCommand(() -> {
        tabSelection.setValue(0);
    });

    public BindingCommand showCatalogTabCommand = new BindingCommand(() -> {
        tabSelection.setValue(1);
    });

    /**
     * 购买
     */
    public BindingCommand buyCommand = new BindingCommand(() -> {
        if (detailData.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", detailData.get().course);
        // The gift flag is the only difference between buying and gifting: 0 here, 1 in
        // giftCommand.
        bundle.putInt("pay_is_gift", 0);
        startActivity(PayMentActivity.class, bundle);
    });

    /**
     * 赠送
     */
    public BindingCommand giftCommand = new BindingCommand(() -> {
        if (detailData.get() == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_data", detailData.get().course);
        bundle.putInt("pay_is_gift", 1);
        startActivity(PayMentActivity.class, bundle);
    });

    public SingleLiveEvent<Integer> refreshFinished = new SingleLiveEvent<>();

    /**
     * Read once when the ViewModel is created, so a theme change takes effect only on a new
     * ViewModel.
     */
    public boolean darkTheme = UserManager.getDarkTheme();

    /**
     * 请求课程详情数据
     */
    public void get() {
        Map<String, String> map = new HashMap<>();
        // courseId is sent as it stands, so a launch without the intent_data extra sends a null
        // course_id.
        map.put("course_id", courseId);

        ApiClient.getInstance()
                .create(CourseApi.class)
                .find(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(data -> {
                    dismissDialog();
                    detailData.set(data);
                    refreshFinished.call();
                }, throwable -> {
                    // On failure detailData keeps its previous value, but refreshFinished still
                    // fires so the refresh spinner stops.
                    dismissDialog();
                    refreshFinished.call();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    @Override
    public void onDestroy() {
        // The callback registered for the last share tap is removed so MemberManager no longer
        // holds it after the screen closes.
        if (null != memberCallback) MemberManager.getInstance().remove(memberCallback);
        super.onDestroy();
    }

    /**
     * 分享成功后上报服务器
     */
    public void shareResult() {
        if (detailData.get() == null || detailData.get().course == null)
            return;
        Map<String, String> map = new HashMap<>();
        // The report carries the course id and the type "course"; its response and any error are
        // ignored.
        map.put("id", String.valueOf(detailData.get().course.id));
        map.put("type", "course");
        ApiClient.getInstance()
                .create(ArticleApi.class)
                .share(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(data -> {
                }, throwable -> {
                });
    }

}
