/*
 * A press-and-hold recording button: pressing starts an AudioRecorder session and shows an
 * AudioRecorderDialog, dragging switches the dialog between the recording and cancel looks, and
 * lifting the finger ends the session. onTouchEvent writes the shared state field and then calls
 * setUI, which switches on that field to update the button text and the dialog. The recorder
 * callback fills recordDuration and volumeLevel. Its onComplete hands the .amr path to the
 * listener unless wantCancel is set. A session also ends by itself once onRecord reports a
 * duration that has reached maxDuration.
 */
package com.app.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.coorchice.library.SuperTextView;
import com.app.utils.AudioRecorder;
import com.app.utils.FileUtils;

import java.io.File;

import me.goldze.mvvmhabit.utils.KLog;

import uni.UNI1E9A11C.R;

public class AudioRecorderButton extends SuperTextView {

    /**
     * 是否准备完毕
     */
    private boolean recording = false;

    /**
     * 最大限制时长
     */
    private long maxDuration = 60;
    /**
     * Set when the latest move put the finger in the cancel zone, or on ACTION_CANCEL; while it is
     * true, onComplete does not pass the file to the listener.
     */
    private boolean wantCancel;

    /**
     * 音量大小
     */
    private int volumeLevel;

    /**
     * Non-null from a press until completion; onTouchEvent starts a new session only while it is
     * null, and setUI clears it after stopping the recording.
     */
    private AudioRecorder recorder;
    /**
     * Written by onTouchEvent and onRecord right before each setUI call, which switches on it;
     * setUI may turn RECORD_COMPLETE into RECORD_TOO_SHORT.
     */
    private State state;

    // 对话框
    private AudioRecorderDialog recordDialog;
    private AudioRecordListener recordListener;

    /**
     * 录音时长
     */
    private long recordDuration;


    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 设置ui
     *
     * @param event
     */
    private void setUI(MotionEvent event) {
        switch (state) {
            case RECORD_START:
                // 初始化
                wantCancel = false;
                // The dialog is created lazily on the first press of a session and dropped on
                // completion, so each session gets a fresh dialog.
                if (recordDialog == null) {
                    recordDialog = new AudioRecorderDialog(getContext());
                }
                recording = true;
                setText(getResources().getString(R.string.recorder_recording));
                if (recordDialog != null) {
                    recordDialog.setUI(state, false, volumeLevel);
                }
                break;

            case RECORDING:
                // 录音中
                wantCancel = false;
                setText(getResources().getString(R.string.recorder_recording));
                if (recordDialog != null) {
                    recordDialog.setUI(state, false, volumeLevel);
                }
                break;

            case RECORD_CANCEL:
                // 取消
                wantCancel = true;
                setText(getResources().getString(R.string.recorder_want_cancel));
                if (recordDialog != null) {
                    recordDialog.setUI(state, false, volumeLevel);
                }
                break;

            case RECORD_COMPLETE:
                // 完成
                if (recorder != null) {
                    recorder.stopRecording();
                }

                // recordDuration holds whatever the recorder's onComplete last stored; a value of
                // 2 or less turns the completion into RECORD_TOO_SHORT, so the dialog shows a
                // short-recording notice instead of closing at once.
                if (recordDuration <= 2) {
                    state = State.RECORD_TOO_SHORT;
                }
                if (recordDialog != null) {
                    if (event == null) {
                        //说明最大音频时长结束了，直接发送
                        recordDialog.setUI(state, false, volumeLevel);
                    } else {
                        // The release position decides whether a too-short notice is shown or the
                        // dialog just closes, when the finger was lifted in the cancel zone.
                        recordDialog.setUI(state, wantToCancle(event.getX(), event.getY()), volumeLevel);
                    }
                }

                // Clearing these lets the next ACTION_DOWN start a new recorder session and build
                // a new dialog.
                recorder = null;
                recordDialog = null;
                recording = false;
                setText(getResources().getString(R.string.recorder_normal));
                break;

            default:
                break;
        }
    }

