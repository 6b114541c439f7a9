/*
 * Records microphone audio to an AMR-NB file through one shared MediaRecorder and a
 * once-per-second RxJava timer. startRecording prepares and starts the recorder. The timer then
 * reports elapsed seconds and a volume level to the RecordCallback on the main thread, and calls
 * stopRecording after its sixtieth tick. stopRecording stops the recorder, cancels the timer,
 * reports onComplete or onError, and releases the recorder. The recorder, timer, callback and
 * counter are fields of the single instance, so each startRecording replaces the previous timer
 * and callback.
 */
package com.app.utils;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 语音录音控制工具类
 */
@SuppressLint("CheckResult")
public class AudioRecorder {
    private static AudioRecorder instance;
    private MediaRecorder recorder = null;
    private RecordCallback callback;
    private String outputPath;
    /**
     * Seconds elapsed in the current recording. startRecording resets it, each timer tick
     * increments it, and onComplete receives it.
     */
    private long timeCount = 0;
    /**
     * Handle to the running tick timer. It is disposed before a new recording, on stop and on
     * start failure, so stale ticks cannot keep counting.
     */
    private Disposable timerSubscription;
    // 语音录制采样率
    private static int SAMPLE_RATE = 8000;

    private AudioRecorder() {
    }

    /**
     * Double-checked lazy creation: the second null test inside the lock keeps two threads from
     * each creating an instance.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * 开始录音
     */
    public void startRecording(String savePath, String fileName, RecordCallback callback) {
        // Reset first so the ticks of this recording count from 1.
        timeCount = 0;
        if (!FileUtils.isFileExist(savePath)) {
            FileUtils.createFolder(savePath);
        }
        // Example: savePath "dir" and fileName "clip" give "dir/clip.amr" on a platform whose
        // separator is "/".
        outputPath = savePath + File.separator + fileName + ".amr";
        this.callback = callback;
        // Cancel any timer left from an earlier recording; otherwise its ticks would keep
        // advancing timeCount and could call stopRecording on this one.
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
        // Reuse a held recorder after reset, which returns it to the idle state the setters below
        // require; create one only when none is held.
        if (null == recorder) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        // 设置音频录入源
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出格式为AMR_NB
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置音频输出文件
        recorder.setOutputFile(outputPath);
        // 设置音频编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 音频录制采样率
        recorder.setAudioSamplingRate(SAMPLE_RATE);

        // 准备好录音
        try {
            // On failure the recorder is released and dropped, onError is reported, and no timer
            // is started.
            recorder.prepare();
        } catch (IllegalStateException | IOException e) {
            KLog.d("录音准备失败: " + e);
            recorder.release();
            recorder = null;
            if (this.callback != null)
                this.callback.onError();
            return;
        }
        try {
            // 开始录制
            recorder.start();
            // 录音开始倒计时，到了60秒停止录音
            timerSubscription = Flowable.intervalRange(0, 60 + 0, 0, 1, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> {

                        // intervalRange(0, 60, 0, 1, SECONDS) emits 60 ticks, the first at once
                        // and then one per second, observed on the main thread. timeCount is
                        // therefore 1 at start and 60 about 59 seconds later.
                        timeCount += 1;
                        if (this.callback != null) {
                            this.callback.onRecord(timeCount);
                            // Two onRecord calls per tick: seconds alone, then seconds plus a
                            // volume level; the second happens only while a recorder is held.
                            if (recorder != null) {
                                //振幅大小,值越大音量越高
                                double ratio = (double) recorder.getMaxAmplitude() / 1;
                                // getMaxAmplitude gives the peak since its previous call; at or
                                // below 1 the level stays 0.
                                double db = 0;
                                if (ratio > 1) {
                                    //分贝值计算
                                    db = 20 * Math.log10(ratio);

                                }
                                // Example: amplitude 1000 gives 20*log10(1000) = 60 dB, and 60/30
                                // truncates to level 2; amplitude 32767 gives about 90.3 dB, level
                                // 3.
                                double al = db / 30;//分贝值换算为音量等级
                                this.callback.onRecord(timeCount, (int) al);//回调出去语音时长和分贝大小
                            }
                        }
                    })
                    .doOnComplete(() -> {
                        // Reached after the 60th tick, so the recording is capped and onComplete
                        // receives 60.
                        KLog.d("语音超过" + timeCount + "秒后停止录制");
                        stopRecording();
                    })
                    .doOnError(throwable -> {

                    })
                    .subscribe();
            // onStart is reported only after recording has begun and the timer is running.
            if (callback != null)
                callback.onStart();
        } catch (Exception e) {

            // If start or subscribing throws, the recorder is released and a fresh one is kept,
            // the timer is cancelled, and onError is reported.
            recorder.release();
            recorder = new MediaRecorder();
            if (timerSubscription != null) {
                timerSubscription.dispose();
                timerSubscription = null;
            }
            if (this.callback != null)
                this.callback.onError();

        }
    }

    /**
     * 录音回调
     */
    public static abstract class RecordCallback {
        /**
         * Every hook defaults to a no-op, so callers override only what they need; stepSize and
         * size carry timeCount seconds, and al is the per-tick volume level.
         */
        public void onStart() {}
        public void onRecord(long stepSize){}
        public void onRecord(long stepSize, int al){}
        public void onComplete(long size) {}
        public void onError() {}
    }

    /**
     * 结束录音
     */
    public void stopRecording() {
        try {
            // stop throws when nothing is recording, including when recorder is null; that path
            // cancels the timer and reports onError instead of onComplete.
            recorder.stop();

            if (timerSubscription != null) {
                timerSubscription.dispose();
                timerSubscription = null;
            }
            if (callback != null) {
                callback.onComplete(timeCount);
                // Clearing the callback means a repeated stop reports nothing further.
                callback = null;
            }
        } catch (Exception e) {
            if (timerSubscription != null) {
                timerSubscription.dispose();
                timerSubscription = null;
            }
            if (recorder != null) {
                recorder.release();
            }
            recorder = new MediaRecorder();
            if (callback != null) {
                callback.onError();
                callback = null;
            }
        }

        // Either branch leaves a recorder here, and it is released and set to null, so the next
        // startRecording builds a new one.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
