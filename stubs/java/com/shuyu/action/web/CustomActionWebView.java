// Stand-in for CarGuo's CustomActionWebView.
package com.shuyu.action.web;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView whose text-selection action mode offers the titles of setActionList instead of the system items.
 * Choosing one reads the page's selection with JavaScript, which hands it to the "JSInterface" object added by
 * linkJSInterface(); onActionSelected(title, selectText) then calls the ActionSelectListener. A Robolectric test
 * (no JavaScript there) calls onActionSelected directly.
 */
public class CustomActionWebView extends WebView {
    private List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;
    private ActionMode actionMode;

    public CustomActionWebView(Context context) {
        this(context, null);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionList(List<String> actionList) {
        this.actionList = actionList;
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    public void linkJSInterface() {
        addJavascriptInterface(new ActionSelectInterface(), "JSInterface");
    }

    /** Called with the chosen action title and the text selected on the page. */
    public void onActionSelected(String title, String selectText) {
        if (actionSelectListener != null) {
            actionSelectListener.onClick(title, selectText);
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(new ActionCallback(callback), type);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(new ActionCallback(callback));
    }

    private void getSelectedData(String title) {
        String js = "(function(){var txt = window.getSelection ? window.getSelection().toString() : '';"
                + "JSInterface.callback(txt, " + org.json.JSONObject.quote(title) + ");})()";
        evaluateJavascript("javascript:" + js, null);
    }

    private void releaseAction() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    private class ActionCallback extends ActionMode.Callback2 {
        private final ActionMode.Callback wrapped;

        ActionCallback(ActionMode.Callback wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            wrapped.onCreateActionMode(mode, menu);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            menu.clear();
            for (int i = 0; i < actionList.size(); i++) {
                menu.add(Menu.NONE, i, i, actionList.get(i));
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            getSelectedData(item.getTitle().toString());
            releaseAction();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            wrapped.onDestroyActionMode(mode);
            actionMode = null;
        }

        @Override
        public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
            if (wrapped instanceof ActionMode.Callback2) {
                ((ActionMode.Callback2) wrapped).onGetContentRect(mode, view, outRect);
            } else {
                super.onGetContentRect(mode, view, outRect);
            }
        }
    }

    private class ActionSelectInterface {
        @JavascriptInterface
        public void callback(final String value, final String title) {
            post(() -> onActionSelected(title, value));
        }
    }
}
