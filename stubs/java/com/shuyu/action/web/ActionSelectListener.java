// Stand-in for CustomActionWebView's ActionSelectListener: called with the chosen action title and the selected text.
package com.shuyu.action.web;

public interface ActionSelectListener {
    void onClick(String title, String selectText);
}
