// Stand-in for iielse's SwitchView (switchbutton).
package com.github.iielse.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A framework Switch; a tap toggles the state before the click listener runs.
 */
public class SwitchView extends Switch {
    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }

    public void setOpened(boolean opened) {
        setChecked(opened);
    }
}
