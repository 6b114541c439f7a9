// Stand-in for Hyphenate EM chat (com.hyphenate.EMMessageListener): what the chat service hands on about messages.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    /** Read receipts: the peer read these sent messages. */
    default void onMessageRead(List<EMMessage> messages) {
    }

    /** The peer recalled these received messages. */
    default void onMessageRecalled(List<EMMessage> messages) {
    }
}
