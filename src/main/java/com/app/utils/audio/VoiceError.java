/*
 * Holds an immutable error code and message pair, set once by the constructor and read through two
 * getters.
 */
package com.app.utils.audio;

/**
 * 语音播放错误：MediaPlayer 的错误码（无法打开时为 -1）和说明
 */
public class VoiceError {
    private final int code;
    private final String msg;

    public VoiceError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
