// Stand-in for the SpEdit library's SpXEditText: an AppCompatEditText; spans in its editable text are kept.
package com.welrenor.x.spedit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SpXEditText extends AppCompatEditText {
    public SpXEditText(Context context) {
        this(context, null);
    }

    public SpXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
