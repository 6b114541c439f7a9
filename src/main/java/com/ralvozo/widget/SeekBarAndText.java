/*
 * Builds a vertical layout in code, with a small centred label on top and a full-width SeekBar
 * below. Each progress change reported by the SeekBar rewrites the label and, when a listener is
 * set, passes on the progress and its 0-to-1 scale. setMax and setSongTimeCallBack rewrite the
 * label directly. The label's horizontal position is recomputed on every text update and every
 * layout, because widths are 0 until the view is measured.
 */
package com.ralvozo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A SeekBar with a time label above its thumb. The label shows "position/length", both written by
 * the song time callback (seconds in, text out), and moves with the thumb.
 */
public class SeekBarAndText extends LinearLayout {

    public interface SongTimeCallBack {
        String getTime(int seconds);
    }

    public interface OnSeekBarAndTextChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        /**
         * scale is progress / max, 0 to 1.
         */
        void onProgress(SeekBar seekBar, int progress, float scale);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final TextView timeText;
    private final SeekBar seekBar;
    private SongTimeCallBack songTimeCallBack;
    private OnSeekBarAndTextChangeListener listener;

    public SeekBarAndText(Context context) {
        this(context, null);
    }

    public SeekBarAndText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarAndText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        timeText = new TextView(context);
        timeText.setTextSize(10);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                updateTime();
                if (listener != null) {
                    listener.onProgressChanged(bar, progress, fromUser);
                    listener.onProgress(bar, progress, scale());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(bar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(bar);
                }
            }
        });
        // Sets the first text from the SeekBar's starting values; positions are not known yet, so
        // onLayout moves the label later.
        updateTime();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
        // A new max that leaves progress unchanged makes the SeekBar report nothing, so the label
        // is rewritten here to show the new total.
        updateTime();
    }

    /**
     * May be called off the UI thread (player progress): the SeekBar then reports the change, and
     * the label follows, on the UI thread.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    public void setSongTimeCallBack(SongTimeCallBack callBack) {
        songTimeCallBack = callBack;
        updateTime();
    }

    public void setOnSeekBarChangeListener(OnSeekBarAndTextChangeListener l) {
        listener = l;
    }

    private float scale() {
        // A max of 0 or less gives 0 instead of dividing by zero; e.g. progress 30 of 120 gives
        // 0.25.
        return seekBar.getMax() <= 0 ? 0f : (float) seekBar.getProgress() / seekBar.getMax();
    }

    private void updateTime() {
        int progress = seekBar.getProgress();
        int max = seekBar.getMax();
        timeText.setText(songTimeCallBack == null ? progress + "/" + max
                : songTimeCallBack.getTime(progress) + "/" + songTimeCallBack.getTime(max));
        moveTime();
    }

    /**
     * Centres the label over the thumb, kept inside this view.
     */
    private void moveTime() {
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // The thumb centre is the track start plus scale times the usable track width, minus half
        // the label's width. For example, left 0, padding 16 and width 232 give a track of 200;
        // scale 0.25 puts the centre at 66, and a 40-wide label starts at 46.
        float x = seekBar.getLeft() + seekBar.getPaddingLeft() + track * scale() - timeText.getWidth() / 2f;
        // Clamped so the label never starts left of 0 or runs past this view's right edge; a label
        // wider than this view is pinned at 0.
        x = Math.max(0, Math.min(x, getWidth() - timeText.getWidth()));
        timeText.setTranslationX(x);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        moveTime();
    }
}
