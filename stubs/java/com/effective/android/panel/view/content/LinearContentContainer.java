// Stand-in for PanelSwitchHelper's LinearContentContainer.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout holding the content and the input field (the first EditText inside it).
 */
public class LinearContentContainer extends LinearLayout {
    public LinearContentContainer(Context context) {
        this(context, null);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
