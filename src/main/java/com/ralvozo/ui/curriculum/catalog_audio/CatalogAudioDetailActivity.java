/*
 * Plays one course log's audio with full controls and mirrors the shared AudioPlayerManager state
 * onto the screen. initData reads the log from the intent extra "intent_data", then initByLog sets
 * up the seek bar, the note and comment pages and the member lookup, and that lookup's callback
 * runs initView, which starts or resumes playback. Player changes reach the screen only through
 * the Messenger topics registered in initViewObservable, and a finished track or a page refresh
 * feeds the new log back through refresh into initByLog. Moving to the previous, the next or a
 * picked log is done by starting a new instance of this activity with that log and finishing the
 * current one. Two inner adapters page notes and the course's logs into bottom-sheet dialogs, next
 * to dialogs for play speed and for new comments.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.base.BaseFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.NoteBean;
import com.ralvozo.binding.ActivityCatalogAudioDetailBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.ralvozo.ui.curriculum.catalog.CatalogPagerAdapter;
import com.ralvozo.ui.curriculum.catalog.catalog_comment.CatalogCommentFragment;
import com.ralvozo.ui.curriculum.catalog.catalog_note.CatalogNoteFragment;
import com.ralvozo.ui.videohistroy.VideoHistroyHelper;
import com.app.utils.DateUtils;
import com.app.utils.DialogUtils;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.ShareHelper;
import com.ralvozo.widget.SeekBarAndText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

/**
 * Full-screen player for one course log. Playback state lives in the AudioPlayerManager singleton,
 * not in this screen, and this screen only mirrors it through Messenger events. So leaving the
 * screen does not by itself stop the audio.
 */
public class CatalogAudioDetailActivity extends BaseActivity<ActivityCatalogAudioDetailBinding, CatalogAudioDetailViewModel> {

