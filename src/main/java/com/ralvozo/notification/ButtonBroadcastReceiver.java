/*
 * Handles the broadcasts fired by the notification's previous, play and next buttons. It accepts
 * only NotificationHelper's responseAction, reads which button was pressed from an int extra, and
 * drives the shared AudioPlayerManager singleton with the id of its current item.
 */
package com.ralvozo.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvozo.ui.curriculum.catalog_audio.AudioPlayerManager;

import me.goldze.mvvmhabit.utils.KLog;

import uni.UNI1E9A11C.R;

public class ButtonBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            KLog.d("action---" + intent.getAction());
        }
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(NotificationHelper.responseAction)) {
                // Defaults to 0 when the extra is missing; resource ids are never 0, so no case
                // matches and nothing happens.
                int buttonId = intent.getIntExtra(NotificationHelper.buttonIdExtra, 0);
                // -1 when there is no current item, so next, pre and playOrPause still get an id
                // before anything has played.
                long curId = AudioPlayerManager.getInstance().getCurBean()==null?-1:AudioPlayerManager.getInstance().getCurBean().id;
                switch (buttonId) {
                    case R.id.btn_custom_next:
                        AudioPlayerManager.getInstance().next(curId);
                        // After a skip, the new current bean is sent under the audio_refresh_page
                        // token so open pages can redraw; play/pause sends nothing.
                        me.goldze.mvvmhabit.bus.Messenger.getDefault().send(AudioPlayerManager.getInstance().getCurBean(), "audio_refresh_page");
                        break;

                    case R.id.btn_custom_play:
                        AudioPlayerManager.getInstance().playOrPause(curId, context);
                        break;

                    case R.id.btn_custom_prev:
                        AudioPlayerManager.getInstance().pre(curId);
                        me.goldze.mvvmhabit.bus.Messenger.getDefault().send(AudioPlayerManager.getInstance().getCurBean(), "audio_refresh_page");
                        break;
                }
            }
        }
    }
}
