/*
 * Plays one course lesson's video in a GSY player and shows a two-page pager of notes and comments
 * under it. It also opens bottom dialogs for the lesson list, the note list and adding a comment.
 * initData reads the lesson from the intent into the view model and calls initByLog, which sets up
 * or updates the pager fragments and asks MemberManager for the member; only when that lookup
 * calls back does initView build and start the player. The view model drives the tabs, collect
 * icon and dialogs through LiveData events observed in initViewObservable. The player callbacks
 * and the progress listener share curDuration and tempDuration for resume position and watch-time
 * counting.
 */
package com.ralvozo.ui.curriculum.catalog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.NoteBean;
import com.ralvozo.binding.CatalogDetailBinding;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.dlna.DLNADeviceListActivity;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.videohistroy.VideoHistroyHelper;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragment;
import com.ralvozo.ui.curriculum.catalog.catalog_note.CatalogNoteFragment;
import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;
import com.app.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import uni.UNI1E9A11C.R;

public class CatalogDetailActivity extends BaseActivity<CatalogDetailBinding, CatalogDetailViewModel> {
    /**
     * Fullscreen menu controller, created on the first entry to fullscreen and reused after that;
     * it reports lesson changes, source changes and casting requests back through its listener.
     */
    VideoMenuController videoHelper;
    /**
     * Built once in initVideo and kept for every later lesson, so each call only changes the
     * title, thumbnail and URL before building onto the player again.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Created anew in each initView call and left disabled; the fullscreen lock toggles it, and it
     * is released in onDestroy.
     */
    OrientationUtils orientationUtils;
    /**
     * Last whole second seen by the progress listener, so watch time is counted once per second
     * change rather than once per callback; for example, 4200 ms and 4900 ms both give 4 and count
     * only once.
     */
    int tempDuration;
    /**
     * Latest playback position in milliseconds; initByLog resets it to 0, initView seeds it from
     * the saved use_duration, and onChangeP uses it as the seek start for a new source.
     */
    int curDuration;

