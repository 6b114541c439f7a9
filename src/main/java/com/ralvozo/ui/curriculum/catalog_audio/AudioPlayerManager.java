/*
 * Plays a course's audio items one at a time through one shared MediaPlayer, and mirrors the
 * current item in a floating window and a notification. setCurriculumLogBeans sets the playlist,
 * which is searched by item id. playOrPause is the main entry and chooses between starting,
 * pausing and resuming. next and pre call release first, so the playOrPause after it always takes
 * the start branch. Once prepared, a background thread copies the position into the item's
 * use_duration each second and broadcasts it through Messenger; the floating window's runnables
 * handle those topics on the handler's thread.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionUtil;
import com.ralvozo.ZZZJApp;
import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.notification.NotificationHelper;
import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.curriculum.catalog.WatchDurationHelper;
import com.ralvozo.ui.login.GetVerCodeActivity;
import com.ralvozo.ui.login.LoginActivity;
import com.ralvozo.ui.splash.SplashActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;
import com.app.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import uni.UNI1E9A11C.R;

/**
 * 语音播放控制单利
 */
public class AudioPlayerManager {
    private static final String TAG = AudioPlayerManager.class.getSimpleName();
    /**
     * getInstance creates this on first use, with no synchronization.
     */
    static AudioPlayerManager instance;
    /**
     * Static, so it does not belong to one manager object; release stops it, frees it and sets it
     * back to null, and play creates a new one when it is null.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Stored even when no player exists, so play and resume apply it again after each start; 1.0
     * is normal speed.
     */
    public float playSpeed = 1.0f;
    /**
     * Read from preferences once per instance; changeLoopMode steps it and writes it back.
     */
    public int loopMode = SPUtils.getInstance().getInt("AUDIO_LOOPMODE", 1);//1列表循环,2随机播放,3单曲循环
    private ArrayList<CurriculumLogBean> curriculumLogBeans = new ArrayList<>();
    private Thread progressThread;
    /**
     * True from the moment play begins preparing until release, completion or an error; it means
     * an item is loaded, not that sound is coming out, which is what paused adds.
     */
    private boolean playing = false;
    /**
     * The item being played or last selected; play, next and pre set it by id, and every Messenger
     * topic sends it as the payload.
     */
    CurriculumLogBean currentBean;

    /**
     * Loop condition of the progress thread; it is cleared to end the thread, together with an
     * interrupt that wakes its sleep.
     */
    private boolean keepTracking = true;

    /**
     * Bound to the looper of the thread that builds the singleton; all UI work from the progress
     * thread and the Messenger callbacks is posted through it.
     */
    Handler handler = new Handler();

    public CurriculumLogBean getCurBean() {
        return currentBean;
    }

    /**
     * Set by createFloatWindow from the inflated layout; null until a window has been created.
     */
    ImageView floatIcon;
    ImageView playButton;
    TextView titleView;
    TextView descView;
    /**
     * The last context passed to playOrPause, used to show watch-duration tips; the application's
     * current activity is used instead when this is null.
     */
    private Context context;
    /**
     * Filled asynchronously by the course lookup in setCurriculumLogBeans; empty until that call
     * returns.
     */
    String courseTitle = "";

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    /**
     * Copies the current item into the floating window: cover image, course title, item title and
     * a play or pause icon. The titleView check returns early when createFloatWindow has not run
     * in this instance.
     */
    private void initFloatWindowView() {
        if (currentBean == null) {
            return;
        }
        if (FloatWindow.get() == null) {
            return;
        }
        View view = FloatWindow.get().getView();
        if (view == null) {
            return;
        }
        if (titleView == null) {
            return;
        }

        ImageLoaderUtils.loadPhotoDetails(currentBean.image, floatIcon);
        titleView.setText(StringUtils.fixNullStr(courseTitle));
        descView.setText(StringUtils.fixNullStr(currentBean.title));
        if (isPlaying()) {
            if (paused) {
                playButton.setImageResource(R.mipmap.ic_play_small);
            } else {
                playButton.setImageResource(R.mipmap.ic_pause_small);
            }
        } else {
            playButton.setImageResource(R.mipmap.ic_play_small);
        }

    }

    /**
     * Set by pause, cleared by resume and release; onPrepared checks it so an item prepared while
     * paused does not start.
     */
    boolean paused = false;

