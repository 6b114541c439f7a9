/*
 * Backs a one-to-one chat screen whose messages list is kept newest first, with each new item
 * inserted at index 0. The constructor registers Messenger handlers that add, update or replace
 * entries as messages are sent, rejected, confirmed, failed, received, read or recalled, and they
 * refresh rows through chatAdapter. itemBinding picks each row's layout from direction, type and
 * ext attributes, and image taps open a photo viewer. findMember loads the peer into toMember from
 * conversationId. The screen must set conversationId, fromMember, chatAdapter and layoutManager
 * before events or scrolling arrive.
 */
package com.ralvozo.ui.chat;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.effective.android.panel.PanelSwitchHelper;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ralvozo.ZZZJApp;
import com.ralvozo.api.MemberApi;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.photodetails.PhotoDetailsActivity;
import com.app.utils.FileUtils;
import com.app.utils.MessageUtils;
import com.ralvozo.widget.SmoothScrollLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import uni.UNI1E9A11C.R;

public class ChatViewModel extends BaseViewModel {
    /**
     * Shared parser for JSON kept in message ext attributes such as "size", "from_member" and
     * "to_member".
     */
    public Gson gson = new Gson();
    /**
     * The peer's profile stays null until findMember succeeds; while it is null, read
     * acknowledgement and member broadcasting are skipped.
     */
    public ObservableField<MemberBean> toMember = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    /**
     * Holds the peer's user name. findMember strips the "jzzj_" prefix from it to get the member
     * id, and the receive, read and recall handlers compare against it or look up the conversation
     * by it.
     */
    public ObservableField<String> conversationId = new ObservableField<>();
    public ObservableBoolean showLoading = new ObservableBoolean(false);
    public ObservableInt unreadCount = new ObservableInt();
    //收到消息时是否自动滚动到底部
    public ObservableBoolean autoScroll = new ObservableBoolean(true);
    public ObservableBoolean isBlacklisted = new ObservableBoolean(false);
    public ObservableBoolean isFollowed = new ObservableBoolean(false);
    public ObservableBoolean isRefreshing = new ObservableBoolean(false);
    public ObservableBoolean isInputVisible = new ObservableBoolean(true);
    //对方的信息是否加载完毕
    public ObservableBoolean isMemberReady = new ObservableBoolean(false);
    //对方是否在线（聊天服务不报告在线状态，保持 false）
    public ObservableBoolean onlineState = new ObservableBoolean(false);


    public SingleLiveEvent showDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent profileEvent = new SingleLiveEvent<>();
    public SingleLiveEvent blackListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent moreEvent = new SingleLiveEvent<>();
    public SingleLiveEvent finishLoadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent memberFetchedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent scrollToBottomEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<EMMessage> longClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<EMMessage> sendFailEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> giftAnimationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent audioClickEvent = new SingleLiveEvent<>();

    /**
     * Optional; when it is null the back command simply finishes the screen.
     */
    public PanelSwitchHelper panelSwitcher;

    /**
     * Assigned by the screen; the send-status, read and recall handlers call notifyItemChanged on
     * it.
     */
    public MessageAdapter chatAdapter;
    /**
     * Removed from MemberManager in onDestroy when it has been assigned.
     */
    public MemberChangeListener listener;
    /**
     * Used by scollToBottom, so it must be set before that runs.
     */
    public SmoothScrollLayoutManager layoutManager;
    //我的信息
    public MemberBean fromMember;

