/*
 * Sets the floating window's play button to the play icon after an item completes; it does nothing
 * when no window exists, and the manager argument is not kept.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import android.widget.ImageView;

import com.yhao.floatwindow.FloatWindow;

import uni.UNI1E9A11C.R;

class SetCompleteIconRunnable implements Runnable {
    SetCompleteIconRunnable(AudioPlayerManager manager) {
    }

    @Override
    public void run() {
        if (FloatWindow.get() == null) {
            return;
        }
        ImageView playButton = FloatWindow.get().getView().findViewById(R.id.audio_play_iv);
        playButton.setImageResource(R.mipmap.ic_play_small);
    }
}
