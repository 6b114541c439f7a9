/*
 * Holds one audio job: its source url, numeric id, listener, cancel flag, current playback
 * position and total duration. Each setter returns the task itself, so calls can be chained.
 */
package com.app.utils.audio;

/**
 * 语音任务实体
 */
public class AudioTask {
    private String url;
    private int id;
    private AudioListener listener;
    /**
     * 当前播放的位置
     */
    private int currentPosition;
    /**
     * 播放的总时长
     */
    private int duration;
    /**
     * The flag is only stored and read here; nothing in this class acts on it.
     */
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public AudioTask setCanceled(boolean canceled) {
        this.canceled = canceled;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public AudioTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public AudioListener getListener() {
        return listener;
    }

    public AudioTask setListener(AudioListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The int id is widened to long on return.
     */
    public long getId() {
        return id;
    }



    public AudioTask setId(int id) {
        this.id = id;
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public AudioTask setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public AudioTask setDuration(int duration) {
        this.duration = duration;
        return this;
    }
}
