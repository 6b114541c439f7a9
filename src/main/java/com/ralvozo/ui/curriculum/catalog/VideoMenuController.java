/*
 * Builds and drives the overlay menus of a course video player: initVideo inflates extra views
 * into the player's top, bottom and overlay containers and wires their buttons, and the other
 * methods react to those taps. The speed, quality, episode-list, share, more and feedback panels
 * are children of one content layout that slides in and out, and an animating flag drops taps
 * while a slide is running. Speed changes go straight to the player. Quality, screen-type and
 * episode changes build a video URL and hand it to a ChangeSourceListener. Network calls go
 * through CourseApi using the view model's dialog and lifecycle, and initVideo must run before any
 * other method because it sets viewModel and the view fields.
 */
package com.ralvozo.ui.curriculum.catalog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralvozo.bean.CurriculumDetailDataBean;
import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.api.CourseApi;
import com.app.utils.ClipboardUtils;
import com.app.utils.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.http.PageDataModel;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.widget.decoration.SpacingItemDecorationBuilder;

import uni.UNI1E9A11C.R;

/**
 * Holds no views until initVideo runs; context is used for inflation, colors and animations, and
 * share casts it to FragmentActivity.
 */
public class VideoMenuController {
    Context context;
    ChangeSourceListener changeListener;
    LinearLayout contentLl;
    TextView speedTv, qualityTv, listTv;
    LinearLayout shareLl;
    LinearLayout moreLl;
    LinearLayout feedbackLl;
    RecyclerView listRecycler;
    CatalogDetailViewModel viewModel;
    /**
     * Backing list for the episode grid, refilled by getJData; it is left as it is when the server
     * returns an empty list.
     */
    List<CurriculumLogBean> logs = new ArrayList<>();
    VideoListAdapter adapter;
    /**
     * Current GSYVideoType show type; initMoreLl replaces it with the global value, and
     * initVieoType uses it to pick the highlighted screen button.
     */
    int showType = 0;
    /**
     * Current playback rate; at 1, speedTv shows the default label rather than x1.0.
     */
    float speed = 1;
    /**
     * Selected quality in P: 1080, 720, 640 and 240 pick the matching URL field in
     * resetVideoSource, and 0 means auto, which uses the 720 URL.
     */
    int quality = 240;
    /**
     * Created on the first successful share and reused afterwards.
     */
    ShareHelper shareHelper;

    public VideoMenuController(Context context) {
        this.context = context;
    }

    /**
     * True between a slide animation's start and end callbacks; showLl and closeLi return at once
     * while it is set, so taps during a slide are dropped.
     */
    boolean animating = false;

    /**
     * Stores the view model, inflates the three extra layouts into the player and wires the
     * handlers. viewModel.curriculumLog must hold a log before most taps, because the handlers
     * dereference it.
     */
    public void initVideo(GSYVideoPlayer videoPlayer, CatalogDetailViewModel viewModel) {
        this.viewModel = viewModel;
        View view = LayoutInflater.from(context).inflate(R.layout.lay_video_extra, null);
        videoPlayer.extraLl.addView(view);

        // Hands the current log to the listener's dlna callback; with no listener set, the tap
        // does nothing.
        videoPlayer.extraLl.findViewById(R.id.dlna_iv).setOnClickListener(v -> {
            if (changeListener != null) {
                changeListener.dlna(viewModel.curriculumLog.get());
            }
        });

        // The top icons open child index 4 and child index 5 of contentLl.
        videoPlayer.extraLl.findViewById(R.id.video_share_iv).setOnClickListener(v -> {
            showLl(4);
        });
        videoPlayer.extraLl.findViewById(R.id.video_more_iv).setOnClickListener(v -> {
            showLl(5);
        });

//底部
        View bottomView = LayoutInflater.from(context).inflate(R.layout.lay_video_bottom_extra, null);
        videoPlayer.bottomExtraLl.addView(bottomView);


//内容层
        RelativeLayout contentV = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lay_video_menu_content, null);
        contentV.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay is sized MATCH_PARENT inside superRl; contentLl within it is the panel that
        // showLl and closeLi slide.
        videoPlayer.superRl.addView(contentV);

