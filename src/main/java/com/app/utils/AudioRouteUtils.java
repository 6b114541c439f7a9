/*
 * Switches voice-message playback between the loudspeaker and the earpiece through the system
 * AudioManager. Each call sets the device-wide audio mode as well as the speakerphone flag.
 */
package com.app.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 语音消息的播放通道：扬声器或听筒
 */
public class AudioRouteUtils {

    public static void changeToSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public static void changeToReceiver(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        // Communication mode with the speakerphone off sends output to the earpiece.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
}
