/*
 * Keeps the messages tab's state: four badge flags and texts for notice categories, the ordered
 * conversation list, and the commands that open notice lists or chats. Counts come from the server
 * through unread(), and conversations come from the chat SDK through loadConversations(). Both end
 * in sendUnreadTotal(), which adds the last server total to the unread chat messages of every
 * conversation. Bus messages registered in the constructor start these reloads, and onResume runs
 * both.
 */
package com.ralvozo.ui.main.message;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ralvozo.api.MessageApi;
import com.ralvozo.bean.UnReadCountBean;
import com.ralvozo.callback.ItemClickListener;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.ui.chat.ChatActivity;
import com.ralvozo.ui.comment.CommentListActivity;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.notification.SysNotificationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import uni.UNI1E9A11C.R;

/**
 * The message centre: unread counts of system notifications, article and course reply notices and
 * feedback replies (api/message/unread), and the chat conversations kept by the chat service.
 * The unread total (those counts plus unread chat messages) goes to MainViewModel for the tab badge
 * through "main_viewmodel_message_qb".
 */
public class MessageFragmentViewModel extends BaseViewModel {
    public ObservableBoolean isShowSystemQb = new ObservableBoolean(false);
    public ObservableBoolean isShowArticleQb = new ObservableBoolean(false);
    public ObservableBoolean isShowCurriculumQb = new ObservableBoolean(false);
    public ObservableBoolean isShowFeedbackQb = new ObservableBoolean(false);
    public ObservableField<String> isShowSystemQbNum = new ObservableField<>("0");
    public ObservableField<String> isShowArticleQbNum = new ObservableField<>("0");
    public ObservableField<String> isShowCurriculumQbNum = new ObservableField<>("0");
    public ObservableField<String> isShowFeedbackQbNum = new ObservableField<>("0");

    public ObservableList<EMConversation> observableList = new ObservableArrayList<>();
    public ItemBinding<EMConversation> itemBinding = ItemBinding.of(1, R.layout.item_chatroom);
    public ConversationAdapter adapter;

    /** The last total from api/message/unread. */
    private int noticeTotal;

    public BindingCommand<Integer> systemClick = new BindingCommand<>(() -> startActivity(SysNotificationActivity.class));
    /**
     * Source type 1 opens the article replies and 2 the course replies; CommentListActivity
     * receives the type under "intent_data".
     */
    public BindingCommand articleClick = new BindingCommand(() -> openReplies(1));
    public BindingCommand curriculumClick = new BindingCommand(() -> openReplies(2));
    public BindingCommand feedbackClick = new BindingCommand(() -> startActivity(FeedBackDetailActivity.class));
    /** "全部已读": marks every chat message read. */
    public BindingCommand feedbackClearAll = new BindingCommand(() -> {
        // Only local chat messages are marked read; the server notice counts are untouched, and
        // the reload then broadcasts the lower total.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
        loadConversations();
    });

    /** A row marks the conversation read and opens the chat with that peer; its delete button removes it. */
    public ItemClickListener<EMConversation> itemClickListener = (view, position, conversation) -> {
        if (view.getId() == R.id.tv_delete) {
            // The conversation is removed from the SDK and from the shown list directly, without a
            // full reload; the total sent next no longer includes its unread messages.
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
            observableList.remove(conversation);
            sendUnreadTotal();
        } else {
            // Marked read before the chat opens, so the badge drops when onResume reloads and
            // resends the total on return.
            conversation.markAllMessagesAsRead();
            Bundle bundle = new Bundle();
            bundle.putString("intent_data", conversation.conversationId());
            startActivity(ChatActivity.class, bundle);
        }
    };

    public MessageFragmentViewModel(@NonNull Application application) {
        super(application);
        // Sent by MainActivity each time the messages tab is opened.
        Messenger.getDefault().register(this, "update_comment_qty", this::unread);
        // Reloads go through handler.post instead of running inside the bus callback; the message
        // carried by "update_conversation_qty" is ignored, and only a reload follows.
        Messenger.getDefault().register(this, "message_load_complete", () -> handler.post(this::loadConversations));
        Messenger.getDefault().register(this, "update_conversation_qty", EMMessage.class, message -> handler.post(this::loadConversations));
        Messenger.getDefault().register(this, "update_unread_dot_qty", () -> handler.post(this::sendUnreadTotal));
    }

    /** Back from a notice list or a chat, the counts and conversations are read again. */
    @Override
    public void onResume() {
        super.onResume();
        unread();
        loadConversations();
    }

    private void openReplies(int sourceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_data", sourceType);
        startActivity(CommentListActivity.class, bundle);
    }

    /**
     * Asks the server for notice counts. Each category badge shows only above zero, and the total
     * is kept for sendUnreadTotal. Errors are only logged, which leaves badges and total as they
     * were. The request is bound to the view model's lifecycle provider.
     */
    public void unread() {
        ApiClient.getInstance().create(MessageApi.class).unread()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe((UnReadCountBean count) -> {
                    show(isShowSystemQb, isShowSystemQbNum, count.system);
                    show(isShowArticleQb, isShowArticleQbNum, count.article);
                    show(isShowCurriculumQb, isShowCurriculumQbNum, count.course);
                    show(isShowFeedbackQb, isShowFeedbackQbNum, count.feedback);
                    noticeTotal = count.total;
                    sendUnreadTotal();
                }, throwable -> KLog.e(((ResponseThrowable) throwable).message));
    }

    private static void show(ObservableBoolean visible, ObservableField<String> text, int count) {
        visible.set(count > 0);
        // For example, 0 hides the badge with text "0", 42 shows "42", and 150 shows "99+".
        text.set(count > 99 ? "99+" : String.valueOf(count));
    }

    /** The conversations that hold a message, the latest first. */
    public void loadConversations() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no last message are left out, which also keeps the comparator
            // below from reading a null.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Comparing b before a sorts newest first, e.g. times 300, 200, 100.
        Collections.sort(conversations, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        // Clearing and re-adding replaces the whole list, so the adapter binds every row again.
        observableList.clear();
        observableList.addAll(conversations);
        sendUnreadTotal();
    }

    private void sendUnreadTotal() {
        // Starts from the last server total, which is 0 before the first answer, and adds the
        // unread messages of every conversation the SDK holds, including ones left off the list.
        // For example, 3 notices plus chats with 2 and 5 unread sends 10.
        int total = noticeTotal;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            total += conversation.getUnreadMsgCount();
        }
        Messenger.getDefault().send(total, "main_viewmodel_message_qb");
    }
}
