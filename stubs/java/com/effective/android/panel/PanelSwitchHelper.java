// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper).
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches between the soft keyboard of the content's input field and the PanelViews of the activity's
 * PanelSwitchLayout. Tapping a panel's trigger view shows that panel (tapping it again goes back to the keyboard);
 * tapping the input field shows the keyboard. The keyboard state is the one this helper asked the
 * InputMethodManager for; its height is not measured and reported as 0.
 */
public final class PanelSwitchHelper {
    private final Builder builder;
    private final List<PanelView> panels = new ArrayList<>();
    private EditText input;
    private PanelView currentPanel;
    private boolean keyboardState;

    private PanelSwitchHelper(Builder builder) {
        this.builder = builder;
        PanelSwitchLayout switchLayout = find(builder.activity.getWindow().getDecorView(), PanelSwitchLayout.class);
        if (switchLayout == null) {
            throw new IllegalStateException("PanelSwitchHelper needs a PanelSwitchLayout in the activity's layout");
        }
        PanelContainer panelContainer = find(switchLayout, PanelContainer.class);
        LinearContentContainer content = find(switchLayout, LinearContentContainer.class);
        // The input is the first EditText found depth-first here, whereas the library takes the
        // view named by the content container's edit_view attribute.
        input = find(content != null ? content : switchLayout, EditText.class);
        for (int i = 0; panelContainer != null && i < panelContainer.getChildCount(); i++) {
            if (!(panelContainer.getChildAt(i) instanceof PanelView)) {
                continue;
            }
            PanelView panel = (PanelView) panelContainer.getChildAt(i);
            panel.setVisibility(View.GONE);
            // The measurer's height is applied once here and kept, whereas in the library it is
            // only the default until a keyboard height is known.
            for (PanelHeightMeasurer measurer : builder.heightMeasurers) {
                int id = measurer.getPanelTriggerId();
                if (id != View.NO_ID && (id == panel.getId() || id == panel.getTriggerViewId())) {
                    ViewGroup.LayoutParams params = panel.getLayoutParams();
                    params.height = measurer.getTargetPanelDefaultHeight();
                    panel.setLayoutParams(params);
                }
            }
            int triggerId = panel.getTriggerViewId();
            View trigger = triggerId == View.NO_ID ? null : switchLayout.findViewById(triggerId);
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    notifyClick(v);
                    if (currentPanel == panel) {
                        showKeyboard();
                    } else {
                        showPanel(panel);
                    }
                });
            }
            panels.add(panel);
        }
        if (input != null) {
            input.setOnClickListener(v -> {
                notifyClick(v);
                showKeyboard();
            });
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void notifyClick(View view) {
        for (OnViewClickListener listener : builder.viewClickListeners) {
            listener.onClickBefore(view);
        }
    }

    private void setKeyboardState(boolean show) {
        if (keyboardState != show) {
            keyboardState = show;
            for (OnKeyboardStateListener listener : builder.keyboardStateListeners) {
                listener.onKeyboardChange(show, 0);
            }
        }
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) builder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void hidePanels() {
        for (PanelView panel : panels) {
            panel.setVisibility(View.GONE);
        }
        currentPanel = null;
    }

    private void showPanel(PanelView panel) {
        if (input != null) {
            inputMethodManager().hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        setKeyboardState(false);
        hidePanels();
        panel.setVisibility(View.VISIBLE);
        currentPanel = panel;
    }

    private void showKeyboard() {
        hidePanels();
        if (input != null) {
            input.requestFocus();
            inputMethodManager().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            setKeyboardState(true);
        }
    }

    public boolean isKeyboardState() {
        return keyboardState;
    }

    public boolean isPanelState() {
        return currentPanel != null;
    }

    /** Hides the keyboard and any panel. */
    public void resetState() {
        hidePanels();
        if (input != null) {
            inputMethodManager().hideSoftInputFromWindow(input.getWindowToken(), 0);
            input.clearFocus();
        }
        setKeyboardState(false);
    }

    /** A back press while a panel shows closes it and is consumed (returns true). */
    public boolean hookSystemBackByPanelSwitcher() {
        if (isPanelState()) {
            resetState();
            return true;
        }
        return false;
    }

    public interface OnKeyboardStateListener {
        void onKeyboardChange(boolean visible, int height);
    }

    public interface OnViewClickListener {
        void onClickBefore(View view);
    }

    public static class Builder {
        private final Activity activity;
        private final List<OnKeyboardStateListener> keyboardStateListeners = new ArrayList<>();
        private final List<OnViewClickListener> viewClickListeners = new ArrayList<>();
        private final List<PanelHeightMeasurer> heightMeasurers = new ArrayList<>();
        /**
         * This and logTrack are stored but never read in this stub, whereas the library applies
         * both.
         */
        private boolean contentScrollOutsideEnable = true;
        private boolean logTrack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardStateListeners.add(listener);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            viewClickListeners.add(listener);
            return this;
        }

        public Builder addPanelHeightMeasurer(PanelHeightMeasurer measurer) {
            heightMeasurers.add(measurer);
            return this;
        }

        public Builder contentScrollOutsideEnable(boolean enable) {
            contentScrollOutsideEnable = enable;
            return this;
        }

        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