        contentLl = contentV.findViewById(R.id.content_ll);
        speedTv = videoPlayer.bottomExtraLl.findViewById(R.id.speed_tv);
        qualityTv = videoPlayer.bottomExtraLl.findViewById(R.id.p_tv);
        listTv = videoPlayer.bottomExtraLl.findViewById(R.id.j_tv);
        LinearLayout radioLl = contentLl.findViewById(R.id.radio_ll);
        LinearLayout speedLl = contentLl.findViewById(R.id.speed_ll);
        LinearLayout pLl = contentLl.findViewById(R.id.p_ll);
        LinearLayout listLl = contentLl.findViewById(R.id.list_ll);
        shareLl = contentLl.findViewById(R.id.share_ll);
        // shareLl, feedbackLl and moreLl are each looked up before the init method that reads
        // them, so this order must be kept; initMoreLl also reads viewModel, which is set at the
        // top.
        initShareAction();
        moreLl = contentLl.findViewById(R.id.more_ll);
        feedbackLl = contentLl.findViewById(R.id.feedback_ll);
        initFeedBack();
        initMoreLl();

        // Any touch on the overlay closes the open panel; returning false leaves the event
        // unconsumed by this listener.
        contentV.setOnTouchListener((v, event) -> {
            KLog.d("contentLlonTouch==");
            closeLi();
            return false;
        });
        speedTv.setOnClickListener(v -> {
            showLl(0);
        });
        qualityTv.setOnClickListener(v -> {
            showLl(1);
        });
        // The list is fetched only while listTv is enabled. getJData disables it until its request
        // finishes, so a tap during a load opens the panel without starting a second request.
        listTv.setOnClickListener(v -> {
            showLl(2);
            if (listTv.isEnabled()) {
                getJData();
            }
        });

//倍速相关
        View.OnClickListener octVideoSpeed2x = v -> {
            // Each speed button stores its rate and applies it to the player at once;
            // refreshSpeedView then recolors the buttons, updates the label and closes the panel.
            speed = 2;
            videoPlayer.setSpeed(speed);
            refreshSpeedView();
        };
        contentLl.findViewById(R.id.speed_2_0x_tv).setOnClickListener(octVideoSpeed2x);
        View.OnClickListener octVideoSpeed1_5x = v -> {
            speed = 1.5f;
            videoPlayer.setSpeed(speed);
            refreshSpeedView();
        };
        contentLl.findViewById(R.id.speed_1_5x_tv).setOnClickListener(octVideoSpeed1_5x);
        View.OnClickListener octVideoSpeed1_25x = v -> {
            speed = 1.25f;
            videoPlayer.setSpeed(speed);
            refreshSpeedView();
        };
        contentLl.findViewById(R.id.speed_1_25x_tv).setOnClickListener(octVideoSpeed1_25x);
        View.OnClickListener octVideoSpeed1x = v -> {
            speed = 1;
            videoPlayer.setSpeed(speed);
            refreshSpeedView();
        };
        contentLl.findViewById(R.id.speed_1x_tv).setOnClickListener(octVideoSpeed1x);
        View.OnClickListener octVideoSpeed0_75x = v -> {
            speed = 0.75f;
            videoPlayer.setSpeed(speed);
            refreshSpeedView();
        };
        contentLl.findViewById(R.id.speed_0_75x_tv).setOnClickListener(octVideoSpeed0_75x);
//清晰度相关
        contentLl.findViewById(R.id.p_1080_ll).setOnClickListener(v -> {
            // 1080 is selectable only when the member's getVideo_1080p flag is 1; otherwise the
            // tap changes nothing and the panel stays open.
            if (viewModel.member.get().getVideo_1080p() == 1) {
                quality = 1080;
                resetVideoSource(viewModel.curriculumLog.get(), false);
                refreshPView();
            }
        });

