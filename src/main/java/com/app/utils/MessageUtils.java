package com.app.utils;

import android.net.Uri;
import android.os.Handler;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.model.PhotoModel;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Hyphenate EM helpers for the chat. A member's EM user name is "jzzj_" + id. Every sent message carries the two
 * members as JSON in the ext keys "from_member" and "to_member"; an image also carries its "size" (a PhotoModel of
 * width and height). The chat screen follows each message through Messenger: "message_send" when it is handed to EM,
 * then "message_send_success" or "message_send_fail", and "message_send_recall" once it is recalled.
 */
public class MessageUtils {
    public static String toUserName(int memberId) {
        return "jzzj_" + memberId;
    }

    public static String fromMember(MemberBean member) {
        return JsonUtils.buildJson(member);
    }

    public static String toMember(MemberBean member) {
        return JsonUtils.buildJson(member);
    }

    public static void sendText(String text, MemberBean from, MemberBean to) {
        send(EMMessage.createTxtSendMessage(text, toUserName((int) to.getId())), from, to);
    }

    public static void sendImage(Uri uri, int width, int height, MemberBean from, MemberBean to) {
        EMMessage message = EMMessage.createImageSendMessage(uri, false, toUserName((int) to.getId()));
        message.setAttribute("size", JsonUtils.buildJson(new PhotoModel(width, height, null)));
        send(message, from, to);
    }

    /**
     * seconds is the length of the recording.
     */
    public static void sendAudio(Uri uri, int seconds, MemberBean from, MemberBean to) {
        send(EMMessage.createVoiceSendMessage(uri, seconds, toUserName((int) to.getId())), from, to);
    }

    private static void send(EMMessage message, MemberBean from, MemberBean to) {
        message.setAttribute("from_member", fromMember(from));
        message.setAttribute("to_member", toMember(to));
        Messenger.getDefault().send(message, "message_send");
        resetSend(message);
    }

    /**
     * Hands the message to EM, for the first time or again after it failed.
     */
    public static void resetSend(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                Messenger.getDefault().send(message, "message_send_success");
            }

            @Override
            public void onError(int code, String error) {
                KLog.e("消息发送失败 " + code + " " + error);
                Messenger.getDefault().send(message, "message_send_fail");
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Recalls a sent message; a refusal is shown as a toast through the handler.
     */
    public static void recall(EMMessage message, Handler handler) {
        try {
            EMClient.getInstance().chatManager().recallMessage(message);
            Messenger.getDefault().send(message, "message_send_recall");
        } catch (HyphenateException e) {
            KLog.e(e.toString());
            handler.post(() -> ToastUtils.showShort(e.getDescription()));
        }
    }
}