    /**
     * 设置在当前播放位置,并播放
     */
    private void play(long courseId) {
        // Selects the playlist entry with this id; when none matches, currentBean keeps its
        // previous value and that item is played instead.
        for (int i = 0; i < curriculumLogBeans.size(); i++) {
            CurriculumLogBean item = curriculumLogBeans.get(i);
            if (item.id == courseId) {
                currentBean = curriculumLogBeans.get(i);
            }
        }
        if (currentBean == null || StringUtils.isEmpty(currentBean.audio)) {
            Toast.makeText(ZZZJApp.getInstance(), "播放链接出错", Toast.LENGTH_LONG).show();
            return;
        }
        KLog.d("curriculumLogBean.audio==" + currentBean.audio);
        try {
            // Marked as playing before preparation finishes, so playOrPause calls made while it
            // loads take the pause or resume branch rather than starting another load.
            playing = true;

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            if (mediaPlayer != null && playing) {
                // reset returns a reused player to the idle state, which setDataSource requires.
                mediaPlayer.reset();
            }

            String url = "";
            if (currentBean != null && !TextUtils.isEmpty(currentBean.audio)) {
                // audio holds a path relative to the server base URL, so the two are joined here.
                url = ApiConfig.getImageUrl() + currentBean.audio;
            }
            if (StringUtils.isEmpty(url)) {
                return;
            }
            KLog.d("url==" + url);

            // On completion the tracker is stopped and use_duration is set to 0, so a later play
            // of this item starts from the beginning; next is told this is a completion, so
            // single-loop mode repeats the same item.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {//设置播放完成时触发的事件。
                    Log.d(TAG, "播音完成");
                    mediaPlayer.reset();
                    playing = false;
                    keepTracking = false;
                    if (progressThread != null) {
                        progressThread.interrupt();
                    }
                    currentBean.use_duration = 0;//播放重新记为0
                    next(currentBean.id, true);
                    Messenger.getDefault().send(currentBean, "audio_complete");//通知播放界面刷新播放进度
                }
            });
            final String fUrl = url;
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and no automatic advance happens.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    //这个时候MediaPlayer的状态是Error状态，需要先reset
                    playing = false;
                    KLog.d("onError=====url==" + fUrl);
                    KLog.d("onError====media player error: " + what + " , extra: "
                            + extra);
                    return true;
                }
            });
            mediaPlayer.setDataSource(url);//设置音乐源
            mediaPlayer.prepareAsync();//异步准备资源
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//设置准备监听器
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {//当音乐准备结束后,开始播放
                    //播放
                    Log.d(TAG, "播音开始");
                    // use_duration is kept in seconds and seekTo takes milliseconds: a saved 75
                    // becomes 75000, resuming where the item was left.
                    if (currentBean.use_duration > 0) {
                        mediaPlayer.seekTo(currentBean.use_duration * 1000);//回到上次播放的位置
                    }
                    // If the user paused while loading, the item stays prepared but silent until
                    // resume.
                    if (!paused) {
                        AudioPlayerManager.mediaPlayer.start();
                        setPlaySpeed(playSpeed);
                    }

                    Messenger.getDefault().send(currentBean, "audio_play");

                    mediaPlayer.getDuration();//获取音频的时间
                    keepTracking = true;
                    // Samples the position once per second, so 12345 ms becomes 12 s. Each change
                    // of whole second adds play time to WatchDurationHelper and may show a tip,
                    // which is posted to the handler because it touches the UI from this
                    // background thread.
                    progressThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                while (keepTracking) {
                                    Thread.sleep(1000);
                                    if (mediaPlayer.isPlaying()) {
                                        int newDuration = mediaPlayer.getCurrentPosition() / 1000;
                                        if (currentBean.use_duration != newDuration) {//进度变化增加记录时间
                                            WatchDurationHelper.addPlayDuration();

                                            if (context != null) {
                                                handler.post(() -> WatchDurationHelper.checkShowTip(context));
                                            } else if (ZZZJApp.getCurrentActivity() != null) {
                                                handler.post(() -> WatchDurationHelper.checkShowTip(ZZZJApp.getCurrentActivity()));
                                            }

                                        }
                                        currentBean.use_duration = newDuration;
                                        KLog.d("播放进度Duration==" + currentBean.use_duration);
                                        Messenger.getDefault().send(currentBean, "audio_duration");//通知播放界面刷新播放进度
                                    }
                                }
                            } catch (Exception e) {
                                KLog.e("" + e.getMessage());
                            }
                        }
                    };
                    progressThread.start();
                }
            });
            Log.d(TAG, "播音");
        } catch (Exception e) {
            Log.d(TAG, "播放语音异常 :" + e.toString());
            e.printStackTrace();
            release();

        }
    }

    /**
     * Cycles 1, 2, 3 and back to 1, and persists the new mode so it is read again by the next
     * instance.
     */
    public int changeLoopMode() {
        loopMode += 1;
        if (loopMode == 4)
            loopMode = 1;
        SPUtils.getInstance().put("AUDIO_LOOPMODE", loopMode);
        return loopMode;
    }

    /**
     * 创建播放浮动窗口
     */
    public void createFloatWindow() {
        // Only one floating window is built; an existing one is left as it is.
        if (FloatWindow.get() != null) {
            return;
        }
        View view = LayoutInflater.from(ZZZJApp.getInstance()).inflate(R.layout.lay_audio_player, null);
        floatIcon = view.findViewById(R.id.audio_iv);
        playButton = view.findViewById(R.id.audio_play_iv);
        TextView timeText = view.findViewById(R.id.audio_time_tv);
        titleView = view.findViewById(R.id.audio_title_tv);
        descView = view.findViewById(R.id.audio_desc_tv);

        // The play button toggles the current item, using the last context given to playOrPause.
        playButton.setOnClickListener(v -> {
            if (currentBean == null) {
                return;
            }
            playOrPause(currentBean.id, context);
        });
        // Tapping the window opens the audio detail screen for the current item; NEW_TASK is
        // needed because the start comes from the application context, not an activity.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(ZZZJApp.getInstance(), CatalogAudioDetailActivity.class);
            //必须的
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle data = new Bundle();
            data.putSerializable("intent_data", currentBean);
            intent.putExtras(data);
            ZZZJApp.getInstance().startActivity(intent);
        });
        // The window is laid out by screen proportions and given a filter list of the splash,
        // login, welcome, verification and course detail screens; desktop display is turned off.
        FloatWindow.with(ZZZJApp.getInstance())
                .setView(view)
                .setWidth(0, 1f)
                .setX(0, 0.0f)
                .setY(1, 0.74f)
                .setFilter(false, SplashActivity.class, LoginActivity.class, WelcomeActivity.class,
                        GetVerCodeActivity.class, CatalogAudioDetailActivity.class, CatalogDetailActivity.class
                )
                .setMoveType(3)
                .setDesktopShow(false)
                .build();
    }

    /**
     * Mode 2 returns a random entry, which may be the current one. Other modes step forward with
     * wraparound: in a list of three, index 0 gives 1 and index 2 gives 0. An id not in the list
     * gives the first entry.
     */
    public CurriculumLogBean getNextCurriculumLogBeans(long curId) {
        if (loopMode == 2) {
            int randomPosition = new Random().nextInt(curriculumLogBeans.size());
            CurriculumLogBean bean = curriculumLogBeans.get(randomPosition);
            return bean;
        } else {
            int preIndex = -1;
            for (int i = 0; i < curriculumLogBeans.size(); i++) {
                CurriculumLogBean item = curriculumLogBeans.get(i);
                if (curId == item.id) {
                    preIndex = i;
                    break;
                }
            }
            int nextIndex = 0;
            //找到自己的位置向后一位，如果在最后一位，跳到第一位
            if (preIndex != curriculumLogBeans.size() - 1) {
                nextIndex = preIndex + 1;
            }
            return curriculumLogBeans.get(nextIndex);
        }
    }

    /**
     * Works like getNextCurriculumLogBeans but goes backward: index 0 wraps to the last entry, and
     * index 2 of three gives 1. Mode 2 again picks at random.
     */
    public CurriculumLogBean getPreCurriculumLogBeans(long curId) {
        if (loopMode == 2) {
            int randomPosition = new Random().nextInt(curriculumLogBeans.size());
            CurriculumLogBean bean = curriculumLogBeans.get(randomPosition);
            return bean;
        } else {
            int preIndex = -1;
            for (int i = 0; i < curriculumLogBeans.size(); i++) {
                CurriculumLogBean item = curriculumLogBeans.get(i);
                if (curId == item.id) {
                    preIndex = i;
                    break;
                }
            }
            int nextIndex = curriculumLogBeans.size() - 1;
            //找到自己的位列表置向前一位，如果在第一位，向最前一跳到最后一位
            if (preIndex != 0) {
                nextIndex = preIndex - 1;
            }

            return curriculumLogBeans.get(nextIndex);
        }
    }

    /**
     * 隐藏浮动窗口
     */
    public void hideFloatWindow() {
        //先提交记录
        postDuration();
        // The notification is closed even when no floating window exists.
        if (notification != null) {
            notification.closeNotification();
        }

        if (FloatWindow.get() == null) {
            return;
        }
        // Removes the Messenger topics registered in showFloatWindow before the window is
        // destroyed, so no further icon updates are posted to it.
        Messenger.getDefault().unregister(this);
        FloatWindow.get().hide();
        FloatWindow.destroy();
    }


    /**
     * True while an item is loaded, including while it is paused; see paused.
     */
    public boolean isPlaying() {
        return playing;
    }

    /**
     * 播放下一首。
     */
    public void next(long curId) {
        // A manual skip always advances, even in single-loop mode.
        next(curId, false);
    }

    /**
     * Pauses only when an item is loaded; audio_pause is sent in either case, so listeners refresh
     * even when nothing changed.
     */
    public void pause() {
        if (currentBean == null) {
            return;
        }
        if (playing) {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            paused = true;
        }
        Messenger.getDefault().send(currentBean, "audio_pause");//通知播放界面刷新播放进度
    }


    /**
     * Progress is reported before any state change. Then, when no item is loaded, curId starts;
     * when one is loaded and paused, it resumes; when loaded and playing, it pauses, with curId
     * ignored in the last two cases. The window, notification text and notification button are
     * then refreshed from the resulting state.
     */
    public void playOrPause(long curId, Context context1) {
        this.context = context1;
        postDuration();
        if (isPlaying()) {
            if (paused) {
                resume();
            } else {
                pause();
            }
        } else {
            play(curId);
        }
        initFloatWindowView();
        // The notification helper is created on first use and reused afterwards.
        if (notification == null) {
            notification = new NotificationHelper(ZZZJApp.getInstance());
        }
        notification.showNotification();
        notification.updateInfo(currentBean);
        if (isPlaying() && paused) {
            notification.updateToPlay();
        } else {
            notification.updateToPause();
        }
    }

    /**
     * Sends the current item's id and its position in seconds to WatchDurationHelper; nothing
     * happens before any item is selected.
     */
    public void postDuration() {
        if (currentBean == null) {
            return;
        }
        WatchDurationHelper.postVideoDuration(currentBean.id, currentBean.use_duration);
    }

    /**
     * 列表循环。
     */
    public void pre(long curId) {
        // Moves to the previous item in list order, whatever the loop mode. A single-item list
        // restarts that item; otherwise index 0 wraps to the last entry. release runs before
        // playOrPause so that playOrPause takes its start branch.
        for (int i = 0; i < curriculumLogBeans.size(); i++) {
            CurriculumLogBean item = curriculumLogBeans.get(i);
            if (item.id == curId) {
                currentBean = curriculumLogBeans.get(i);
            }
        }

        if (curriculumLogBeans.size() == 1) {
            release();
            playOrPause(currentBean.id, context);
            return;
        }
        int currentIndex = curriculumLogBeans.indexOf(currentBean);
        int nextItemIndex;
        if (currentIndex <= 0) {
            nextItemIndex = curriculumLogBeans.size() - 1;
        } else {
            nextItemIndex = currentIndex - 1;
        }
        release();

        playOrPause(curriculumLogBeans.get(nextItemIndex).id, context);
    }

    NotificationHelper notification;

    /**
     * 当前播放记录ID
     *
     * @param curId
     * @param missingIfNeeded 是否是播放完成
     */
    public void next(long curId, boolean missingIfNeeded) {
        // Selects the item by id, then picks the next one. A single-item list restarts itself, and
        // a completion in mode 3 keeps the same item; otherwise getNextCurriculumLogBeans chooses
        // by loop mode. release runs first so that playOrPause starts the new item rather than
        // pausing.
        for (int i = 0; i < curriculumLogBeans.size(); i++) {
            CurriculumLogBean item = curriculumLogBeans.get(i);
            if (item.id == curId) {
                currentBean = curriculumLogBeans.get(i);
            }
        }

        if (curriculumLogBeans.size() == 1) {
            release();

            playOrPause(currentBean.id, context);

            return;
        }
        //完成后单曲不变
        if (!missingIfNeeded || loopMode != 3)
            currentBean = getNextCurriculumLogBeans(curId);

        release();
        playOrPause(currentBean.id, context);

    }

    /**
     * Ends tracking, frees the shared player and clears both flags, so isPlaying is false
     * afterwards; audio_stop tells listeners.
     */
    public void release() {
        keepTracking = false;
        if (progressThread != null) {
            progressThread.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        paused = false;
        if (currentBean != null) {
            Messenger.getDefault().send(currentBean, "audio_stop");
        }

    }


    /**
     * The speed is set again after start, so a changed playSpeed also takes effect on resume;
     * audio_play is sent even when not paused.
     */
    public void resume() {
        if (paused) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                setPlaySpeed(playSpeed);
            }
            paused = false;
        }
        Messenger.getDefault().send(currentBean, "audio_play");//通知播放界面刷新播放进度
    }

    /**
     * 设置播放列表
     *
     * @param curriculumLogBeans
     */
    public void setCurriculumLogBeans(ArrayList<CurriculumLogBean> curriculumLogBeans) {
        // Copies the entries into the manager's own list, so later changes to the caller's list do
        // not change the playlist; the entry objects themselves are shared.
        this.curriculumLogBeans.clear();
        this.curriculumLogBeans.addAll(curriculumLogBeans);
        KLog.d("curriculumLogBeans.size==" + this.curriculumLogBeans.size());

        if (this.curriculumLogBeans.size() > 0) {
            // The course title is fetched once for the whole list, using the first entry's
            // course_id; failures are ignored and leave the previous title in place.
            Map<String, String> params = new HashMap<>();
            params.put("course_id", "" + this.curriculumLogBeans.get(0).course_id);

            ApiClient.getInstance().create(CourseApi.class).find(params)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe((Consumer<CurriculumDetailDataBean>) curriculumDetailBean -> {
                                courseTitle = curriculumDetailBean.course.title;
                                if (currentBean != null) {
                                    currentBean.courseTitle = courseTitle;
                                }
                            }
                            , throwable -> {
                            });

        }

    }

    /**
     * Stores the speed for later starts, then applies it when a player exists on API 23 or newer.
     * Returns true only when it was applied; with no player or an older API it returns false, but
     * the stored speed is still used later.
     */
    public boolean setPlaySpeed(float speed) {
        this.playSpeed = speed;
        boolean isSucess = false;
        if (mediaPlayer != null) {
            try {
                // 设置播放速度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlaybackParams pp = new PlaybackParams();
                    pp.setSpeed(speed);
                    mediaPlayer.setPlaybackParams(pp);
                    isSucess = true;
                } else {
                    KLog.e(" not support setSpeed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSucess;
    }

    /**
     * 快进 快退
     *
     * @param duration 秒
     */
    public void setSeek(int duration) {
        // duration is in seconds, so 30 seeks to 30000 ms. The seek is skipped while the player is
        // paused or still preparing.
        if (currentBean == null) {
            return;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(duration * 1000);
            }
        }
    }

    /**
     * 显示播放浮动窗口
     */
    public void showFloatWindow() {
        // Builds the window if needed and subscribes to the five audio topics. Each handler posts
        // a runnable because audio_duration is sent from the progress thread. The window is shown
        // only when overlay permission is granted.
        if (FloatWindow.get() == null) {
            createFloatWindow();
        }
        Messenger.getDefault().register(this, "audio_play", CurriculumLogBean.class, curriculumLogBean -> {
            handler.post(new SetPauseIconRunnable(AudioPlayerManager.this));
        });
        Messenger.getDefault().register(this, "audio_pause", CurriculumLogBean.class, curriculumLogBean -> {
            handler.post(new SetPlayIconRunnable(AudioPlayerManager.this));
        });
        Messenger.getDefault().register(this, "audio_stop", CurriculumLogBean.class, curriculumLogBean -> {
            handler.post(new SetStopIconRunnable(AudioPlayerManager.this));
        });
        Messenger.getDefault().register(this, "audio_duration", CurriculumLogBean.class, curriculumLogBean -> {
            handler.post(new RefreshFloatViewRunnable(AudioPlayerManager.this));
        });
        Messenger.getDefault().register(this, "audio_complete", CurriculumLogBean.class, curriculumLogBean -> {
            handler.post(new SetCompleteIconRunnable(AudioPlayerManager.this));
        });
        if (PermissionUtil.hasPermission(ZZZJApp.getInstance())) {
            FloatWindow.get().show();
            initFloatWindowView();
        }
    }


}
