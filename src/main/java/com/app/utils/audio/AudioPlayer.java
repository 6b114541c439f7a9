/*
 * Plays queued voice clips one at a time from a FIFO list, using a fresh MediaPlayer for each
 * clip. The field current holds the task being played and also serves as the guard that every
 * callback checks. A callback whose task is no longer current does nothing, so late events from a
 * released or replaced player are dropped. finish clears current, stops progress ticks and
 * releases the player. After a completion or failure, the next task starts only if a listener has
 * not already started one. The queue and current have no locking.
 */
package com.app.utils.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedList;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 语音播放器：按提交顺序逐个播放语音任务的地址（本地路径或网络地址）。
 * The task's listener gets onStart when playback starts, onProgress every 100 ms with the played milliseconds in the
 * task's current position, then onCompleted; or onError with a VoiceError when the address cannot be played.
 */
public class AudioPlayer {
    /**
     * Progress is reported every 100 ms.
     */
    private static final long PROGRESS_INTERVAL = 100;
    private static AudioPlayer instance;

    /**
     * Runs the progress ticks on the main looper. finish removes all of its callbacks at once, so
     * it must carry nothing else.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<AudioTask> tasks = new LinkedList<>();
    private MediaPlayer player;
    private AudioTask current;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 加入播放队列，空闲时立即播放
     */
    public void submit(AudioTask task) {
        tasks.add(task);
        // Starts at once only when idle; otherwise the task waits until the current clip completes
        // or fails.
        if (current == null) {
            playNext();
        }
    }

    private void playNext() {
        // poll gives null on an empty queue, which leaves the player idle.
        current = tasks.poll();
        if (current == null) {
            return;
        }
        // Captured so each callback can check that it still belongs to the task being played.
        AudioTask task = current;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (task != current) {
                return;
            }
            mp.start();
            if (task.getListener() != null) {
                task.getListener().onStart(task);
            }
            // The first tick comes 100 ms after start, and each tick posts the next one.
            handler.postDelayed(new Progress(task), PROGRESS_INTERVAL);
        });
        player.setOnCompletionListener(mp -> {
            if (task != current) {
                return;
            }
            // Reports the full duration as the final position, because the last tick may have come
            // up to 100 ms earlier.
            task.setCurrentPosition(mp.getDuration());
            finish();
            if (task.getListener() != null) {
                task.getListener().onCompleted(task);
            }
            // A listener may already have submitted a task, which started at once because current
            // was null. This check avoids starting a second one.
            if (current == null) {
                playNext();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (task == current) {
                fail(task, new VoiceError(what, "播放失败 " + what + "/" + extra));
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(task.getUrl());
            // Playback begins later, in the prepared listener.
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // A bad address fails right away, and fail then moves on to the next queued task.
            fail(task, new VoiceError(-1, "无法播放 " + task.getUrl() + ": " + e.getMessage()));
        }
    }

    private void fail(AudioTask task, VoiceError error) {
        KLog.e(error.getMsg());
        finish();
        if (task.getListener() != null) {
            task.getListener().onError(task, error);
        }
        if (current == null) {
            playNext();
        }
    }

    private void finish() {
        current = null;
        // Drops any pending progress tick of the finished task.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 停止播放、清空队列并释放播放器；被清掉的任务标记为取消，不再回调
     */
    public void clearAndRelease() {
        // Queued tasks are marked canceled and dropped. Because finish clears current, any late
        // callback of the released player fails its task check.
        for (AudioTask task : tasks) {
            task.setCanceled(true);
        }
        tasks.clear();
        if (current != null) {
            current.setCanceled(true);
        }
        finish();
    }

    /**
     * One progress tick that reposts itself until its task stops being current or the player is
     * gone.
     */
    private class Progress implements Runnable {
        private final AudioTask task;

        Progress(AudioTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task != current || player == null) {
                return;
            }
            // The position is in milliseconds from the start of the clip.
            task.setCurrentPosition(player.getCurrentPosition());
            if (task.getListener() != null) {
                task.getListener().onProgress(task);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    }
}
