// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer, with the app's extraLl/bottomExtraLl/
// superRl slots): a FrameLayout with the player's controls that keeps URL, title, seek-on-start, speed and fullscreen
// state, plays through GSYVideoManager's clock and calls the app's callbacks. No video is decoded or drawn.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.io.File;
import java.util.Locale;

public class GSYVideoPlayer extends FrameLayout {
    /** Slot for extra icons in the top bar. */
    public LinearLayout extraLl;
    /** Slot for extra labels in the bottom bar. */
    public LinearLayout bottomExtraLl;
    /** Layer above the video for menus. */
    public RelativeLayout superRl;

    protected FrameLayout thumbContainer;
    protected ImageView backButton;
    protected TextView titleTextView;
    protected ImageView startButton;
    protected ImageView lockButton;
    protected TextView currentTimeTextView;
    protected SeekBar progressBar;
    protected TextView totalTimeTextView;
    protected ImageView fullscreenButton;
    protected ProgressBar bottomProgressBar;

    protected String url;
    protected String title;
    protected boolean cacheWithPlay;
    protected File cachePath;
    protected long seekOnStart;
    protected float speed = 1f;
    protected boolean lockLand;
    protected boolean locked;
    protected VideoAllCallBack videoAllCallBack;
    protected GSYVideoProgressListener progressListener;
    protected LockClickListener lockClickListener;

    private GSYVideoPlayer fullWindowPlayer;
    private GSYVideoPlayer originPlayer;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        extraLl = new LinearLayout(context);
        top.addView(backButton);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        top.addView(extraLl);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> clickStart());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(v -> {
            // Here only the flag flips and the listener is told; the library also swaps the lock
            // icon and, while locked, hides the controls and ignores touches on them.
            locked = !locked;
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setTextColor(Color.WHITE);
        progressBar = new SeekBar(context);
        progressBar.setId(appId("progress"));
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setTextColor(Color.WHITE);
        totalTimeTextView.setId(appId("total"));
        bottomExtraLl = new LinearLayout(context);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(currentTimeTextView);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottom.addView(totalTimeTextView);
        bottom.addView(bottomExtraLl);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setId(appId("bottom_progressbar"));
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.BOTTOM));

        superRl = new RelativeLayout(context);
        addView(superRl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The app's resource id of this name (the player's controls carry the ids the app looks up), or NO_ID. */
    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, cachePath, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.cachePath = cachePath;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer.setVisibility(VISIBLE);
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        this.progressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
    }

    /** Position in milliseconds the next startPlayLogic starts from (used once). */
    public void setSeekOnStart(long seekOnStart) {
        this.seekOnStart = seekOnStart;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void startPlayLogic() {
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        int start = (int) seekOnStart;
        seekOnStart = 0;
        GSYVideoManager.instance().play(this, start);
    }

    private void clickStart() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getPlayer() != this) startPlayLogic();
        else if (manager.isPlaying()) manager.pause();
        else manager.resume();
    }

    /** Called by GSYVideoManager when the media is ready. */
    public void onPrepared() {
        thumbContainer.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
    }

    /** Called by GSYVideoManager as the position advances. */
    public void onProgress(int position, int duration) {
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        progressBar.setProgress(percent);
        bottomProgressBar.setProgress(percent);
        currentTimeTextView.setText(time(position));
        totalTimeTextView.setText(time(duration));
        // The second percentage is always 0 here, where the library passes how much of the media
        // is buffered.
        if (progressListener != null) progressListener.onProgress(percent, 0, position, duration);
    }

    /** Called by GSYVideoManager when the position reaches the duration. */
    public void onAutoComplete() {
        startButton.setImageResource(android.R.drawable.ic_media_play);
        if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, this);
    }

    private static String time(int ms) {
        // This always gives minutes and seconds, so 3,700,000 ms shows as 61:40; the library's
        // formatter adds an hours field once the time reaches an hour.
        int s = ms / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    public int getCurrentPositionWhenPlaying() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.getPlayer() == this ? manager.getCurrentPosition() : 0;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The fullscreen player while one is shown, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return fullWindowPlayer != null ? fullWindowPlayer : this;
    }

    /** The fullscreen player shown for this one, or null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    public boolean isIfCurrentIsFullscreen() {
        return originPlayer != null;
    }

    /**
     * Shows a copy of this player over the whole activity and moves the playback to it (landscape when lock-land is set);
     * the callback gets onEnterFullscreen with the new player.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, whereas the library hides the action bar and
        // status bar when they ask it to.
        Activity activity = activityOf(context);
        if (fullWindowPlayer != null || activity == null) return fullWindowPlayer;
        GSYVideoPlayer full = new NormalGSYVideoPlayer(activity);
        full.originPlayer = this;
        copyTo(full);
        full.lockButton.setVisibility(VISIBLE);
        full.backButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        full.fullscreenButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(activity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullWindowPlayer = full;
        if (lockLand) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        GSYVideoManager.instance().handOver(this, full);
        if (GSYVideoManager.instance().getPlayer() == full) full.onPrepared();
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url, title, full);
        return full;
    }

    /** On a fullscreen player: removes it and hands the playback and its source back to the original player. */
    public void quitFullscreen() {
        GSYVideoPlayer origin = originPlayer;
        if (origin == null) return;
        ((ViewGroup) getParent()).removeView(this);
        origin.fullWindowPlayer = null;
        originPlayer = null;
        origin.url = url;
        origin.title = title;
        origin.titleTextView.setText(title);
        origin.speed = speed;
        GSYVideoManager.instance().handOver(this, origin);
        if (origin.videoAllCallBack != null) origin.videoAllCallBack.onQuitFullscreen(url, title, origin);
    }

    private void copyTo(GSYVideoPlayer to) {
        to.setUp(url, cacheWithPlay, cachePath, title);
        to.speed = speed;
        to.lockLand = lockLand;
        to.videoAllCallBack = videoAllCallBack;
        to.progressListener = progressListener;
        to.lockClickListener = lockClickListener;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getLockButton() {
        return lockButton;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public long getSeekOnStart() {
        return seekOnStart;
    }

    public float getSpeed() {
        return speed;
    }
}
