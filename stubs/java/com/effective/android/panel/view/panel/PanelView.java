// Stand-in for PanelSwitchHelper's PanelView.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * One panel, shown when the view whose id is its app:panel_triggerView is tapped; app:panel_layout, when given, is
 * inflated into it. The attributes are read by name, so the app's res/values must declare them (<attr
 * name="panel_triggerView" format="reference"/>, panel_layout likewise).
 */
public class PanelView extends FrameLayout {
    private int triggerViewId = NO_ID;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("panel_triggerView".equals(attrs.getAttributeName(i))) {
                triggerViewId = attrs.getAttributeResourceValue(i, NO_ID);
            } else if ("panel_layout".equals(attrs.getAttributeName(i))) {
                layout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        }
    }

    public int getTriggerViewId() {
        return triggerViewId;
    }
}
