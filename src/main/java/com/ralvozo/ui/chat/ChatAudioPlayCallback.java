/*
 * Ties one message row's audio playback to the adapter's shared state. Start runs the adapter's
 * playingAnimation and records this row as playing. Completion or error rewinds the animation to
 * its first frame, stops it, clears it and resets playingPosition to -1.
 */
package com.ralvozo.ui.chat;

import com.app.utils.audio.AudioListener;
import com.app.utils.audio.AudioTask;
import com.app.utils.audio.VoiceError;

import me.goldze.mvvmhabit.utils.KLog;

class ChatAudioPlayCallback extends AudioListener {
    final MessageAdapter adapter;
    final int position;

    ChatAudioPlayCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCompleted(AudioTask task) {
        //播放完毕
        adapter.playingAnimation.selectDrawable(0);
        adapter.playingAnimation.stop();
        adapter.playingAnimation = null;
        adapter.playingPosition = -1;
    }

    @Override
    public void onError(AudioTask task, VoiceError error) {
        super.onError(task, error);
        KLog.e(error.getMsg());
        // The error path also copes with an animation that was never set or was already cleared.
        if (adapter.playingAnimation != null) {
            adapter.playingAnimation.selectDrawable(0);
            adapter.playingAnimation.stop();
            adapter.playingAnimation = null;
        }
        adapter.playingPosition = -1;
    }

    @Override
    public void onStart(AudioTask task) {
        super.onStart(task);
        // The adapter must already have set playingAnimation for this row before playback starts.
        adapter.playingAnimation.start();
        adapter.playingPosition = position;
    }
}
