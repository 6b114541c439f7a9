/*
 * Backs an audio detail screen for one curriculum log. Binding commands turn taps into
 * SingleLiveEvents for the view: tab switches, speed, refresh, opening notes with the current log,
 * and the loaded course detail. Network methods toggle the collect state, post a comment and
 * report a share, each keyed on curriculumLog, so it must be set first. A successful collect flips
 * the log's flag and count in place and fires collectChangedEvent, while commentPut broadcasts its
 * result through Messenger. onDestroy unregisters the audio player listener from MemberManager.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.ArticleApi;
import com.ralvozo.api.CommentApi;
import com.ralvozo.api.CourseApi;
import com.app.utils.UserManager;
import com.ralvozo.callback.MemberChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

public class CatalogAudioDetailViewModel extends BaseViewModel {

    public List<BaseFragment> tabFragments;

    //是否展开详细描述
    public ObservableBoolean detailExpanded = new ObservableBoolean(true);
    /**
     * Index 0 selects the audio tab and 1 the comment tab, as set by the two commands below.
     */
    public SingleLiveEvent<Integer> tabIndex = new SingleLiveEvent<>();
    public SingleLiveEvent<CurriculumLogBean> noteEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CurriculumDetailDataBean> detailEvent = new SingleLiveEvent<>();

    public CatalogAudioDetailViewModel(Application application) {
        super(application);
        UserManager.getDarkTheme().booleanValue();
    }

    public ObservableField<CurriculumLogBean> curriculumLog = new ObservableField<>();
    public BindingCommand tabAudioCommand = new BindingCommand(() -> tabIndex.setValue(0));
    public BindingCommand tabCommentCommand = new BindingCommand(() -> tabIndex.setValue(1));
    /**
     * Flips the description state, which starts expanded (true).
     */
    public BindingCommand toggleExpandCommand = new BindingCommand(() -> detailExpanded.set(!detailExpanded.get()));
    public SingleLiveEvent<Integer> speedEvent = new SingleLiveEvent<>();
    /**
     * call() sends no value, so observers get only a signal to change the speed.
     */
    public BindingCommand speedCommand = new BindingCommand(() -> speedEvent.call());
    public BindingCommand collectCommand = new BindingCommand(() -> collect());

    /**
     * Fetches the course detail by the log's course_id, not its own id, and delivers the result
     * through detailEvent for the view to render.
     */
    public BindingCommand loadDetailCommand = new BindingCommand(() -> {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", "" + curriculumLog.get().course_id);
        ApiClient.getInstance().create(CourseApi.class)
                .find(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((Consumer<CurriculumDetailDataBean>) o -> {
                    dismissDialog();
                    detailEvent.setValue(o);
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    });
    public BindingCommand openNoteCommand = new BindingCommand(() -> noteEvent.setValue(curriculumLog.get()));
    public SingleLiveEvent<Integer> refreshEvent = new SingleLiveEvent<>();
    public BindingCommand refreshCommand = new BindingCommand(() -> refreshEvent.call());
    public SingleLiveEvent<Integer> collectChangedEvent = new SingleLiveEvent<>();
    /**
     * When set, this listener is removed from MemberManager in onDestroy.
     */
    public MemberChangeListener audioPlayer;


    public ObservableField<MemberBean> member = new ObservableField<>();

    /**
     * Toggles the collect state on the server. This request shows no loading dialog, unlike the
     * other requests here.
     */
    public void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("course_log_id", String.valueOf(curriculumLog.get().id));
        ApiClient.getInstance().create(CourseApi.class).collect(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    // The flag and count are changed on the held object instead of calling set()
                    // on the field. Because of that, curriculumLog observers are not notified, so
                    // collectChangedEvent is what tells the view to redraw. Example: is_collect 1
                    // with collect_qty 5 becomes 0 and 4; is_collect 0 with 5 becomes 1 and 6.
                    if (curriculumLog.get().is_collect == 1) {
                        curriculumLog.get().is_collect = 0;
                        curriculumLog.get().collect_qty--;
                    } else {
                        curriculumLog.get().is_collect = 1;
                        curriculumLog.get().collect_qty++;
                    }
                    collectChangedEvent.call();
                }, (Consumer<Throwable>) throwable -> {
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }

    //详情页面单独提交评论
    public void commentPut(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("key_id", String.valueOf(curriculumLog.get().id));
        map.put("type", "course");
        map.put("desc", content.trim());
        ApiClient.getInstance().create(CommentApi.class)
                .comment_put(map)
                .doOnSubscribe(disposable -> showDialog())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    dismissDialog();
                    ToastUtils.showCustomShortS("评论成功");
                    // Broadcasts the response under the "comment_add" token so registered
                    // receivers, such as a comment list, can add the new comment.
                    me.goldze.mvvmhabit.bus.Messenger.getDefault().send(o, "comment_add");
                }, (Consumer<Throwable>) throwable -> {
                    dismissDialog();
                    KLog.e(((ResponseThrowable) throwable).message);
                    ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                });
    }


    /**
     * Returns the current speed prefixed with x, for example x1.5 when playSpeed prints as 1.5.
     */
    public String getPLayPlaySpeedStr() {
        return "x" + AudioPlayerManager.getInstance().playSpeed;
    }

    @Override
    public void onDestroy() {
        if (audioPlayer != null) {
            MemberManager.getInstance().remove(audioPlayer);
        }
        super.onDestroy();
    }

    /**
     * Reports a share for the log's course_id and returns early when no log is set. Both the
     * result and any error are ignored.
     */
    public void shareResult() {
        if (curriculumLog.get() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(curriculumLog.get().course_id));
        map.put("type", "course");

        ApiClient.getInstance().create(ArticleApi.class).share(map)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                }, throwable -> {
                });
    }
}
