// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager): video decoding and rendering are not rebuilt.
// The one playback there is at a time is a clock on the main looper: startPlayLogic reports prepared, then every second
// the position advances by one second times the speed and progress is reported; at the media's duration (known only when
// a test set it with setTestMediaDuration) it completes.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class GSYVideoManager {
    public static final int TICK_MS = 1000;

    private static final GSYVideoManager instance = new GSYVideoManager();
    private static final Map<String, Integer> durations = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYVideoPlayer player;
    private int position;
    private int duration;
    private boolean playing;

    private final Runnable prepared = () -> {
        playing = true;
        player.onPrepared();
        report();
        schedule();
    };

    private final Runnable tick = () -> {
        if (!playing || player == null) return;
        position += (int) (TICK_MS * player.getSpeed());
        if (duration > 0 && position >= duration) {
            position = duration;
            playing = false;
            report();
            player.onAutoComplete();
            return;
        }
        report();
        schedule();
    };

    public static GSYVideoManager instance() {
        return instance;
    }

    /** Test hook: the length the stand-in gives the media at url (0 or unset: unknown, playback never completes). */
    public static void setTestMediaDuration(String url, int durationMs) {
        durations.put(url, durationMs);
    }

    /** Starts the player's media from its seek-on-start position; called by startPlayLogic. */
    public void play(GSYVideoPlayer player, int startPosition) {
        stop();
        this.player = player;
        position = Math.max(0, startPosition);
        Integer d = durations.get(player.getUrl());
        duration = d == null ? 0 : d;
        handler.post(prepared);
    }

    public void stop() {
        handler.removeCallbacks(prepared);
        handler.removeCallbacks(tick);
        playing = false;
        position = 0;
        player = null;
    }

    public void pause() {
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void resume() {
        if (player == null || playing) return;
        playing = true;
        schedule();
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    /** The player view that shows the playback now. */
    public GSYVideoPlayer getPlayer() {
        return player;
    }

    /** Moves the running playback to another view (fullscreen and back). */
    public void handOver(GSYVideoPlayer from, GSYVideoPlayer to) {
        if (player == from) player = to;
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void report() {
        if (player != null) player.onProgress(position, duration);
    }

    public static void onPause() {
        instance.pause();
    }

    public static void onResume() {
        instance.resume();
    }

    public static void releaseAllVideos() {
        instance.stop();
    }

    /** Leaves window fullscreen in the activity of context; false when no fullscreen player is shown there. */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) child).quitFullscreen();
                return true;
            }
        }
        return false;
    }
}