    /**
     * Shared by the builder for every player it builds, so auto-complete and fullscreen handling
     * apply to the windowed and fullscreen players alike.
     */
    GSYSampleCallBack gsySampleCallBack = new GSYSampleCallBack() {
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            // Finishing a video moves to the next lesson through the menu controller only while
            // the view model's isBusy flag is set; otherwise playback just ends.
            if (viewModel.isBusy) {
                videoHelper.playNext();
            }
        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            super.onEnterFullscreen(url, objects);
            // The controller and its listener are set up once; later fullscreen entries skip this
            // block and only rebind it below.
            if (videoHelper == null) {
                videoHelper = new VideoMenuController(CatalogDetailActivity.this);
                videoHelper.setChangeSourceListener(new VideoMenuController.ChangeSourceListener() {
                    @Override
                    public void onChangeLog(String video_url, CurriculumLogBean curriculumLogBean) {
                        // Stops the running stream first, then refresh puts the new lesson into
                        // the view model and reruns initByLog; the fullscreen player is then
                        // pointed at the new URL and started, because the user is still in
                        // fullscreen.
                        binding.videoPlayer.getGSYVideoManager().stop();
                        refresh(curriculumLogBean);

                        binding.videoPlayer.getFullWindowPlayer().setUp(video_url, true, curriculumLogBean.title);
                        binding.videoPlayer.getCurrentPlayer().startPlayLogic();
                    }

                    @Override
                    public void onChangeP(String video_url, String title) {
                        // Copies the last reported position so the new source resumes from it
                        // through setSeekOnStart; for example, a switch at 65300 ms starts the new
                        // stream at 65300 ms.
                        int temp = curDuration;
                        KLog.d("tempDuration===" + temp);

                        binding.videoPlayer.getGSYVideoManager().stop();

                        // Both the windowed player and the fullscreen player get the new URL, so
                        // both point at the same source.
                        binding.videoPlayer.setUp(video_url, true, title);

                        binding.videoPlayer.getFullWindowPlayer().setUp(video_url, true, title);
                        binding.videoPlayer.getCurrentPlayer().setSeekOnStart(temp);
                        binding.videoPlayer.getCurrentPlayer().startPlayLogic();
                    }

                    @Override
                    public void dlna(CurriculumLogBean curriculumLogBean) {
                        // Hands the lesson to the device list screen under the key
                        // "curriculumLogBean" for casting.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("curriculumLogBean", curriculumLogBean);
                        viewModel.startActivity(DLNADeviceListActivity.class, bundle);
                    }
                });
            }
            // Runs on every fullscreen entry, binding the controller to the current fullscreen
            // player and the view model.
            videoHelper.initVideo(binding.videoPlayer.getFullWindowPlayer(), viewModel);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_catalog_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // Pauses the shared audio player so lesson audio and this video do not play at the same
        // time.
        AudioPlayerManager.getInstance().pause();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The lesson arrives as a Serializable under "intent_data", the same key play() uses
            // when it reopens this screen for another lesson.
            viewModel.curriculumLog.set((CurriculumLogBean) getIntent().getExtras().getSerializable("intent_data"));
        }
        // Must come after the lesson is set, since initByLog reads it for history, fragments and
        // the member lookup.
        initByLog();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Position 0 is the notes page and 1 the comments page: the matching label is highlighted,
        // the matching icon shown and the pager moved; any other value is ignored.
        viewModel.tabEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    binding.likeText.setTextColor(getResources().getColor(R.color.theme));
                    binding.noteIcon.setVisibility(View.VISIBLE);
                    binding.commentIcon.setVisibility(View.GONE);
                    binding.shareText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));

                    binding.viewPager.setCurrentItem(integer);
                } else if (integer == 1) {
                    binding.noteIcon.setVisibility(View.GONE);
                    binding.commentIcon.setVisibility(View.VISIBLE);
                    binding.likeText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                    binding.shareText.setTextColor(getResources().getColor(R.color.theme));

                    binding.viewPager.setCurrentItem(integer);
                }
            }
        });

        // The collect icon shows the pressed image only when the current lesson's is_collect is 1.
        viewModel.collectChangedEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (viewModel.curriculumLog.get().is_collect == 1) {
                    binding.backButton.setImageResource(R.mipmap.ic_detail_collect_press);
                } else {
                    binding.backButton.setImageResource(R.mipmap.ic_detail_collect);
                }
            }
        });

        // Opens the note list dialog for a non-null lesson; a null value is ignored.
        viewModel.logEvent.observe(this, new Observer<CurriculumLogBean>() {
            @Override
            public void onChanged(CurriculumLogBean logBean) {
                if (logBean != null) {
                    showNoteListDialog();
                }
            }
        });
        viewModel.commentDialogEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showAddCommentDialog();
            }
        });
        // Each refresh event opens a new lesson list dialog.
        viewModel.refreshEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showCataListDialog();
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Read once when the listener is created, as pixels from the dp_200 dimension.
            private float threshold = getResources().getDimension(R.dimen.dp_200);

            // verticalOffset is zero or negative as the bar collapses, so -verticalOffset is the
            // distance scrolled. Beyond the threshold the toolbar becomes opaque and the title is
            // shown; otherwise the toolbar is transparent and the title hidden. In the dark theme
            // the back icon is ic_back_w in both states; in the light theme it switches between
            // ic_back and ic_back_white.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 根据滑动的距离，计算应用于toolbar透明度
                if (-verticalOffset > threshold) {
                    binding.toolbar.setBackgroundResource(R.color.color_activity_bg);
                    binding.titleText.setAlpha(1f);
                    if (viewModel.darkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
                    }
                } else {
                    binding.titleText.setAlpha(0f);
                    binding.toolbar.setBackgroundResource(android.R.color.transparent);
                    if (viewModel.darkTheme) {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_w);
                    } else {
                        binding.toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                    }
                }

            }
        });
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Silences ijk logging, builds the option builder on the first call (cache in the app files
     * dir while playing, landscape locked in fullscreen, no auto rotation, no fullscreen
     * animation), then applies title, thumbnail and URL to the player. The imageUrl argument is
     * passed on as the video URL.
     */
    private void initVideo(String imageUrl) {
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        if (gsyVideoOptionBuilder == null) {
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            gsyVideoOptionBuilder.setCachePath(getFilesDir())
                    .setCacheWithPlay(true)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(true)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                            // Progress arrives several times a second, so watch time is added and
                            // the tip checked only when the whole second changes; for example,
                            // 4200 ms then 4900 ms give 4 twice and count once, and 5100 ms gives
                            // 5 and counts again. A seek from 4 s to 60 s also counts once.
                            if (tempDuration != currentPosition / 1000) {
                                //视频播放时间
                                WatchDurationHelper.addPlayDuration();
                                tempDuration = currentPosition / 1000;
                                WatchDurationHelper.checkShowTip(CatalogDetailActivity.this);
                            }
                            // Updated on every callback, so onChangeP always reads the latest
                            // position.
                            curDuration = currentPosition;

                        }
                    })
                    .setVideoAllCallBack(gsySampleCallBack)
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            // While the fullscreen lock is on, the orientation helper is disabled
                            // so the screen does not rotate; unlocking enables it again.
                            if (orientationUtils != null) {
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    });

        }
        KLog.d("url==" + imageUrl);
        gsyVideoOptionBuilder.setVideoTitle(viewModel.curriculumLog.get().title)
                .setThumbImageView(getFirstThumb())
                .setUrl(imageUrl)
                .build(binding.videoPlayer);
    }

    /**
     * Runs from the member lookup callback in initByLog, so it runs again for each lesson change;
     * it hides the seek bar, total time, title and back button on the windowed player, then builds
     * and starts playback.
     */
    private void initView() {
        // These controls are looked up through the player's parent view, so their ids must resolve
        // in that view tree.
        View view = (View) binding.videoPlayer.getParent();
        SeekBar seekBar = view.findViewById(R.id.progress);
        ProgressBar seekBar2 = view.findViewById(R.id.bottom_progressbar);
        TextView total = view.findViewById(R.id.total);
        total.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);

        // The video path is the lesson's video_240 value appended to the ApiConfig image base URL.
        String video_path = viewModel.curriculumLog.get().video_240;
        String imageUrl = ApiConfig.getImageUrl() + video_path;
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Resumes from the saved position in seconds; for example, use_duration 90 seeks to 90000
        // ms. Zero or less starts from the beginning, with curDuration left at the 0 set by
        // initByLog.
        if (viewModel.curriculumLog.get().use_duration > 0) {
            curDuration = viewModel.curriculumLog.get().use_duration * 1000;
            binding.videoPlayer.setSeekOnStart(curDuration);
        }
        // Replaces the default fullscreen button action so it goes straight to window fullscreen;
        // the two true flags hide the action bar and the status bar.
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                binding.videoPlayer.startWindowFullscreen(CatalogDetailActivity.this, true, true);
            }
        });
        initVideo(imageUrl);

        // Started after build so the builder's URL, title and callbacks are already applied to the
        // player.
        binding.videoPlayer.startPlayLogic();
    }

    /**
     * Bottom comment dialog; the window's gravity, animation and full width are set after show().
     */
    private void showAddCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_comment, null);
        EditText comment_et = view.findViewById(R.id.comment_et);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // throttleFirst drops taps within 300 ms, so a double tap posts once. Only the text length
        // is checked: empty input shows a toast and keeps the dialog open.
        RxView.clicks(view.findViewById(R.id.sure_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    if (comment_et.getText().length() == 0) {
                        ToastUtils.showCustomShortW("请输入评论内容");
                        return;
                    }
                    dialog.dismiss();
                    // The dialog closes before the text is handed to the view model for posting.
                    viewModel.commentPut(comment_et.getText().toString());
                });
        RxView.clicks(view.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
    }

    /**
     * Paged lesson list for the list dialog: 20 lessons per page for the current course_id. pageNo
     * and the accumulated logs are the adapter's own state, driven by the refresh layout's
     * listeners.
     */
    class CatalogLogAdapter extends BaseQuickAdapter<CurriculumLogBean, BaseViewHolder> {
        int pageNo = 1;
        List<CurriculumLogBean> logs = new ArrayList<>();
        SmartRefreshLayout refreshLayout;

        public CatalogLogAdapter(SmartRefreshLayout refreshLayout) {
            super(R.layout.item_catalog);
            this.refreshLayout = refreshLayout;
            // Load-more raises pageNo before the request and refresh resets it to 1; a failed
            // later page lowers it again in getNetData.
            refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
                pageNo++;
                getNetData();
            });
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                pageNo = 1;
                getNetData();
            });
        }

        /**
         * Asks the server for the chosen lesson by id; on success it opens a new instance of this
         * screen with the returned lesson and finishes this one, instead of refreshing in place.
         */
        private void play(CurriculumLogBean item) {
            Map<String, String> map = new HashMap<>();
            map.put("course_log_id", String.valueOf(item.id));
            ApiClient.getInstance().create(CourseApi.class)
                    .play(map)
                    .doOnSubscribe(disposable -> {
                        // The loading dialog is shown on subscribe and dismissed in both the
                        // success and the error branch.
                        viewModel.showDialog();
                    })
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())) //请求与ViewModel周期同步
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                    .subscribe(new Consumer<CurriculumLogBean>() {
                        @Override
                        public void accept(CurriculumLogBean responseBean) {
                            viewModel.dismissDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", responseBean);
                            startActivity(CatalogDetailActivity.class, bundle);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            viewModel.dismissDialog();
                            // The cast relies on exceptionTransformer turning every error into a
                            // ResponseThrowable.
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                        }
                    });
        }

        public void getNetData() {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(pageNo));
            map.put("limit", String.valueOf(20));
            map.put("course_id", viewModel.curriculumLog.get().course_id + "");
            ApiClient.getInstance().create(CourseApi.class)
                    .getLogList(map)
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())) //请求与ViewModel周期同步
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                    .subscribe(new Consumer<PageDataModel<CurriculumLogBean>>() {
                        @Override
                        public void accept(PageDataModel<CurriculumLogBean> bean) {
                            // Page 1 clears the list and an empty first page marks no more data;
                            // later pages append, and an empty later page stops load-more. For
                            // example, if page 3 fails, pageNo drops back to 2, so the next
                            // load-more asks for page 3 again.
                            if (pageNo == 1) {
                                logs.clear();
                                if (bean.getData() == null || bean.getData().size() == 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (bean.getData() == null || bean.getData().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }

                            if (bean.getData() != null) {
                                logs.addAll(bean.getData());
                            }
                            // The whole accumulated list is passed each time, so the adapter
                            // always shows every page loaded so far.
                            replaceData(logs);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                            if (pageNo == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                pageNo--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        }

        @Override
        protected void convert(BaseViewHolder helper, CurriculumLogBean item) {
            helper.setText(R.id.name_tv, StringUtils.fixNullStr(item.title));
            ImageLoaderUtils.loadPhotoDetails(item.image, (ImageView) helper.getView(R.id.item_iv));

            helper.setVisible(R.id.try_tv, false);
            helper.setVisible(R.id.vip_tv, false);
            helper.setVisible(R.id.lock_iv, false);

            if (item.is_try == 1) {
                helper.setVisible(R.id.try_tv, true);

                helper.setVisible(R.id.vip_tv, false);
                helper.setVisible(R.id.lock_iv, false);
            } else {
                if (item.is_buy == 1) {
                    if (item.is_vip == 1) {
                        helper.setVisible(R.id.try_tv, false);
                        helper.setVisible(R.id.vip_tv, true);
                        helper.setVisible(R.id.lock_iv, false);
                    }
                } else {
                    helper.setVisible(R.id.try_tv, false);

                    helper.setVisible(R.id.vip_tv, false);
                    helper.setVisible(R.id.lock_iv, true);
                }
            }

            // Taps on a row are throttled to one per second and open the lesson through play().
            RxView.clicks(helper.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        play(item);
                    });
        }
    }

    /**
     * Each dialog gets a new adapter, so paging starts at page 1; the first page is requested
     * after the dialog is shown.
     */
    private void showCataListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_log_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        CatalogLogAdapter adapter = new CatalogLogAdapter(smartRefreshLayout);
        recyclerView.setAdapter(adapter);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RxView.clicks(view.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
        adapter.getNetData();
    }

    /**
     * Same paging scheme as the lesson list, for the notes of the current lesson, plus an empty
     * view shown in place of the list.
     */
    class CatalogNoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
        int pageNo = 1;
        List<NoteBean> notes = new ArrayList<>();
        SmartRefreshLayout refreshLayout;
        View emptyView;

        public CatalogNoteAdapter(View emptyView, SmartRefreshLayout refreshLayout) {
            super(R.layout.item_note);
            this.refreshLayout = refreshLayout;
            this.emptyView = emptyView;
            refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
                pageNo++;
                getNetData();
            });
            refreshLayout.setOnRefreshListener(refreshLayout1 -> {
                pageNo = 1;
                getNetData();
            });
        }

        /**
         * Called after success and after failure, so the empty view and the list swap to match the
         * notes currently held.
         */
        private void checkListEmpty() {
            if (notes.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

        public void getNetData() {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(pageNo));
            map.put("limit", String.valueOf(20));
            // Notes are requested by the lesson's id, not by its course_id.
            map.put("course_log_id", String.valueOf(viewModel.curriculumLog.get().id));
            ApiClient.getInstance().create(CourseApi.class)
                    .notes(map)
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider())) //请求与ViewModel周期同步
                    .compose(RxUtils.schedulersTransformer())  //线程调度
                    .compose(RxUtils.exceptionTransformer())  //网络错误的异常转换
                    .subscribe(new Consumer<PageDataModel<NoteBean>>() {
                        @Override
                        public void accept(PageDataModel<NoteBean> bean) {
                            if (pageNo == 1) {
                                notes.clear();
                                if (bean.getData() == null || bean.getData().size() == 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (bean.getData() == null || bean.getData().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }

                            if (bean.getData() != null) {
                                notes.addAll(bean.getData());
                            }
                            replaceData(notes);
                            checkListEmpty();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                            if (pageNo == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                pageNo--;
                                refreshLayout.finishLoadMore(false);
                            }
                            checkListEmpty();
                        }
                    });
        }

        @Override
        protected void convert(BaseViewHolder helper, NoteBean item) {

            // The row number is the 1-based layout position, so the first row shows "1".
            helper.setText(R.id.note_content_count_tv, 1 + helper.getLayoutPosition() + "");
            helper.setText(R.id.note_content_tv, StringUtils.fixNullStr(item.note));
            helper.setText(R.id.note_quote_tv, StringUtils.fixNullStr(item.quote));
        }
    }

    /**
     * Bottom note list dialog, built like the lesson list dialog but with the empty layout passed
     * to the adapter.
     */
    private void showNoteListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_note_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View emptyLayout = view.findViewById(R.id.reload_ll);
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smart_refresh);
        CatalogNoteAdapter adapter = new CatalogNoteAdapter(emptyLayout, smartRefreshLayout);
        recyclerView.setAdapter(adapter);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RxView.clicks(view.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    dialog.dismiss();
                });
        adapter.getNetData();
    }

    /**
     * Returns the orientation to portrait; if the player was in window fullscreen,
     * backFromWindowFull leaves fullscreen and returns true, so the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the shared player before the activity is torn down; the orientation
        // listener is released afterwards.
        GSYVideoManager.instance().stop();
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player, then reports the current position in seconds; for example,
        // 125400 ms is sent as 125.
        GSYVideoManager.onPause();
        if (viewModel.curriculumLog.get() != null) {
            //视频播放时间
            WatchDurationHelper.postVideoDuration(viewModel.curriculumLog.get().id, binding.videoPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000);
        }
    }

    /**
     * Records the lesson in the watch history, resets the resume position, sets up or updates the
     * pages, starts the member lookup that builds the player, and sets the collect icon; it runs
     * on first load and on each refresh.
     */
    private void initByLog() {
        VideoHistroyHelper.updateCurriculumLogHistroy(viewModel.curriculumLog.get());
        curDuration = 0;
        Bundle bundle = new Bundle();
        BaseFragment fragment;
        // The fragment list lives on the view model and is created once per screen, while its
        // pager has no adapter. Later calls hand the new log to the existing fragments through
        // setData instead of rebuilding the pager. Index 0 must stay the note fragment and index 1
        // the comment fragment, because those casts depend on it. A screen rebuilt after a
        // configuration change shows the pages that the fragment manager restored, tagged "f" +
        // position.
        if (binding.viewPager.getAdapter() == null) {
            viewModel.fragments = new ArrayList<>();

            //笔记
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("f0");
            if (fragment == null) fragment = new CatalogNoteFragment();
            // Both fragments receive the lesson under "intent_data", each in its own Bundle.
            bundle.putSerializable("intent_data", viewModel.curriculumLog.get());
            fragment.setArguments(bundle);
            viewModel.fragments.add(fragment);
            //评论
            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("f1");
            if (fragment == null) fragment = new CatalogCommentFragment();
            bundle = new Bundle();
            bundle.putSerializable("intent_data", viewModel.curriculumLog.get());
            fragment.setArguments(bundle);
            viewModel.fragments.add(fragment);
            binding.viewPager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), getLifecycle(), viewModel.fragments));
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // A swipe posts the new position to tabEvent, so the tab highlight follows the
                    // pager.
                    viewModel.tabEvent.setValue(position);
                }
            });
            // A limit of 1 keeps the other page alive while one is shown.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setCurrentItem(0);
        } else {
            ((CatalogNoteFragment) viewModel.fragments.get(0)).setData(viewModel.curriculumLog.get());
            ((CatalogCommentFragment) viewModel.fragments.get(1)).setData(viewModel.curriculumLog.get());
        }
        //获取用户信息
        MemberManager.getInstance().remove(viewModel.shareListener);
        // The earlier listener is removed just before this, and the new one is stored on the view
        // model, so repeated initByLog calls keep only one listener. The member id comes from
        // SPUtils, with 0 when none is stored.
        MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id", 0),
                viewModel.shareListener = bean -> {
                    viewModel.member.set(bean);
                    // initView runs only from this callback, so the player is built after the
                    // member is set on the view model.
                    initView();
                });

        // Same icon rule as the collectChangedEvent observer, applied here for the newly loaded
        // lesson.
        if (viewModel.curriculumLog.get().is_collect == 1) {
            binding.backButton.setImageResource(R.mipmap.ic_detail_collect_press);
        } else {
            binding.backButton.setImageResource(R.mipmap.ic_detail_collect);
        }
    }

    /**
     * Switches the screen to another lesson in place, as used by the fullscreen menu's lesson
     * change.
     */
    public void refresh(CurriculumLogBean curriculumLogBean) {
        viewModel.curriculumLog.set(curriculumLogBean);
        initByLog();
    }

    /**
     * Returns null when there is no lesson or no image; otherwise a new center-cropped ImageView
     * that loads the lesson image, used as the player's thumbnail.
     */
    public View getFirstThumb() {
        if (viewModel.curriculumLog.get() == null || viewModel.curriculumLog.get().image == null) {
            return null;
        }
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loadPhotoDetails(viewModel.curriculumLog.get().image, imageView);
        return imageView;
    }
}