    /**
     * Handles taps on chat rows by view id: an image opens the photo viewer, and the send-failure
     * icon forwards its message through sendFailEvent.
     */
    public MessageClickListener itemClickListener =new MessageClickListener() {
        @Override
        public void onItemClick(View v, int position, EMMessage message) {
            switch (v.getId()){
                case R.id.iv_chat_image:
                    // Collects every image message in list order, which is newest first; each must
                    // carry a "size" ext entry whose JSON parses to a PhotoModel.
                    List<PhotoModel> photoList = new ArrayList<>();
                    for (EMMessage msg : messages) {
                        if (msg.getType()== EMMessage.Type.IMAGE){
                            EMImageMessageBody body = (EMImageMessageBody) msg.getBody();
                            PhotoModel photoModel = gson.fromJson(msg.ext().get("size").toString(), PhotoModel.class);
                            // A sent image shows its local file while that file still exists and
                            // falls back to the remote URL otherwise; a received image always uses
                            // the remote URL.
                            if (msg.direct()== EMMessage.Direct.SEND){
                                if (FileUtils.isFileExist(body.getLocalUri().getPath())){
                                    photoModel.setImage(body.getLocalUri().getPath());
                                }else {
                                    photoModel.setImage(body.getRemoteUrl());
                                }
                            }else {
                                photoModel.setImage(body.getRemoteUrl());
                            }
                            photoList.add(photoModel);
                        }
                    }
                    EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                    int newPosition =0;
                    // Reversing gives oldest-first order for the viewer. The tapped image is then
                    // found by remote URL or local path, the last match wins, and 0 is used if
                    // nothing matches. For example, messages [C, text, B, A] give [C, B, A], which
                    // reverses to [A, B, C], so tapping B opens at index 1.
                    Collections.reverse(photoList);
                    for (int i = 0; i < photoList.size(); i++) {
                        if (StringUtils.equals(body.getRemoteUrl(),photoList.get(i).getImage()) || StringUtils.equals(body.getLocalUri().getPath(), photoList.get(i).getImage())){
                            newPosition = i;
                        }
                    }
                    // The viewer receives the whole list under "intent_data" and the starting
                    // index under "position".
                    Bundle photoBundle = new Bundle();
                    photoBundle.putSerializable("intent_data", (Serializable) photoList);
                    photoBundle.putInt("position", newPosition);
                    startActivity(PhotoDetailsActivity.class,photoBundle);
                    break;
                case R.id.iv_avatar:
                    new Bundle().putInt("intent_data", Integer.valueOf(message.getFrom().replace("jzzj_", "")));
                    break;
                case R.id.iv_chat_send_fail:
                    // The failed message goes to whoever observes sendFailEvent.
                    sendFailEvent.setValue(message);
                    break;
            }


        }

        @Override
        public void onItemLongClick(View v, int position, EMMessage message) {
            // Long presses on any row are forwarded unchanged through longClickEvent.
            longClickEvent.setValue(message);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) MemberManager.getInstance().remove(listener);

    }
    //根据消息方向和类型选择条目布局
    public OnItemBind<EMMessage> itemBinding = (OnItemBind<EMMessage>) (itemBinding, position, message) -> {
        // Every branch binds variable id 1 and differs only in layout. Text messages check ext
        // "gift_image" first, then ext "type". Message types other than IMAGE, TXT and VOICE, and
        // directions other than SEND and RECEIVE, get no layout set.
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.getType()) {
                case IMAGE:
                    itemBinding.set(1, R.layout.item_chat_image_right);
                    break;
                case TXT:
                    // A "gift_image" attribute makes the row a gift even when "type" is missing or
                    // says something else.
                    if (message.ext().get("gift_image") != null) {
                        itemBinding.set(1, R.layout.item_chat_gift_right);
                    } else {
                        if (message.ext().get("type") == null) {
                            itemBinding.set(1, R.layout.item_chat_text_right);
                        } else {
                            switch (message.ext().get("type").toString()) {
                                case "gift":
                                    itemBinding.set(1, R.layout.item_chat_gift_right);
                                    break;
                                case "reject":
                                // Rejected and recalled sends share the tip layout that received
                                // recalls also use.
                                case "recall":
                                    itemBinding.set(1, R.layout.item_chat_tip);
                                    break;
                                case "audio":
                                    itemBinding.set(1, R.layout.item_chat_audio_right);
                                    break;
                                default:
                                    itemBinding.set(1, R.layout.item_chat_text_right);
                                    break;
                            }
                        }
                    }

                    break;
                case VOICE:
                    itemBinding.set(1, R.layout.item_chat_audio_right);
                    break;
            }
        } else if (message.direct() == EMMessage.Direct.RECEIVE) {
            switch (message.getType()) {
                case IMAGE:
                    itemBinding.set(1, R.layout.item_chat_image_left);
                    break;
                case TXT:
                    if (message.ext().get("gift_image") != null) {
                        itemBinding.set(1, R.layout.item_chat_gift_left);
                    } else {
                        if (message.ext().get("type") == null) {
                            itemBinding.set(1, R.layout.item_chat_text_left);
                        } else {
                            switch (message.ext().get("type").toString()) {
                                case "gift":
                                    itemBinding.set(1, R.layout.item_chat_gift_left);
                                    break;
                                // Unlike the sent side, "reject" is not listed here, so a received
                                // reject renders as plain left-side text.
                                case "recall":
                                    itemBinding.set(1, R.layout.item_chat_tip);
                                    break;
                                case "audio":
                                    itemBinding.set(1, R.layout.item_chat_audio_left);
                                    break;
                                default:
                                    itemBinding.set(1, R.layout.item_chat_text_left);
                                    break;
                            }
                        }
                    }
                    break;
                case VOICE:
                    itemBinding.set(1, R.layout.item_chat_audio_left);
                    break;
            }
        }
    };

    //聊天消息列表
    public ObservableList<EMMessage> messages = new ObservableArrayList<>();

    public ChatViewModel(Application application) {
        super(application);
        //消息发送监听
        Messenger.getDefault().register(this, "message_send", EMMessage.class, message -> {
            // Outgoing messages go into index 0, the newest slot, and the list is always scrolled
            // to show them.
            messages.add(0, message);
            scrollToBottomEvent.call();
        });

        //消息被对方拒绝发送
        Messenger.getDefault().register(this, "message_send_reject", EMMessage.class, message -> {
            // A rejected send is still added to the list, posted through handler rather than added
            // inline.
            handler.post(() -> {
                messages.add(0, message);
                scrollToBottomEvent.call();
            });
        });

        //发送成功后更新消息id并将状态改为success
        Messenger.getDefault().register(this, "message_send_success", EMMessage.class, message -> {
            handler.post(() -> {
                for (int i = 0; i < messages.size(); i++) {
                    // Matches by send time, since this handler overwrites the row's id with the
                    // confirmed one. The first match from the newest end wins and the search
                    // stops, so two sends sharing a timestamp would update only the newer row.
                    if (message.getMsgTime() == messages.get(i).getMsgTime()) {
                        messages.get(i).setMsgId(message.getMsgId());
                        messages.get(i).setStatus(EMMessage.Status.SUCCESS);
                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            });

        });

        //发送失败后修改状态为fail
        Messenger.getDefault().register(this, "message_send_fail", EMMessage.class, message -> {
            handler.post(() -> {
                for (int i = 0; i < messages.size(); i++) {

                    // Uses the same time-based match as the success handler; only the status
                    // changes and the id is kept.
                    if (message.getMsgTime() == messages.get(i).getMsgTime()) {
                        messages.get(i).setStatus(EMMessage.Status.FAIL);
                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            });
        });

        //对方信息已获取时,发送双方的信息
        Messenger.getDefault().register(this, "message_get_memberbean", () -> {
            // Broadcasts both members only once the peer is loaded; before that the request is
            // ignored.
            if (toMember.get()!=null){
                Messenger.getDefault().send(fromMember, "from_member");
                Messenger.getDefault().send(toMember.get(), "to_member");
            }
        });

        //接收消息
        Messenger.getDefault().register(this,"receiver_message", EMMessage.class,message -> {
            // Messages for other conversations are ignored here.
            if (message.conversationId().equals(conversationId.get())) {
                try {
                    // The read receipt is sent only when toMember is loaded, addressed by a user
                    // name built from the peer's numeric id. A HyphenateException is only logged,
                    // and the message is still marked read and shown.
                    if (toMember.get()!=null){
                        EMClient.getInstance().chatManager().ackMessageRead(MessageUtils.toUserName((int) toMember.get().getId()), "" + message.getMsgId());
                    }
                } catch (HyphenateException e) {
                    KLog.e(e.toString());
                }
                //新消息来之后标记为已读
                EMClient.getInstance().chatManager().getConversation(conversationId.get()).markMessageAsRead(message.getMsgId());

                messages.add(0,message);
                // Unlike outgoing messages, incoming ones scroll the list only while autoScroll is
                // on.
                if (autoScroll.get()){
                    scrollToBottomEvent.call();
                }
                // Every accepted incoming message also tells the conversation list and the unread
                // badge to refresh.
                Messenger.getDefault().send(message,"update_conversation_qty");
                Messenger.getDefault().sendNoMsg("update_unread_dot_qty");
            }
        });

        //消息已读后刷新对应条目
        Messenger.getDefault().register(this, "read_message", EMMessage.class, message -> {
            // Read receipts are ignored until fromMember is set.
            if (fromMember==null) return;
            if (message.conversationId().equals(conversationId.get())){
                // The loop does not stop at the first match, so every row with this id is
                // refreshed 300 ms later. index copies i because the lambda needs an effectively
                // final value.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getMsgId().equals(message.getMsgId())){
                        int index = i;
                        handler.postDelayed(() -> {
                            chatAdapter.notifyItemChanged(index);
                        }, 300);
                    }
                }
            }
        });


        //撤回消息
        Messenger.getDefault().register(this, "message_send_recall", EMMessage.class, message -> handler.post(() -> {
            // Finds the recalled message by id, replaces only the first match, then stops.
            for (int i = 0; i < messages.size(); i++) {

                if (StringUtils.equals(message.getMsgId(), messages.get(i).getMsgId())) {
                    // The original is removed from the stored conversation, and a local "recall"
                    // text is saved in its place. The new text keeps the original send time, and
                    // itemBinding renders its "recall" type with the tip layout.
                    EMClient.getInstance().chatManager().getConversation(conversationId.get()).removeMessage(message.getMsgId());
                    EMMessage emMessage = EMMessage.createTxtSendMessage(ZZZJApp.getInstance().getString(R.string.from_recall_message), conversationId.get());
                    emMessage.setMsgTime(message.getMsgTime());
                    emMessage.setAttribute("from_member", MessageUtils.fromMember(fromMember));
                    emMessage.setAttribute("to_member", MessageUtils.toMember(toMember.get()));
                    emMessage.setAttribute("type", "recall");
                    EMClient.getInstance().chatManager().saveMessage(emMessage);
                    messages.set(i,emMessage);
                    chatAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }));

        //撤回消息接收监听
        Messenger.getDefault().register(this, "message_receiver_recall", String.class, messageId -> {
            for (int i = 0; i < messages.size(); i++) {
                if (StringUtils.equals(messageId, messages.get(i).getMsgId())) {
                    // These locals shadow the fields. Both members are read from the recalled
                    // message's own ext JSON, so that message must carry "from_member" and
                    // "to_member", and the notice shows the sender's nickname.
                    MemberBean fromMember = gson.fromJson(messages.get(i).ext().get("from_member").toString(), MemberBean.class);
                    MemberBean toMember = gson.fromJson(messages.get(i).ext().get("to_member").toString(), MemberBean.class);
                    EMMessage emMessage = EMMessage.createTxtSendMessage(String.format(ZZZJApp.getInstance().getString(R.string.to_recall_message), fromMember.getNickname()), messages.get(i).conversationId());
                    // The replacement keeps the original time and id and is marked RECEIVE, so
                    // later lookups by id still find it and it renders as a received tip.
                    emMessage.setMsgTime(messages.get(i).getMsgTime());
                    emMessage.setMsgId(messages.get(i).getMsgId());
                    emMessage.setDirection(EMMessage.Direct.RECEIVE);
                    emMessage.setAttribute("from_member", MessageUtils.fromMember(fromMember));
                    emMessage.setAttribute("to_member", MessageUtils.toMember(toMember));
                    emMessage.setAttribute("type", "recall");
                    messages.set(i, emMessage);
                    chatAdapter.notifyItemChanged(i);
                    break;
                }

            }
        });

        //发送礼物动画监听
        Messenger.getDefault().register(this, "show_gift_animation", EMMessage.class, message -> handler.post(() -> {
            // Only the sender's own gifts trigger the animation; the "gift_image" ext value
            // becomes the event payload.
            if (message.direct() == EMMessage.Direct.SEND) {
                giftAnimationEvent.setValue(message.ext().get("gift_image").toString());
            }
        }));
    }

    //返回键点击事件
    public BindingCommand backCommand = new BindingCommand(() -> {
        // When the panel switcher reports that it handled back, the screen stays open; otherwise
        // it finishes.
        if (panelSwitcher != null && panelSwitcher.hookSystemBackByPanelSwitcher()) {
            return;
        }
        finish();

    });

    //获取对方的信息
    public void findMember() {
        // The member id is the conversation id with its "jzzj_" prefix removed, so "jzzj_42"
        // requests member "42". The request is bound to the lifecycle provider and run through the
        // shared scheduler and exception transformers.
        ApiClient.getInstance().create(MemberApi.class)
                .findMember(conversationId.get().replace("jzzj_",""))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<MemberBean>() {
                    @Override
                    public void accept(MemberBean bean) {
                        // The peer is stored before memberFetchedEvent fires, so observers can
                        // already read toMember and nickname; the input is then shown, and
                        // finishLoadEvent fires last.
                        toMember.set(bean);
                        nickname.set(toMember.get().getNickname());
                        memberFetchedEvent.call();
                        isMemberReady.set(true);
                        isInputVisible.set(true);
                        finishLoadEvent.call();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The cast means this branch relies on the exception transformer
                        // delivering a ResponseThrowable; its message is logged and shown as a
                        // toast.
                        KLog.e(((ResponseThrowable) throwable).message);
                        ToastUtils.showCustomShortE(((ResponseThrowable) throwable).message);
                    }
                });
    }

    public BindingCommand profileCommand = new BindingCommand(() -> {
        profileEvent.call();
    });
    /**
     * Of these five commands, only this one acts directly by calling putFollow; the others just
     * fire their events.
     */
    public BindingCommand followCommand = new BindingCommand(() -> {
        putFollow();

    });
    public BindingCommand blackListCommand = new BindingCommand(() -> {
        blackListEvent.call();

    });
    public BindingCommand moreCommand = new BindingCommand(() -> {
        moreEvent.call();
    });
    public BindingCommand audioClickCommand = new BindingCommand(() -> {
        audioClickEvent.call();
    });

    /**
     * Reads toMember's id, so the peer must be loaded first.
     */
    public void putBlackList() {
        Map<String, String> map = new HashMap<>();
        map.put("to_member_id", String.valueOf(toMember.get().getId()));


    }

    /**
     * Has the same precondition as putBlackList: toMember must be loaded.
     */
    public void putFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("to_member_id", String.valueOf(toMember.get().getId()));
    }

    public void scollToBottom() {

        // Position 0 holds the newest message, so scrolling there with zero offset brings the
        // latest message into view. An empty list skips the scroll, and otherwise the scroll waits
        // 300 ms.
        if (messages.size() > 0) {
            handler.postDelayed(() -> {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }, 300);
        }
    }

}