    /**
     * 开始录音
     */
    private synchronized void startRecord() {
        // 获取音频路径
        final String fileName = "audio_" + System.currentTimeMillis();
        // The name comes from the current time in milliseconds, and onComplete rebuilds the full
        // path from the same directory and name with an .amr suffix.
        recorder = AudioRecorder.getInstance();
        recorder.startRecording(FileUtils.getFileDirPath(), fileName, new AudioRecorder.RecordCallback() {

            @Override
            public void onComplete(long duration) {
                super.onComplete(duration);
                recordDuration = duration;
                KLog.e(state.toString());
                if (recordListener != null && !wantCancel) {
                    recordListener.onComplete(FileUtils.getFileDirPath() + File.separator + fileName + ".amr", duration);
                }
            }

            @Override
            public void onRecord(long duration) {
                super.onRecord(duration);
                // Reaching the limit, e.g. a duration of 60 with the default maxDuration, ends the
                // session as if the finger were lifted; setUI gets null because there is no touch
                // position.
                if (duration >= maxDuration) {
                    state = State.RECORD_COMPLETE;
                    setUI(null);
                }
            }

            @Override
            public void onRecord(long duration, int volume) {
                // Only the level is stored here; the dialog reads it at the next setUI call, so
                // the volume image changes only when a touch event redraws it.
                super.onRecord(duration, volumeLevel);
                volumeLevel = volume;
            }

            @Override
            public void onError() {
                super.onError();
                if (recordListener != null) {
                    recordListener.onError();
                }
            }
        });

    }

    /**
     * 检查是否要取消录音
     *
     * @param x X轴坐标
     * @param y Y轴坐标
     * @return
     */
    private boolean wantToCancle(float x, float y) {
        // Anything left or right of the view, or more than 50 pixels above or below it, is the
        // cancel zone; e.g. on a 100-pixel-high button, y = -60 or y = 151 cancels while y = -50
        // does not.
        if (x < 0 || x > getWidth()) {
            return true;
        }
        if (y < -50 || y > getHeight() + 50) {
            return true;
        }
        return false;
    }

    public void setAudioRecordListener(AudioRecordListener recordListener) {
        this.recordListener = recordListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            //按下
            case MotionEvent.ACTION_DOWN:
                state = State.RECORD_START;
                // A press while a session is still active reuses it instead of starting a second
                // recording.
                if (recorder == null) {
                    startRecord();
                }
                setUI(event);
                break;
            // 滑动
            case MotionEvent.ACTION_MOVE:
                //正在录制
                if (!recording) {
                    break;
                }
                state = State.RECORDING;
                if (recording) {
                    // 根据x,y的坐标，判断是否想要取消
                    if (wantToCancle(event.getX(), event.getY())) {
                        state = State.RECORD_CANCEL;
                    }
                }
                setUI(event);
                break;
            // 抬起
            case MotionEvent.ACTION_UP:
                state = State.RECORD_COMPLETE;
                setUI(event);
                break;
            // A cancelled gesture is handled as a release with wantCancel forced on, so recording
            // stops and the file is not reported.
            case MotionEvent.ACTION_CANCEL:
                wantCancel = true;
                state = State.RECORD_COMPLETE;
                setUI(event);
                break;
            default:
                // Unhandled actions go to the superclass; handled ones return true so the view
                // keeps receiving the rest of the gesture.
                return super.onTouchEvent(event);
        }

        return true;
    }

    /**
     * 代表当前状态
     */
    public enum State {
        RECORDING, RECORD_START, RECORD_COMPLETE, RECORD_CANCEL, RECORD_TOO_SHORT
    }


    /**
     * onComplete receives the .amr file path and the duration the recorder reported; onError is
     * forwarded from the recorder's own error callback.
     */
    public interface AudioRecordListener {
        void onComplete(String path, long duration);

        void onError();
    }


}
