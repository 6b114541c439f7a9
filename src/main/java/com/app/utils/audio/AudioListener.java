/*
 * Callbacks for an AudioTask; only onCompleted must be overridden, and the other hooks are no-ops.
 */
package com.app.utils.audio;

/**
 * 语音任务监听器
 */
public abstract class AudioListener {
    public void onStart(AudioTask task){}
    public void onProgress(AudioTask task){}
    public void onError(AudioTask task,VoiceError error){}
    public abstract void onCompleted(AudioTask task);
}
