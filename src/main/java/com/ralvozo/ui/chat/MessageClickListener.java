/*
 * Callback the chat adapter uses to report a click or long press with the view, row position and
 * message.
 */
package com.ralvozo.ui.chat;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageClickListener {

    void onItemClick(View view, int position, EMMessage message);

    void onItemLongClick(View view, int position, EMMessage message);
}