        // The other qualities switch without a check; resetVideoSource with false reports through
        // onChangeP and keeps the same log.
        contentLl.findViewById(R.id.p_720_tv).setOnClickListener(v -> {
            quality = 720;
            resetVideoSource(viewModel.curriculumLog.get(), false);
            refreshPView();
        });
        contentLl.findViewById(R.id.p_640_tv).setOnClickListener(v -> {
            quality = 640;
            resetVideoSource(viewModel.curriculumLog.get(), false);
            refreshPView();
        });
        contentLl.findViewById(R.id.p_240_tv).setOnClickListener(v -> {
            quality = 240;
            resetVideoSource(viewModel.curriculumLog.get(), false);
            refreshPView();
        });
        // Auto is stored as 0; resetVideoSource then falls back to the 720 URL, and refreshPView
        // writes the auto text and highlights no button.
        contentLl.findViewById(R.id.p_auto_tv).setOnClickListener(v -> {
            quality = 0;
            resetVideoSource(viewModel.curriculumLog.get(), false);
            refreshPView();
        });
        // Episode grid: four columns with 5dp transparent spacing, filled by getJData through
        // adapter.
        listRecycler = contentLl.findViewById(R.id.list_rv);
        listRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        listRecycler.addItemDecoration(new SpacingItemDecorationBuilder(context)
                .setColorResource(android.R.color.transparent)
                .setHorizontalSpan(R.dimen.dp_5)
                .setVerticalSpan(R.dimen.dp_5)
                .build());
        listRecycler.setAdapter(adapter = new VideoListAdapter());
    }

    /**
     * Feedback opens child 6. The loop button flips viewModel.isBusy. The three screen-type
     * buttons set a global GSYVideoType show type and reload the current log at the same quality
     * through onChangeP. The method ends by syncing both highlights with the current state.
     */
    private void initMoreLl() {
        moreLl.findViewById(R.id.feedback_tv).setOnClickListener(v -> {
            showLl(6, true);
        });
        moreLl.findViewById(R.id.xunhuan_tv).setOnClickListener(v -> {
            // Only the flag is flipped here; initAutoNext redraws the button's icon and color from
            // it.
            viewModel.isBusy = !viewModel.isBusy;
            initAutoNext();
        });
        moreLl.findViewById(R.id.screen_type_1_tv).setOnClickListener(v -> {
            showType = 0;
            // setShowType is a static setter, so the value is global rather than held per player.
            GSYVideoType.setShowType(showType);
            initVieoType();
            resetVideoSource(viewModel.curriculumLog.get(), false);
        });
        moreLl.findViewById(R.id.screen_type_2_tv).setOnClickListener(v -> {
            showType = 4;
            GSYVideoType.setShowType(showType);
            initVieoType();
            resetVideoSource(viewModel.curriculumLog.get(), false);
        });
        moreLl.findViewById(R.id.screen_type_3_tv).setOnClickListener(v -> {
            showType = -4;
            GSYVideoType.setShowType(showType);
            initVieoType();
            resetVideoSource(viewModel.curriculumLog.get(), false);
        });
        // Reads the global value back so the highlight matches whatever show type is already set,
        // which may differ from the field's default of 0.
        showType = GSYVideoType.getShowType();
        initVieoType();
        initAutoNext();
    }

    /**
     * Draws the loop button as selected, with the selected icon and theme color, when
     * viewModel.isBusy is true; otherwise it uses the plain icon and white text.
     */
    private void initAutoNext() {
        if (viewModel.isBusy) {
            ((TextView) moreLl.findViewById(R.id.xunhuan_tv))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_xunhuan_select, 0, 0);
            ((TextView) moreLl.findViewById(R.id.xunhuan_tv)).setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            ((TextView) moreLl.findViewById(R.id.xunhuan_tv))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_xunhuan, 0, 0);
            ((TextView) moreLl.findViewById(R.id.xunhuan_tv)).setTextColor(Color.WHITE);
        }
    }


    /**
     * Each button passes its SHARE_MEDIA target to share. The copy button passes LINE, which share
     * handles by copying the link to the clipboard instead of calling shareHelper.
     */
    private void initShareAction() {
        shareLl.findViewById(R.id.share_wechat_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.WEIXIN);
        });
        shareLl.findViewById(R.id.share_wechat_c_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        shareLl.findViewById(R.id.share_qq_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.QQ);
        });
        shareLl.findViewById(R.id.share_qq_zone_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.QZONE);
        });
        shareLl.findViewById(R.id.share_weibo_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.SINA);
        });
        shareLl.findViewById(R.id.share_copy_tv).setOnClickListener(v -> {
            share(SHARE_MEDIA.LINE);
        });
    }

    /**
     * Colors the button that matches showType with the theme color and the other two gray; a value
     * other than 0, 4 or -4 leaves all three unchanged.
     */
    private void initVieoType() {
        if (showType == 0) {
            ((TextView) moreLl.findViewById(R.id.screen_type_1_tv)).setTextColor(ContextCompat.getColor(context, R.color.theme));
            ((TextView) moreLl.findViewById(R.id.screen_type_2_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            ((TextView) moreLl.findViewById(R.id.screen_type_3_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        } else if (showType == 4) {
            ((TextView) moreLl.findViewById(R.id.screen_type_1_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            ((TextView) moreLl.findViewById(R.id.screen_type_2_tv)).setTextColor(ContextCompat.getColor(context, R.color.theme));
            ((TextView) moreLl.findViewById(R.id.screen_type_3_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        } else if (showType == -4) {
            ((TextView) moreLl.findViewById(R.id.screen_type_1_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            ((TextView) moreLl.findViewById(R.id.screen_type_2_tv)).setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            ((TextView) moreLl.findViewById(R.id.screen_type_3_tv)).setTextColor(ContextCompat.getColor(context, R.color.theme));

        }
    }

    /**
     * Kept in fields so each group's listener can detach the other group's listener and later
     * restore it.
     */
    RadioGroup.OnCheckedChangeListener group1Listener, group2Listener;

    /**
     * The two radio groups act as one choice set, so a check in either clears the other. Before
     * clearing, each listener removes the other group's listener so that clearCheck does not fire
     * it and clear this group in turn; it restores that listener afterwards.
     */
    private void initFeedBack() {
        SuperTextView submitBtn = feedbackLl.findViewById(R.id.submit_btn);
        RadioGroup radioGroup1 = feedbackLl.findViewById(R.id.radiogroup1);
        radioGroup1.setOnCheckedChangeListener(group1Listener = (radioGroup, i) -> {
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup2)).setOnCheckedChangeListener(null);
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup2)).clearCheck();
            // The checked button's text becomes the feedback title sent on submit.
            selectedTitle = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
            KLog.d("radiogroup1   onCheckedChanged==i" + i + ";;;title=" + selectedTitle);
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup2)).setOnCheckedChangeListener(group2Listener);
            // A choice in the first group always hides the free-text field; only other_btn in the
            // second group shows it.
            feedbackLl.findViewById(R.id.feedback_et).setVisibility(View.GONE);
            int id1 = ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup1)).getCheckedRadioButtonId();
            int id2 = ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup2)).getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked, so any positive id means
            // a choice exists and the submit button takes the theme color; nothing here sets the
            // color back.
            if (id1 > 0 || id2 > 0) {
                submitBtn.setShaderStartColor(ContextCompat.getColor(context, R.color.theme));
                submitBtn.setShaderEndColor(ContextCompat.getColor(context, R.color.theme));
            }
        });
        RadioGroup radioGroup2 = feedbackLl.findViewById(R.id.radiogroup2);
        radioGroup2.setOnCheckedChangeListener(group2Listener = (radioGroup, i) -> {
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup1)).setOnCheckedChangeListener(null);
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup1)).clearCheck();
            KLog.d(" ((RadioButton) radioGroup.getChildAt(i)).getText()===" + i);
            selectedTitle = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
            KLog.d("radiogroup2   onCheckedChanged==i" + i + ";;;title=" + selectedTitle);
            if (i == R.id.other_btn) {
                feedbackLl.findViewById(R.id.feedback_et).setVisibility(View.VISIBLE);
            } else {
                feedbackLl.findViewById(R.id.feedback_et).setVisibility(View.GONE);
            }
            ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup1)).setOnCheckedChangeListener(group1Listener);
            int id1 = ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup1)).getCheckedRadioButtonId();
            int id2 = ((RadioGroup) feedbackLl.findViewById(R.id.radiogroup2)).getCheckedRadioButtonId();
            if (id1 > 0 || id2 > 0) {
                submitBtn.setShaderStartColor(ContextCompat.getColor(context, R.color.theme));
                submitBtn.setShaderEndColor(ContextCompat.getColor(context, R.color.theme));
            }
        });
        // Sends the title with the current log id. The panel closes right after subscribing,
        // without waiting for the response, while the dialog shows progress.
        feedbackLl.findViewById(R.id.submit_btn).setOnClickListener(v -> {
            // When "其他" is chosen, the typed text is sent as the title. An empty result stops the
            // submit with a toast.
            String title = selectedTitle;
            if ("其他".equals(selectedTitle)) {
                title = ((EditText) feedbackLl.findViewById(R.id.feedback_et)).getText().toString();
            }
            if (StringUtils.isEmpty(title)) {
                ToastUtils.showCustomShortW("请选择或填写其他问题");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("course_log_id", String.valueOf(viewModel.curriculumLog.get().id));
            params.put("title", title);
            ApiClient.getInstance().create(CourseApi.class)
                    .feed_back(params)
                    .doOnSubscribe(disposable ->
                            viewModel.showDialog())
                    .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(data -> {
                        viewModel.dismissDialog();
                        ToastUtils.showCustomShortS("提交成功");
                    }, error -> {
                        // The cast relies on exceptionTransformer having turned the error into a
                        // ResponseThrowable; its message is logged and shown.
                        ResponseThrowable throwable = (ResponseThrowable) error;
                        KLog.e(throwable.message);
                        viewModel.dismissDialog();
                        ToastUtils.showCustomShortE(throwable.message);
                    });
            closeLi();
        });
    }

    /**
     * Text of the last checked radio button; it stays null until a choice is made.
     */
    String selectedTitle;

    /**
     * Fetches the playable log for the given id and passes the response to resetVideoSource with
     * true, so the listener's onChangeLog receives a new URL and log at the current quality.
     * Episode-grid taps and playNext both use it.
     */
    private void play(CurriculumLogBean curriculumLogBean) {
        Map<String, String> params = new HashMap<>();
        params.put("course_log_id", String.valueOf(curriculumLogBean.id));
        ApiClient.getInstance().create(CourseApi.class)
                .play(params)
                .doOnSubscribe(disposable ->
                        viewModel.showDialog())
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(curriculumLog -> {
                    viewModel.dismissDialog();
                    resetVideoSource((CurriculumLogBean) curriculumLog, true);
                }, error -> {
                    ResponseThrowable throwable = (ResponseThrowable) error;
                    viewModel.dismissDialog();
                    KLog.e(throwable.message);
                    ToastUtils.showCustomShortE(throwable.message);
                });
    }

    /**
     * Highlights the button whose quality matches and writes the label; for example, 720 gives
     * "720P". It also closes the panel.
     */
    private void refreshPView() {
        ((TextView) contentLl.findViewById(R.id.p_1080_tv))
                .setTextColor(ContextCompat.getColor(context, quality == 1080 ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.p_720_tv))
                .setTextColor(ContextCompat.getColor(context, quality == 720 ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.p_640_tv))
                .setTextColor(ContextCompat.getColor(context, quality == 640 ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.p_240_tv))
                .setTextColor(ContextCompat.getColor(context, quality == 240 ? R.color.theme : R.color.white));
        String p = quality + "P";
        p = quality == 0 ? "自动" : p;
        qualityTv.setText(p);
        closeLi();
    }

    /**
     * Float equality is exact here, but each compared value (2, 1.5, 1.25, 1, 0.75) is exactly
     * representable and is set from the same literals. The label reads "x1.5" for 1.5f and "x2.0"
     * for 2, while 1 shows the default text.
     */
    private void refreshSpeedView() {
        ((TextView) contentLl.findViewById(R.id.speed_2_0x_tv))
                .setTextColor(ContextCompat.getColor(context, speed == 2 ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.speed_1_5x_tv))
                .setTextColor(ContextCompat.getColor(context, speed == 1.5f ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.speed_1_25x_tv))
                .setTextColor(ContextCompat.getColor(context, speed == 1.25f ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.speed_1x_tv))
                .setTextColor(ContextCompat.getColor(context, speed == 1f ? R.color.theme : R.color.white));
        ((TextView) contentLl.findViewById(R.id.speed_0_75x_tv))
                .setTextColor(ContextCompat.getColor(context, speed == 0.75f ? R.color.theme : R.color.white));
        String p = "x" + speed;
        p = speed == 1 ? "倍速" : p;
        speedTv.setText(p);
        closeLi();
    }

    /**
     * Without a listener, resetVideoSource only closes the panel and dlna taps do nothing.
     */
    public void setChangeSourceListener(ChangeSourceListener changeSourceListener) {
        this.changeListener = changeSourceListener;
    }

    /**
     * onChangeLog gets a new URL and log after play; onChangeP gets a new URL and the same log's
     * title after a quality or screen-type change; dlna gets the current log when dlna_iv is
     * tapped.
     */
    public interface ChangeSourceListener {
        void onChangeLog(String url, CurriculumLogBean log);

        void onChangeP(String url, String title);

        void dlna(CurriculumLogBean curriculumLogBean);
    }

    private void closeLi() {
        closeLi(-1);
    }

    /**
     * Passing -1 means close only. After the slide-out, any index of zero or above is reopened. Does
     * nothing while animating or when the menu is already hidden.
     */
    private void closeLi(int whitch) {
        if (animating) {
            return;
        }
        // When the panel is not visible, nothing happens, and no panel is reopened either.
        if (contentLl.getVisibility() == View.VISIBLE) {
            Animation slide_l_to_r = AnimationUtils.loadAnimation(context, R.anim.anim_slide_l_to_r);
            slide_l_to_r.setInterpolator(new DecelerateInterpolator());
            slide_l_to_r.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    // The panel is hidden only after the slide finishes, so the slide-out
                    // animation stays visible.
                    contentLl.setVisibility(View.GONE);
                    // open the requested panel once the current one has slid out
                    if (whitch >= 0) {
                        showLl(whitch);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            contentLl.startAnimation(slide_l_to_r);
        }
    }

    /**
     * Opens the panel child at index whitch. When the panel is already visible, the current child
     * slides out first and whitch opens afterwards through closeLi, even when it is the same
     * child.
     */
    private void showLl(int whitch) {
        showLl(whitch, false);
    }

    private void showLl(int whitch, boolean force) {
        if (animating) {
            return;
        }
        // A visible panel is handed to closeLi with the index, which reopens it after the
        // slide-out; an INVISIBLE panel matches neither branch and is left alone.
        if (contentLl.getVisibility() == View.VISIBLE) {
            closeLi(whitch);
        } else if (contentLl.getVisibility() == View.GONE) {
            // Only the child at index whitch stays visible; an index past the last child hides all
            // of them.
            for (int i = 0; i < contentLl.getChildCount(); i++) {
                View childAt = contentLl.getChildAt(i);
                if (whitch == i) {
                    childAt.setVisibility(View.VISIBLE);
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
            contentLl.setVisibility(View.VISIBLE);
            Animation slide_r_to_l = AnimationUtils.loadAnimation(context, R.anim.anim_slide_r_to_l);
            slide_r_to_l.setInterpolator(new DecelerateInterpolator());
            slide_r_to_l.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            contentLl.startAnimation(slide_r_to_l);
        }
    }

    /**
     * Closes the panel, fetches the course detail for the current log's course_id, and builds the
     * share link from the member id and the returned course id.
     */
    private void share(SHARE_MEDIA share_media) {
        closeLi();
        Map<String, String> params = new HashMap<>();
        params.put("course_id", String.valueOf(viewModel.curriculumLog.get().course_id));
        ApiClient.getInstance().create(CourseApi.class)
                .find(params)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(response -> {
                    CurriculumDetailDataBean data = (CurriculumDetailDataBean) response;
                    String urlPrefix = "https://api.course-share.example/api/third/course.html?device=2";
                    String uid = "&uid=";
                    String courseID = "&course_id=";
                    String url = urlPrefix
                            + uid + viewModel.member.get().getId() + courseID + data.course.id;
                    String title = StringUtils.fixNullStr(data.course.title);
                    String text = StringUtils.fixNullStr(data.course.desc);

                    // The helper is built once, on the first success; context must be a
                    // FragmentActivity or this cast throws ClassCastException. Inside the lambda,
                    // this refers to the controller.
                    if (shareHelper == null) {
                        shareHelper = new ShareHelper((FragmentActivity) context)
                                .setUmShareListener(new CatalogShareListener(this));
                    }
                    // The five listed social targets go through shareHelper, LINE copies the link
                    // and shows a toast, and any other value does nothing.
                    switch (share_media) {
                        case WEIXIN:
                        case WEIXIN_CIRCLE:
                        case QQ:
                        case QZONE:
                        case SINA:
                            shareHelper.share(share_media, url, title, text);
                            break;
                        case LINE:
                            ClipboardUtils.copyText(context, url);
                            ToastUtils.showCustomShortS("已复制");
                            break;
                    }
                }, error -> {
                    ResponseThrowable throwable = (ResponseThrowable) error;
                    KLog.e(throwable.message);
                    ToastUtils.showCustomShortE(throwable.message);
                });
    }

    /**
     * The current log's position in the full course list (newest first) minus one is the next log
     * to play. For example, if the current log is at position 3, the log at position 2 plays. A
     * computed index below 0 (the newest log, or -2 when the current log is not found) shows the
     * "all played" toast instead. An empty or null list only dismisses the dialog.
     */
    public void playNext() {
        // The dialog is dismissed on both paths; when a next log exists, play shows its own dialog
        // for the second request.
        viewModel.showDialog("播放下一集");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        // Page 1 with a limit of 1000 fetches the whole course list in one page, so indexOf sees
        // every log of a course with up to 1000 logs.
        params.put("limit", "1000");
        // requireNonNull throws NullPointerException before any request is made when no current
        // log is set.
        params.put("course_id", "" + Objects.requireNonNull(viewModel.curriculumLog.get()).course_id);
        ApiClient.getInstance().create(CourseApi.class)
                .getLogList(params)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                    PageDataModel<CurriculumLogBean> response = (PageDataModel<CurriculumLogBean>) result;
                    viewModel.dismissDialog();
                    if (response.getData() != null && response.getData().size() != 0) {
                        // indexOf matches by the bean's equals, not by id as the adapter does.
                        int index = response.getData().indexOf(viewModel.curriculumLog.get()) - 1;
                        if (index >= 0) {
                            CurriculumLogBean curriculumLogBean = response.getData().get(index);
                            play(curriculumLogBean);
                        } else {
                            ToastUtils.showShort("全部播放完毕");
                        }
                    }
                }, error -> {
                    ResponseThrowable throwable = (ResponseThrowable) error;
                    viewModel.dismissDialog();
                    KLog.e(throwable.message);
                    ToastUtils.showCustomShortE(throwable.message);
                });
    }


    /**
     * Loads the course's logs (first page, up to 1000) into the episode grid. listTv stays
     * disabled while the request runs and is re-enabled on success, on an empty result and on
     * error.
     */
    public void getJData() {
        listTv.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(1));
        params.put("limit", "1000");
        params.put("course_id", "" + Objects.requireNonNull(viewModel.curriculumLog.get()).course_id);

        ApiClient.getInstance().create(CourseApi.class)
                .getLogList(params)
                .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                    PageDataModel<CurriculumLogBean> response = (PageDataModel<CurriculumLogBean>) result;
                    listTv.setEnabled(true);
                    // An empty result keeps the previous list on screen.
                    if (response.getData() == null || response.getData().size() == 0) {
                        return;
                    }
                    logs.clear();
                    logs.addAll(response.getData());
                    adapter.replaceData(logs);
                }, error -> {
                    ResponseThrowable throwable = (ResponseThrowable) error;
                    listTv.setEnabled(true);
                    KLog.e(throwable.message);
                    ToastUtils.showCustomShortE(throwable.message);
                });
    }

    /**
     * Grid adapter over logs; each cell shows a 1-based number and plays its log when tapped.
     */
    class VideoListAdapter extends BaseQuickAdapter<CurriculumLogBean, BaseViewHolder> {
        public VideoListAdapter() {
            super(R.layout.item_video_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CurriculumLogBean item) {
            // The number is the item's position found by indexOf plus one, so the third log shows
            // 3; a duplicate equal item would show the first match's number.
            helper.setText(R.id.video_list_tv, String.valueOf(getData().indexOf(item) + 1));
            // The current log is matched by id and drawn in the theme color; the check reads
            // viewModel.curriculumLog at bind time, so a cell keeps its color until it is rebound.
            if (viewModel.curriculumLog.get().id == item.id) {
                helper.setTextColor(R.id.video_list_tv, ContextCompat.getColor(helper.itemView.getContext(), R.color.theme));
            } else {
                helper.setTextColor(R.id.video_list_tv, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
            }
            // Tapping any cell, including the current one, fetches and plays that log through
            // play.
            helper.itemView.setOnClickListener(v -> {
                play(item);
            });
        }
    }

    /**
     * Maps quality to one of the log's URL fields and prefixes it with ApiConfig.getImageUrl();
     * for example, quality 640 appends video_640 to that base. resetTarget true reports a new log
     * through onChangeLog, and false reports the same log's new URL through onChangeP.
     */
    private void resetVideoSource(CurriculumLogBean curriculumLog, boolean resetTarget) {
        String url = "";
        if (quality == 1080) {
            url = curriculumLog.video_1080;
        } else if (quality == 720) {
            url = curriculumLog.video_720;
        } else if (quality == 640) {
            url = curriculumLog.video_640;
        } else if (quality == 240) {
            url = curriculumLog.video_240;
        } else {//自动
            // Auto (0) and any other unlisted value use the 720 URL.
            url = curriculumLog.video_720;
        }
        url = ApiConfig.getImageUrl() + url;
        // The panel closes even when no listener is set.
        closeLi();
        if (changeListener != null) {
            if (resetTarget) {
                changeListener.onChangeLog(url, curriculumLog);
            } else {
                changeListener.onChangeP(url, curriculumLog.title);

            }
        }
    }
}
