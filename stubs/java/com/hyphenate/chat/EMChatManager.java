// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMChatManager): the chat service is not rebuilt; conversations and
// messages are kept in memory on this device. There is no remote peer: what the peer's device would send enters
// through receive, peerRead and peerRecall (or, without being handed on, through saveMessage).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new ArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The conversation with this peer, or null when there is none yet. */
    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** Nothing to load: conversations live in memory. */
    public void loadAllConversations() {
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage m = conversation.find(msgId);
            if (m != null) return m;
        }
        return null;
    }

    /**
     * Stores the message in its conversation with status SUCCESS and calls its status callback's onSuccess; when no one
     * is logged in the status is FAIL and the callback gets onError(USER_NOT_LOGIN).
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.statusCallback;
        if (!client.isLoggedInBefore()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (message.conversationId() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) callback.onError(EMError.MESSAGE_INVALID, "Message has no receiver");
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getFrom() == null) message.setFrom(client.getCurrentUser());
        saveMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) callback.onSuccess();
    }

    /**
     * Stores the message (replacing one with the same id) in the conversation named by conversationId(). A message whose
     * direction is RECEIVE comes in unread: this is how a test hands the device a message from the peer.
     */
    public void saveMessage(EMMessage message) {
        getConversation(message.conversationId(), EMConversation.EMConversationType.Chat, true).insert(message);
    }

    /** Marks the received message as acked (the read receipt to the peer). */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        if (!client.isLoggedInBefore()) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        EMMessage m = getMessage(msgId);
        if (m != null) m.setAcked(true);
    }

    /** Removes the message from its conversation. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        if (!client.isLoggedInBefore()) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        EMConversation conversation = conversations.get(message.conversationId());
        if (conversation == null || conversation.find(message.getMsgId()) == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "Message not found");
        }
        conversation.removeMessage(message.getMsgId());
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Whether the message is to (received) or from (sent) the logged-in user. */
    private boolean isMine(EMMessage message) {
        String me = message.direct() == EMMessage.Direct.RECEIVE ? message.getTo() : message.getFrom();
        return client.isLoggedInBefore() && client.getCurrentUser().equals(me);
    }

    /**
     * The peer's device sends this message: it is stored unread and, when it is to the logged-in user, handed to the
     * message listeners.
     */
    public void receive(EMMessage message) {
        message.setDirection(EMMessage.Direct.RECEIVE);
        saveMessage(message);
        if (!isMine(message)) return;
        for (EMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    /** The peer reads a message the logged-in user sent: it is marked acked and handed on as a read receipt. */
    public void peerRead(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message == null || message.direct() != EMMessage.Direct.SEND || !isMine(message)) return;
        message.setAcked(true);
        for (EMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageRead(Collections.singletonList(message));
        }
    }

    /** The peer recalls a message it sent to the logged-in user: it leaves its conversation and is handed on. */
    public void peerRecall(String msgId) {
        EMMessage message = getMessage(msgId);
        if (message == null || message.direct() != EMMessage.Direct.RECEIVE || !isMine(message)) return;
        conversations.get(message.conversationId()).removeMessage(msgId);
        for (EMMessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageRecalled(Collections.singletonList(message));
        }
    }
}
