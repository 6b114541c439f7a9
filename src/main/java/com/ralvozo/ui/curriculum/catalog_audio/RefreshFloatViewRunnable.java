/*
 * Runs on the manager's handler after each audio_duration message and redraws the whole floating
 * window from the manager's current item, looking up each view by id in the window that exists at
 * that moment.
 */
package com.ralvozo.ui.curriculum.catalog_audio;

import android.widget.ImageView;
import android.widget.TextView;

import com.yhao.floatwindow.FloatWindow;
import com.app.utils.ImageLoaderUtils;

import me.goldze.mvvmhabit.utils.StringUtils;

import uni.UNI1E9A11C.R;

class RefreshFloatViewRunnable implements Runnable {
    final AudioPlayerManager outerClass;

    RefreshFloatViewRunnable(AudioPlayerManager manager) {
        this.outerClass = manager;
    }


    @Override
    public void run() {
        if (outerClass.currentBean == null) {
            return;
        }
        if (FloatWindow.get() == null) {
            return;
        }
        // Time shows as elapsed/total, built from the item's own formatted strings.
        TextView time = FloatWindow.get().getView().findViewById(R.id.audio_time_tv);
        String useDuration = outerClass.currentBean.getUseDurationShowStr();
        time.setText(useDuration + "/" + outerClass.currentBean.getDurationShowStr());
        ImageView video_iv = FloatWindow.get().getView().findViewById(R.id.audio_iv);
        ImageLoaderUtils.loadPhotoDetails(outerClass.currentBean.image, video_iv);
        TextView titleTV = FloatWindow.get().getView().findViewById(R.id.audio_title_tv);
        titleTV.setText(outerClass.courseTitle);
        TextView desc = FloatWindow.get().getView().findViewById(R.id.audio_desc_tv);
        desc.setText(StringUtils.fixNullStr(outerClass.currentBean.title));

        // Shows the pause icon only while an item is loaded and not paused, the same rule as
        // initFloatWindowView.
        ImageView playButton = FloatWindow.get().getView().findViewById(R.id.audio_play_iv);
        if (outerClass.isPlaying()) {
            if (outerClass.paused) {
                playButton.setImageResource(R.mipmap.ic_play_small);
            } else {
                playButton.setImageResource(R.mipmap.ic_pause_small);
            }
        } else {
            playButton.setImageResource(R.mipmap.ic_play_small);
        }
    }
}
