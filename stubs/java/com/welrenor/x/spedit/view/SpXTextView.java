// Stand-in for the SpEdit library's SpXTextView: an AppCompatTextView; spans set with setText are kept by the view.
package com.welrenor.x.spedit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SpXTextView extends AppCompatTextView {
    public SpXTextView(Context context) {
        this(context, null);
    }

    public SpXTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
