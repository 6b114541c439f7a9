/*
 * Builds and immediately shows a non-cancelable AlertDialog from dialog_recorder, sized to 150 by
 * 170 dp, and keeps its state icon, volume icon and label. The recording button calls setUI again
 * and again with its current state. setUI first picks one of four volume images, then either
 * changes the icons and text or dismisses the dialog. Because the constructor calls show(),
 * creating an instance is what makes the dialog appear.
 */
package com.app.widget.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import me.goldze.mvvmhabit.utils.ScreenUtils;

import uni.UNI1E9A11C.R;

public class AudioRecorderDialog {

    private ImageView stateIcon; // 状态图标
    private ImageView levelIcon; // 音量图标
    private TextView labelText; // 文字描述
    /**
     * Indexed directly by the volume level, so levels 0 to 3 map to the four images.
     */
    private int[] levelIcons = new int[]{
            R.mipmap.ic_record_level_1,
            R.mipmap.ic_record_level_2,
            R.mipmap.ic_record_level_3,
            R.mipmap.ic_record_level_4,
    };

    private final AlertDialog dialog;
    private Context context;

    public AudioRecorderDialog(Context context) {
        this.context = context;
        //创建一个AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.audio_dialog);
        //拿到Layout布局
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_recorder, null);

        stateIcon = inflate.findViewById(R.id.iv_record_state);
        levelIcon = inflate.findViewById(R.id.iv_record_level);
        labelText = inflate.findViewById(R.id.tv_record_label);

        //设置各种属性
        builder.setCancelable(false);
        //加载View
        builder.setView(inflate);

        dialog = builder.create();
        dialog.show(); //显示
        // Both sizes are given in dp and converted to pixels for the current screen.
        dialog.getWindow().setLayout(ScreenUtils.dip2px(context, 150), ScreenUtils.dip2px(context, 170));
    }

    public void setUI(AudioRecorderButton.State state, boolean wantCancle, int volume) {
        // Levels above 3 are clamped to stay inside the four-image array; e.g. a level of 7 shows
        // the fourth image.
        volume = volume > 3 ? 3 : volume;
        levelIcon.setImageResource(levelIcons[volume]);
        switch (state) {
            case RECORDING:
                stateIcon.setImageResource(R.mipmap.ic_recorder);
                levelIcon.setVisibility(View.VISIBLE);
                labelText.setText(context.getString(R.string.recorder_now_send));
                break;

            case RECORD_CANCEL:
                stateIcon.setImageResource(R.mipmap.ic_recorder_cancel);
                levelIcon.setVisibility(View.GONE);
                labelText.setText(context.getString(R.string.recorder_cancel_send));
                break;

            // A normal completion closes the dialog right away.
            case RECORD_COMPLETE:
                dialog.dismiss();
                break;

            case RECORD_TOO_SHORT:
                // A release in the cancel zone skips the too-short notice and closes the dialog
                // right away.
                if (wantCancle) {
                    dialog.dismiss();
                    break;
                }
                levelIcon.setVisibility(View.GONE);
                labelText.setText(context.getString(R.string.recorder_too_short));
                stateIcon.setImageResource(R.mipmap.ic_voice_to_short);
                // The notice stays for 2000 ms before the dialog closes; the no-argument Handler
                // posts to the calling thread's looper.
                new Handler().postDelayed(() -> dialog.dismiss(), 2000);
                break;

            default:
                break;
        }
    }
}
