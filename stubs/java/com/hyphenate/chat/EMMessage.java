// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMMessage): one chat message kept on this device.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    /**
     * Only three of the SDK's message types; location, video, file, command and custom messages
     * are absent.
     */
    public enum Type {TXT, IMAGE, VOICE}

    public enum Direct {SEND, RECEIVE}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    private static final AtomicLong sequence = new AtomicLong();

    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private boolean acked;
    private boolean unread;
    EMCallBack statusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.from = EMClient.getInstance().getCurrentUser();
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "" + sequence.incrementAndGet();
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imageUri, sendOriginalImage), to);
    }

    /** timeLength in seconds. */
    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String to) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(voiceUri, timeLength), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, int value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, long value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value != null ? value.toString() : defaultValue;
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = ext.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value != null ? Integer.parseInt(value.toString()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Direct direct() {
        return direct;
    }

    /** A message turned to RECEIVE starts unread. */
    public void setDirection(Direct direct) {
        this.direct = direct;
        this.unread = direct == Direct.RECEIVE;
    }

    /** The peer's id: the receiver of a sent message, the sender of a received one. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** For a received message: a read ack was sent. For a sent message: the peer read it. */
    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * Here the callback runs synchronously inside sendMessage, whereas the SDK reports on its own
     * thread once the server replies.
     */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }
}
