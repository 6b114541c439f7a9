// Stand-in for PanelSwitchHelper's PanelHeightMeasurer: the default height of the panel with this id or trigger id.
package com.effective.android.panel.interfaces;

public interface PanelHeightMeasurer {
    int getTargetPanelDefaultHeight();

    int getPanelTriggerId();
}