    //是否点中进度条
    boolean touchSeekbar = false;
    int curDuration;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_catalog_audio_detail;
    }


    /**
     * Runs before initViewObservable in the base class flow, so the Messenger topics are
     * registered after playback may already have been triggered from here.
     */
    @Override
    public void initData() {
        super.initData();
        // The log arrives as a serialized CurriculumLogBean under "intent_data", the same key
        // every launch in this screen uses when it restarts itself.
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.curriculumLog.set((CurriculumLogBean) getIntent().getExtras().getSerializable("intent_data"));
        }
        // A log with no audio link shows a dialog that cannot be cancelled, so the only way out is
        // OK, which finishes the screen; the return keeps initByLog, and with it playback, from
        // running on a log that has nothing to play.
        if (viewModel.curriculumLog == null || StringUtils.isEmpty(viewModel.curriculumLog.get().audio)) {
            DialogUtils.dialogConfirm(this, null, "播放链接异常", null,
                    "确定", new DialogUtils.ConfirmListener() {
                        @Override
                        public void onOK(AlertDialog dialog) {
                            CatalogAudioDetailActivity.this.finish();
                            dismissDialog();
                        }

                        @Override
                        public void onCancel(AlertDialog dialog) {

                        }
                    }).setCancelable(false);
            return;
        }
        initByLog();
    }

    /**
     * Applies the current log to the screen and is called again by refresh, so every step here
     * must tolerate running more than once on the same activity.
     */
    private void initByLog() {

        // The seek bar is sized in the log's duration units; progress events later set
        // use_duration in that same range, and a drag hands the raw progress to setSeek.
        binding.seekBar.setMax(viewModel.curriculumLog.get().duration);
        // Runs on every call, so a track that completes and refreshes into the next log records
        // that log in the history as well.
        VideoHistroyHelper.updateCurriculumLogHistroy(viewModel.curriculumLog.get());
        curDuration = 0;

        Bundle bundle = new Bundle();
        // Fragments are built once per screen, while its pager has no adapter. On later calls, such
        // as a refresh after a track completes, the existing ones are handed the new log instead.
        // That relies on the note fragment being at index 0 and the comment fragment at index 1.
        // A screen rebuilt after a configuration change shows the pages that the fragment manager
        // restored, tagged "f" + position.
        if (binding.viewPager.getAdapter() == null) {
            viewModel.tabFragments = new ArrayList<>();
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("f0");
            if (fragment == null) fragment = new CatalogNoteFragment();
            // Each fragment receives its own Bundle carrying the log under "intent_data".
            bundle.putSerializable("intent_data", viewModel.curriculumLog.get());
            fragment.setArguments(bundle);
            viewModel.tabFragments.add(fragment);

            fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("f1");
            if (fragment == null) fragment = new CatalogCommentFragment();
            bundle = new Bundle();
            bundle.putSerializable("intent_data", viewModel.curriculumLog.get());
            fragment.setArguments(bundle);
            viewModel.tabFragments.add(fragment);


            binding.viewPager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), getLifecycle(), viewModel.tabFragments));
            // Swipes report the page back to tabIndex, whose observer restyles the tab labels; a
            // tab click goes the other way through the same LiveData.
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    viewModel.tabIndex.setValue(position);
                }
            });
            // With only two pages, a limit of 1 keeps whichever page is not shown alive as well.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setCurrentItem(0);
        } else {
            ((CatalogNoteFragment) viewModel.tabFragments.get(0)).setData(viewModel.curriculumLog.get());
            ((CatalogCommentFragment) viewModel.tabFragments.get(1)).setData(viewModel.curriculumLog.get());
        }

        // The member callback is built for this activity and stored on the view model; one left
        // from an earlier activity is removed first. If no member id is stored, 0 is looked up.
        // initView, and with it the automatic start of playback, only runs once this lookup calls
        // back.
        MemberManager.getInstance().remove(viewModel.audioPlayer);
        MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id", 0L), viewModel.audioPlayer = (bean) -> {
            viewModel.member.set(bean);
            initView();
        });
        // The collect icon is set from is_collect here and again by collectChangedEvent, with 1
        // meaning collected and any other value shown as not collected.
        if (viewModel.curriculumLog.get().is_collect == 1) {
            binding.shareButton.setImageResource(R.mipmap.ic_detail_collect_press);
        } else {
            binding.shareButton.setImageResource(R.mipmap.ic_detail_collect);
        }
    }

    /**
     * Decides whether to start, resume or just reflect playback; it runs from the member lookup
     * callback, so it can run again each time that lookup reports.
     */
    private void initView() {
        if (viewModel.curriculumLog.get().equals(AudioPlayerManager.getInstance().getCurBean())) {
            //当前界面的内容就是播放器当前的内容
            if (!AudioPlayerManager.getInstance().isPlaying()) {
                //未在播放则触发播放
                binding.moreButton.callOnClick();
            } else {
                // isPlaying() can be true while paused is set, and in that case only the icon is
                // updated and no click is simulated, so a paused track stays paused on return to
                // this screen.
                if (AudioPlayerManager.getInstance().paused) {
                    binding.moreButton.setImageResource(R.mipmap.ic_play_big);
                } else {
                    binding.moreButton.setImageResource(R.mipmap.ic_pause_big);
                }
            }
        } else {
            //当前界面的内容不是播放器当前的内容则释放播放器
            AudioPlayerManager.getInstance().release();
            // The old track is released first so that the simulated click, which calls playOrPause
            // with this log's id, starts this log rather than toggling the other one.
            binding.moreButton.callOnClick();
        }
        // Shows the player's current loop mode on the cover; a mode outside 1 to 3 leaves whatever
        // image the cover already has.
        switch (AudioPlayerManager.getInstance().loopMode) {
            case 1: {
                binding.coverImage.setImageResource(R.mipmap.ic_audio_type_1);
                break;
            }
            case 2: {
                binding.coverImage.setImageResource(R.mipmap.ic_audio_type_2);
                break;
            }
            case 3: {
                binding.coverImage.setImageResource(R.mipmap.ic_audio_type_3);
                break;
            }
        }
    }

    /**
     * Back and the toolbar arrow leave through here, so audio keeps going in the float window,
     * whereas the close menu item hides that window and releases the player.
     */
    private void finishActivity() {
        AudioPlayerManager.getInstance().showFloatWindow();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fade transition is requested before super.onCreate so it applies to this screen's
        // entry.
        overridePendingTransition(R.anim.anim_alpha_enter, R.anim.anim_alpha_exit);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Closing hides the float window before releasing, so no floating control is left pointing
        // at a released player.
        if (i == R.id.action_close) {

            AudioPlayerManager.getInstance().hideFloatWindow();

            AudioPlayerManager.getInstance().release();
            finish();
        }
        // Every item, close included, still goes on to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        unRegisterMessager();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back handling never runs and
        // leaving always shows the float window.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishActivity();//返回键的功能
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Index 0 highlights totalTimeText and divider2, index 1 highlights currentTimeText and
        // divider; these views act as the two tab labels, and any other index is ignored.
        viewModel.tabIndex.observe(this, integer -> {
            if (integer == 0) {
                binding.totalTimeText.setTextColor(getResources().getColor(R.color.theme));
                binding.divider2.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
                binding.currentTimeText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                binding.viewPager.setCurrentItem(integer);
            } else if (integer == 1) {
                binding.divider2.setVisibility(View.GONE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.totalTimeText.setTextColor(getResources().getColor(R.color.gray_999_turn_fff));
                binding.currentTimeText.setTextColor(getResources().getColor(R.color.theme));
                binding.viewPager.setCurrentItem(integer);
            }
        });

        // Only re-reads is_collect from the current log; the value carried by the event is not
        // used.
        viewModel.collectChangedEvent.observe(this, v -> {
            if (viewModel.curriculumLog.get().is_collect == 1) {
                binding.shareButton.setImageResource(R.mipmap.ic_detail_collect_press);
            } else {
                binding.shareButton.setImageResource(R.mipmap.ic_detail_collect);
            }
        });

        // A null event value is skipped, so only a non-null post opens the note list.
        viewModel.noteEvent.observe(this, v -> {
            if (v != null) {
                showNoteListDialog();
            }
        });

        // The event carries the course detail that share builds its link and card from; null is
        // skipped.
        viewModel.detailEvent.observe(this, v -> {
            if (v != null) {
                share(v);
            }
        });


        // refreshEvent opens the add-comment dialog, whatever value it carries.
        viewModel.refreshEvent.observe(this, v -> {
            showAddCommentDialog();
        });
        // speedEvent opens the catalog list. The speed picker is opened from the speed layout.
        viewModel.speedEvent.observe(this, v -> {
            showCataListDialog();
        });

        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private final float DISPLAY_HEIGHT = getResources().getDimension(R.dimen.dp_200);

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // Goes through finishActivity, so the toolbar arrow behaves exactly like the back key.
        binding.toolbar.setNavigationOnClickListener(v -> finishActivity());
        // changeLoopMode advances the player's mode and returns the new one, and the cover shows
        // the matching icon using the same 1 to 3 mapping as initView.
        binding.coverImage.setOnClickListener(v -> {
            //切换循环模式
            switch (AudioPlayerManager.getInstance().changeLoopMode()) {
                case 1: {
                    binding.coverImage.setImageResource(R.mipmap.ic_audio_type_1);
                    break;
                }
                case 2: {
                    binding.coverImage.setImageResource(R.mipmap.ic_audio_type_2);
                    break;
                }
                case 3: {
                    binding.coverImage.setImageResource(R.mipmap.ic_audio_type_3);
                    break;
                }
            }
        });

        // The speed picker is opened from this layout, not from speedEvent.
        binding.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedDialog();
            }
        });
        // playButton moves to the log before the current one, looked up by the current id.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event handling stops and the seek bar is reset before the player is released, so
                // this closing screen no longer reacts to player events.
                unRegisterMessager();
                AudioPlayerManager.getInstance().release();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", AudioPlayerManager.getInstance().getPreCurriculumLogBeans(viewModel.curriculumLog.get().id));
                // A fresh copy of this activity plays the new log, and finishing this one keeps
                // only one player screen on the stack.
                startActivity(CatalogAudioDetailActivity.class, bundle);
                CatalogAudioDetailActivity.this.finish();
            }
        });

        // backButton moves to the log after the current one, by the same restart path as
        // playButton.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unRegisterMessager();
                AudioPlayerManager.getInstance().release();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_data", AudioPlayerManager.getInstance().getNextCurriculumLogBeans(viewModel.curriculumLog.get().id));
                startActivity(CatalogAudioDetailActivity.class, bundle);
                CatalogAudioDetailActivity.this.finish();
            }
        });


        // moreButton is the play and pause toggle; initView also uses it through callOnClick to
        // start playback.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioPlayerManager.getInstance().playOrPause(viewModel.curriculumLog.get().id, CatalogAudioDetailActivity.this);
            }
        });
        /**
         * 该会话收到播放事件
         */
        Messenger.getDefault().register(
                this,
                "audio_play",
                CurriculumLogBean.class,
                v -> {
                    // Playing shows the pause icon and lets the user seek.
                    binding.moreButton.setImageResource(R.mipmap.ic_pause_big);
                    binding.seekBar.setEnabled(true);
                }
        );
        /**
         * 该会话收到暂停事件
         */
        Messenger.getDefault().register(
                this,
                "audio_pause",
                CurriculumLogBean.class,
                v -> {
                    // Seeking stays enabled while paused, unlike after a stop.
                    binding.moreButton.setImageResource(R.mipmap.ic_play_big);
                    binding.seekBar.setEnabled(true);
                }
        );
        /**
         * 该会话收到停止事件
         */
        Messenger.getDefault().register(
                this,
                "audio_stop",
                CurriculumLogBean.class,
                v -> {
                    // After a stop the seek bar is disabled until the next play event.
                    binding.moreButton.setImageResource(R.mipmap.ic_play_big);
                    binding.seekBar.setEnabled(false);
                }
        );
        /**
         * 该会话收到播放完成事件
         */
        Messenger.getDefault().register(
                this,
                "audio_complete",
                CurriculumLogBean.class,
                this::refresh
        );
        /**
         * 该会话收到刷新页面事件
         */
        Messenger.getDefault().register(
                this,
                "audio_refresh_page",
                CurriculumLogBean.class,
                this::refresh
        );
        /**
         * 该会话收到进度事件
         */
        Messenger.getDefault().register(
                this,
                "audio_duration",
                CurriculumLogBean.class,
                v -> {
                    // While the thumb is being dragged, progress events are dropped so the thumb
                    // does not jump back under the finger.
                    if (!touchSeekbar) {
                        binding.seekBar.setProgress(v.use_duration);
                    }
                }
        );

        // The seek bar shows its values as text formatted by DateUtils.tranHMS.
        binding.seekBar.setSongTimeCallBack(DateUtils::tranHMS);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarAndText.OnSeekBarAndTextChangeListener() {
            // Holds the last progress value seen, which onStopTrackingTouch sends to the player.
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int pg, boolean fromUser) {
                // Records every change, not only changes by the user, so a tap without a drag
                // seeks to the last position set by a progress event.
                progress = pg;
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, float scale) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Raised for the whole drag, which suppresses the audio_duration updates.
                touchSeekbar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                touchSeekbar = false;
                // The flag is cleared before seeking so progress events resume from the new
                // position; for example, a drag released at 120 calls setSeek(120).
                AudioPlayerManager.getInstance().setSeek(progress);
            }
        });
    }

    /**
     * Handles both audio_complete and audio_refresh_page: the new log replaces the current one and
     * initByLog reapplies it, handing it to the existing fragments instead of creating new ones.
     */
    public void refresh(CurriculumLogBean v) {
        viewModel.curriculumLog.set(v);
        initByLog();
    }

    /**
     * Resets the seek bar to 0 and disables it before dropping every Messenger registration this
     * activity holds; it runs on destroy and before moving to another log.
     */
    private void unRegisterMessager() {
        binding.seekBar.setProgress(0);
        binding.seekBar.setEnabled(false);
        Messenger.getDefault().unregister(CatalogAudioDetailActivity.this);
        Messenger.getDefault().unregister(CatalogAudioDetailActivity.this);
        Messenger.getDefault().unregister(CatalogAudioDetailActivity.this);
    }

    /**
     * Opens a bottom sheet listing the user's notes for the current log, paged by NoteListAdapter.
     */
    private void showNoteListDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_note_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = dialogView.findViewById(R.id.reload_ll);
        SmartRefreshLayout refreshLayout = dialogView.findViewById(R.id.smart_refresh);
        // The adapter takes both the empty view and the refresh layout because it toggles between
        // them after each load.
        NoteListAdapter adapter = new NoteListAdapter(emptyView, refreshLayout);
        recyclerView.setAdapter(adapter);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // throttleFirst over 300 ms takes the first tap and drops repeats inside that window.
        RxView.clicks(dialogView.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(v1 -> dialog.dismiss());
        // Loads page 1 right after the dialog is shown; later pages come from pull-up and
        // pull-down on the refresh layout.
        adapter.getNetData();
    }

    /**
     * Opens a bottom sheet of every log in the current course, where picking one opens it in a new
     * instance of this screen.
     */
    private void showCataListDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_log_list, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SmartRefreshLayout refreshLayout = dialogView.findViewById(R.id.smart_refresh);
        CatalogListAdapter adapter = new CatalogListAdapter(refreshLayout);
        recyclerView.setAdapter(adapter);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RxView.clicks(dialogView.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(v1 -> dialog.dismiss());
        adapter.getNetData();
    }

    /**
     * Offers five fixed speeds; picking one sets the player's speed, updates titleText from the
     * view model and closes the dialog.
     */
    private void showSpeedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_play_speed, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        // Unlike the other dialogs, this one is sized to the measured screen width rather than
        // MATCH_PARENT.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialogView.findViewById(R.id.speed_title_tv)).setText("倍速播放 X" + AudioPlayerManager.getInstance().playSpeed);
        // Exact comparisons work here because 0.75, 1.25 and 1.5 are exact in binary; only the
        // option equal to the current speed is darkened, and any other speed darkens none.
        float speed = AudioPlayerManager.getInstance().playSpeed;
        if (speed == 0.75) {
            ((TextView) dialogView.findViewById(R.id.speed_075_tv)).setTextColor(ContextCompat.getColor(CatalogAudioDetailActivity.this, R.color.black_222222));
        }
        if (speed == 1.0f) {
            ((TextView) dialogView.findViewById(R.id.speed_10_tv)).setTextColor(ContextCompat.getColor(CatalogAudioDetailActivity.this, R.color.black_222222));
        }
        if (speed == 1.25) {
            ((TextView) dialogView.findViewById(R.id.speed_125_tv)).setTextColor(ContextCompat.getColor(CatalogAudioDetailActivity.this, R.color.black_222222));
        }
        if (speed == 1.5) {
            ((TextView) dialogView.findViewById(R.id.speed_15_tv)).setTextColor(ContextCompat.getColor(CatalogAudioDetailActivity.this, R.color.black_222222));
        }
        if (speed == 2.0f) {
            ((TextView) dialogView.findViewById(R.id.speed_20_tv)).setTextColor(ContextCompat.getColor(CatalogAudioDetailActivity.this, R.color.black_222222));
        }
        ((TextView) dialogView.findViewById(R.id.speed_075_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // titleText is refreshed from the view model right after the player changes, so
                // the label shows the speed just set.
                AudioPlayerManager.getInstance().setPlaySpeed(0.75f);
                binding.titleText.setText(viewModel.getPLayPlaySpeedStr());
                dialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.speed_10_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayerManager.getInstance().setPlaySpeed(1.0f);
                binding.titleText.setText(viewModel.getPLayPlaySpeedStr());
                dialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.speed_125_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayerManager.getInstance().setPlaySpeed(1.25f);
                binding.titleText.setText(viewModel.getPLayPlaySpeedStr());
                dialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.speed_15_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayerManager.getInstance().setPlaySpeed(1.5f);
                binding.titleText.setText(viewModel.getPLayPlaySpeedStr());
                dialog.dismiss();
            }
        });

        ((TextView) dialogView.findViewById(R.id.speed_20_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayerManager.getInstance().setPlaySpeed(2.0f);
                binding.titleText.setText(viewModel.getPLayPlaySpeedStr());
                dialog.dismiss();
            }
        });

        // bg_ll is the area behind the options, so tapping outside them closes the dialog without
        // changing speed.
        dialogView.findViewById(R.id.bg_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Collects a comment on the current log and hands it to the view model's commentPut.
     */
    private void showAddCommentDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_comment, null);
        EditText commentEditText = dialogView.findViewById(R.id.comment_et);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.bottom_anim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RxView.clicks(dialogView.findViewById(R.id.sure_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(v1 -> {
                    // An empty field only shows a toast and leaves the dialog open; text of any
                    // length, whitespace included, is submitted.
                    if (commentEditText.getText().length() == 0) {
                        ToastUtils.showCustomShortW("请输入评论内容");
                    } else {
                        dialog.dismiss();
                        viewModel.commentPut(commentEditText.getText().toString());
                    }
                });
        RxView.clicks(dialogView.findViewById(R.id.cancel_btn))
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(v1 -> dialog.dismiss());

    }


    /**
     * Shares the course behind the detail event through ShareHelper, using the signed-in member's
     * id in the link.
     */
    private void share(CurriculumDetailDataBean data) {
        // The link takes device=2, the member id and the course id as query parameters; for member
        // 42 and course 7 the query is "?device=2&uid=42&course_id=7".
        String jumpUri = "https://app.example/api/third/course.html".concat("?device=2").concat("&uid=").concat(viewModel.member.get().getId() + "").concat("&course_id=").concat(data.course.id + "");
        // The helper is created on the first share and reused later, so its listener is attached
        // once.
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this).setUmShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Only a completed share is reported to the view model; start, error and
                    // cancel do nothing.
                    viewModel.shareResult();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            });
        }
        // The share panel is anchored to refreshLayout and gets the course's image, title and
        // description for the card.
        shareHelper.share(binding.refreshLayout, jumpUri, data.course.image, data.course.title, data.course.desc);
    }


    /**
     * Pages the user's notes for the current log into the note list dialog, 20 per page, switching
     * between the list and an empty view.
     */
    class NoteListAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
        /**
         * Page requested next; 1 means a fresh load that replaces the list.
         */
        int pageIndex = 1;
        /**
         * Holds every page loaded so far, and the adapter is refilled from this list after each
         * response.
         */
        List<NoteBean> items = new ArrayList<>();
        SmartRefreshLayout refreshLayout;
        View emptyView;

        public NoteListAdapter(View emptyView, SmartRefreshLayout refreshLayout) {
            super(R.layout.item_note);
            this.refreshLayout = refreshLayout;
            this.emptyView = emptyView;
            // Pull-up asks for the next page, and on failure the error handler steps the counter
            // back.
            refreshLayout.setOnLoadMoreListener(v -> {
                pageIndex++;
                getNetData();
            });
            // Pull-down starts over from page 1, and its response clears the accumulated items.
            refreshLayout.setOnRefreshListener(v -> {
                pageIndex = 1;
                getNetData();
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, NoteBean v) {
            // Numbers notes from 1 by list position, so the first row shows "1".
            holder.setText(R.id.note_content_count_tv, holder.getLayoutPosition() + 1 + "");
            holder.setText(R.id.note_content_tv, StringUtils.fixNullStr(v.note));
            holder.setText(R.id.note_quote_tv, StringUtils.fixNullStr(v.quote));
        }

        /**
         * Run after both success and failure, so a failed first load with no items still shows the
         * empty view.
         */
        private void checkListEmpty() {
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Requests page pageIndex for the current log's id; the call is bound to the view model's
         * lifecycle so a response after the screen closes is not delivered.
         */
        public void getNetData() {
            Map<String, String> params = new HashMap<>();
            params.put("page", pageIndex + "");
            params.put("limit", 20 + "");
            params.put("course_log_id", viewModel.curriculumLog.get().id + "");
            ApiClient.getInstance().create(CourseApi.class).notes(params)
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<PageDataModel<NoteBean>>() {
                        @Override
                        public void accept(PageDataModel<NoteBean> v) {
                            // An empty or null first page ends the refresh in its no-more-data
                            // state, so pull-up loading does not ask for more.
                            if (pageIndex == 1) {
                                items.clear();
                                if (v.getData() == null || v.getData().size() == 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (v.getData() == null || v.getData().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                            // A null page is treated as empty, and the list is still refilled so
                            // the empty state can show.
                            if (v.getData() != null) {
                                items.addAll(v.getData());
                            }
                            replaceData(items);
                            checkListEmpty();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // The cast relies on exceptionTransformer having turned the error into
                            // a ResponseThrowable.
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                            if (pageIndex == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                // The failed page is stepped back, so after pages 1 and 2, a
                                // failed page 3 leaves pageIndex at 2 and the next pull-up asks
                                // for page 3 again.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                            checkListEmpty();
                        }
                    });
        }
    }

    /**
     * Pages the current course's logs into the catalog dialog, 20 per page, with an access badge
     * per row, and a tap opens that log in a new player screen.
     */
    class CatalogListAdapter extends BaseQuickAdapter<CurriculumLogBean, BaseViewHolder> {
        int pageIndex = 1;
        List<CurriculumLogBean> items = new ArrayList<>();
        SmartRefreshLayout refreshLayout;

        public CatalogListAdapter(SmartRefreshLayout refreshLayout) {
            super(R.layout.item_catalog);
            this.refreshLayout = refreshLayout;
            refreshLayout.setOnLoadMoreListener(v -> {
                pageIndex++;
                getNetData();
            });
            refreshLayout.setOnRefreshListener(v -> {
                pageIndex = 1;
                getNetData();
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, CurriculumLogBean v) {
            holder.setText(R.id.name_tv, StringUtils.fixNullStr(v.title));
            ImageLoaderUtils.loadPhotoDetails(v.image, (ImageView) holder.getView(R.id.item_iv));
            // Every badge is hidden first because rows are recycled and would otherwise keep
            // badges from an earlier item.
            holder.setVisible(R.id.try_tv, false);
            holder.setVisible(R.id.vip_tv, false);
            holder.setVisible(R.id.lock_iv, false);
            // A trial log shows the "试听" label whatever its purchase state; a bought log shows the
            // VIP badge when is_vip is 1 and otherwise the "播放" label, and anything else shows the
            // lock.
            if (v.is_try == 1) {
                holder.setVisible(R.id.try_tv, true);
                holder.setText(R.id.try_tv, "试听");
                holder.setVisible(R.id.vip_tv, false);
                holder.setVisible(R.id.lock_iv, false);

            } else if (v.is_buy == 1) {//购买
                if (v.is_vip == 1) {//是会员
                    holder.setVisible(R.id.try_tv, false);
                    holder.setVisible(R.id.vip_tv, true);
                    holder.setVisible(R.id.lock_iv, false);
                } else {//不是会员
                    holder.setVisible(R.id.try_tv, true);
                    holder.setText(R.id.try_tv, "播放");
                    holder.setVisible(R.id.vip_tv, false);
                    holder.setVisible(R.id.lock_iv, false);
                }
            } else {//锁
                holder.setVisible(R.id.try_tv, false);
                holder.setVisible(R.id.vip_tv, false);
                holder.setVisible(R.id.lock_iv, true);
            }
            // A click subscription is added on each bind, and throttleFirst lets one tap through
            // per second.
            RxView.clicks(holder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v1 -> play(v));

        }

        /**
         * Asks the server to play the chosen log and opens the returned log, which may differ from
         * the row's bean, in a fresh copy of this screen.
         */
        private void play(CurriculumLogBean item) {
            Map<String, String> params = new HashMap<>();
            params.put("course_log_id", item.id + "");
            // The loading dialog appears when the request is subscribed, and both result paths
            // dismiss it.
            ApiClient.getInstance().create(CourseApi.class).play(params)
                    .doOnSubscribe(disposable -> viewModel.showDialog())
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<CurriculumLogBean>() {
                        @Override
                        public void accept(CurriculumLogBean v) {
                            viewModel.dismissDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("intent_data", v);
                            // The new screen's initView sees a log that differs from the player's
                            // current one and releases the player before starting it.
                            startActivity(CatalogAudioDetailActivity.class, bundle);
                            CatalogAudioDetailActivity.this.finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            viewModel.dismissDialog();
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                        }
                    });
        }

        /**
         * Same paging rules as the note list, keyed by the course id, with no empty view to
         * toggle.
         */
        public void getNetData() {
            Map<String, String> params = new HashMap<>();
            params.put("page", pageIndex + "");
            params.put("limit", 20 + "");
            params.put("course_id", viewModel.curriculumLog.get().course_id + "");
            ApiClient.getInstance().create(CourseApi.class).getLogList(params)
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new Consumer<PageDataModel<CurriculumLogBean>>() {
                        @Override
                        public void accept(PageDataModel<CurriculumLogBean> v) {
                            if (pageIndex == 1) {
                                items.clear();
                                if (v.getData() == null || v.getData().size() == 0) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh(true);
                                }
                            } else {
                                if (v.getData() == null || v.getData().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                            if (v.getData() != null) {
                                items.addAll(v.getData());
                            }
                            // The full accumulated list is pushed on each response, so a failed
                            // page leaves rows already shown in place.
                            replaceData(items);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            KLog.e(((ResponseThrowable) throwable).message);
                            ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                            if (pageIndex == 1) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                // Steps back the page that failed so the next pull-up asks for it
                                // again.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        }
    }

    /**
     * Created lazily by share and kept for the screen's lifetime.
     */
    ShareHelper shareHelper;

}
