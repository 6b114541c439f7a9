/*
 * Runs a one-to-one chat screen on the Hyphenate client: it reads a conversation id from the
 * launching intent, loads the latest stored messages into the view model's list and shows them
 * newest-first in a reversed RecyclerView, so position 0 sits at the bottom. The view model holds
 * the shared state: message list, adapter, layout manager, panel switcher, handler and both
 * members. This activity reacts to the view model's events by opening bottom dialogs for message
 * actions and resends, playing gift animations and scrolling. Text, voice and image sends are each
 * gated on the other member being known or ready. Pull-to-refresh pages older messages from the
 * local database twenty at a time.
 */
package com.ralvozo.ui.chat;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.PanelHeightMeasurer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.binding.ActivityChatBinding;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.glide.GlideEngineFactory;
import com.app.utils.UserStatus;
import com.app.utils.AudioRouteUtils;
import com.app.utils.DateUtils;
import com.app.utils.ImageLoaderUtils;
import com.app.utils.MessageUtils;
import com.app.utils.audio.AudioPlayer;
import com.ralvozo.widget.SmoothScrollLayoutManager;
import com.app.widget.audio.AudioRecorderButton;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ScreenUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> {

    /**
     * Created in initData and read when the voice button event fires, so initData must run before
     * any audio click is handled.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the most recent gift dialog; each new gift replaces it after dismissing the old one,
     * and onDestroy closes whatever it still points to.
     */
    private AlertDialog alertDialog;

    /**
     * 给消息加的更多选项
     */
    private void messageMore(EMMessage message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_chat_message_more, null);
        builder.setView(root);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        TextView recall = root.findViewById(R.id.tv_recall);
        TextView recall_line = root.findViewById(R.id.tv_recall_line);
        // Recall is offered only for sent, non-gift messages under two minutes old by server time.
        // 2 * 1000 * 60 * 1 is 120000 ms, and serverTimeSeconds is scaled by 1000L to milliseconds
        // in long arithmetic. Example: server time 1000 s gives 1000000 ms; a message stamped
        // 900000 is 100000 ms old, below 120000, so recall shows. An ext "type" of "gift" hides
        // it.
        boolean isSend = message.direct() == EMMessage.Direct.SEND && DateUtils.serverTimeSeconds * 1000L - message.getMsgTime() < 2 * 1000 * 60 * 1 && (message.ext().get("type") == null || !StringUtils.equals("gift", message.ext().get("type").toString()));
        recall.setVisibility(isSend ? View.VISIBLE : View.GONE);
        recall_line.setVisibility(isSend ? View.VISIBLE : View.GONE);

        TextView play = root.findViewById(R.id.tv_play);
        TextView play_line = root.findViewById(R.id.tv_play_line);
        // A message counts as audio if the SDK type is VOICE or its ext "type" is "audio", so
        // custom audio messages also get the play option.
        boolean isAudio = message.getType() == EMMessage.Type.VOICE || (message.ext().get("type") != null && StringUtils.equals("audio", message.ext().get("type").toString()));
        play.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        play_line.setVisibility(isAudio ? View.VISIBLE : View.GONE);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The label offers the opposite of the current route: with the speakerphone on it offers
        // handset play, otherwise speaker play.
        boolean is = audioManager.isSpeakerphoneOn();
        play.setText(is ? R.string.handset_play : R.string.speaker_play);
        // throttleFirst drops repeat taps within one second, so one tap cannot fire the action
        // twice.
        RxView.clicks(recall).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
            // The age is checked again at tap time because the sheet may have stayed open past the
            // limit. The test is strictly greater than, so a message exactly 120000 ms old can
            // still be recalled.
            if (DateUtils.serverTimeSeconds * 1000L - message.getMsgTime() > 2 * 1000 * 60 * 1){
                ToastUtils.showShort(R.string.message_recall_time_limit);
            } else {
                MessageUtils.recall(message, viewModel.handler);
            }
        });

        RxView.clicks(play).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The route is read again at tap time rather than taken from the value read when the
            // sheet opened.
            if (!audioManager.isSpeakerphoneOn()){
                AudioRouteUtils.changeToSpeaker(this);
            } else {
                AudioRouteUtils.changeToReceiver(this);
            }
            dialog.dismiss();
        });

        RxView.clicks(root.findViewById(R.id.tv_delete)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
            // 删除消息
            for (int i = 0; i < viewModel.messages.size(); i++) {
                if (StringUtils.equals(message.getMsgId(), viewModel.messages.get(i).getMsgId())){
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(viewModel.conversationId.get());
                    conversation.removeMessage(message.getMsgId());
                    viewModel.messages.remove(i);
                    break;
                }
            }
        });

        RxView.clicks(root.findViewById(R.id.tv_cancel)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });

        // The window is pinned to the bottom, made transparent and stretched to full width after
        // show(), so only the inflated layout is visible.
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void more(){
        if (viewModel.toMember.get() == null){return;}
    }

    /**
     * 消息重发
     */
    private void resendMessage(EMMessage message){

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.bottom_dialog);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_chat_message_resend, null);
        builder.setView(root);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        RxView.clicks(root.findViewById(R.id.tv_resend)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();

            // 联网重发消息
            for (int i = 0; i < viewModel.messages.size(); i++) {
                if (message.getMsgTime() == viewModel.messages.get(i).getMsgTime()){
                    // Restamping with the current time lets the resent message sort as the newest.
                    viewModel.messages.get(i).setStatus(EMMessage.Status.INPROGRESS);
                    viewModel.messages.get(i).setMsgTime(System.currentTimeMillis());
                    // Index 0 is already the newest row, at the bottom, so it is only redrawn in
                    // place. Any other row is taken out and reinserted at 0. Example: with 10
                    // messages and a failure at index 3, row 3 is removed, the 6 rows from 3
                    // onward are rebound (9 - 3), and the message is added at the front.
                    if (i == 0){
                        viewModel.chatAdapter.notifyItemChanged(i);
                        MessageUtils.resetSend(viewModel.messages.get(i));
                    } else {
                        EMMessage resendMsg = viewModel.messages.get(i);
                        viewModel.messages.remove(i);
                        viewModel.chatAdapter.notifyItemRemoved(i);
                        viewModel.chatAdapter.notifyItemRangeChanged(i, viewModel.messages.size() - i);
                        viewModel.messages.add(0, resendMsg);
                        smoothToBottom();
                        MessageUtils.resetSend(resendMsg);
                    }
                    break;
                }
            }
        });

        RxView.clicks(root.findViewById(R.id.tv_cancel)).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 送礼物动画
     */
    private void showGiftAnimation(String gift){
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.gift_dialog);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_show_gift, null);
        builder.setView(root);

        // Not cancelable, so back presses and outside taps leave it open; it closes on the timed
        // dismiss, on a newer gift or in onDestroy.
        builder.setCancelable(false);

        alertDialog = builder.create();

        ImageView iv_gift = root.findViewById(R.id.iv_gift);
        ImageLoaderUtils.loadGift(gift, iv_gift);

        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(iv_gift, "scaleX", 0.5f, 1.2f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(iv_gift, "scaleY", 0.5f, 1.2f);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(iv_gift, "scaleX", 1.2f, 3.5f);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(iv_gift, "scaleY", 1.2f, 3.5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_gift, "alpha", 1.0f, 0.3f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX1, scaleY1);
        animatorSet.setInterpolator(new OvershootInterpolator()); //添加插补器
        animatorSet.setDuration(1000).start();

        viewModel.handler.postDelayed(() -> {
            animatorSet.playTogether(scaleX2, scaleY2,alpha);
            animatorSet.setDuration(800);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.start();
        }, 1200);
        animatorSet.playTogether(scaleX1, scaleY1);

        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is sized to the full screen so the enlarged image has room to grow.
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));

        // 2000 ms is the 1200 ms delay plus the 800 ms second phase, so the dialog closes as the
        // fade ends. It closes this gift's own dialog, not a newer one that replaced it.
        AlertDialog giftDialog = alertDialog;
        viewModel.handler.postDelayed(() -> {
            giftDialog.dismiss();
        }, 2000);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        rxPermissions = new RxPermissions(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_activity_bg), 0);
        // 从上一个页面获取数据
        viewModel.conversationId.set(getIntent().getExtras().getString("intent_data"));
        //给RecyclerView添加ItemDecoration，绘制分割线
        binding.rvContent.addItemDecoration(new me.goldze.mvvmhabit.widget.decoration.SpacingItemDecorationBuilder(this)
                .setColorResource(android.R.color.transparent)
                .setHorizontalSpan(R.dimen.dp_20)
                .setShowLastLine(true)
                .build());

        viewModel.chatAdapter = new MessageAdapter();
        // 操作RecyclerView
        binding.rvContent.setAdapter(viewModel.chatAdapter);
        // Reverse layout draws position 0 at the bottom, which is why the list is kept newest
        // first and older pages are appended at the end.
        viewModel.layoutManager = new SmoothScrollLayoutManager(this, RecyclerView.VERTICAL, true);
        binding.rvContent.setLayoutManager(viewModel.layoutManager);
        viewModel.chatAdapter.setListener(viewModel.itemClickListener);
        // Loads up to 20 messages older than the last list item, which is the oldest shown, and
        // only when the list is not empty. Unacknowledged received messages are marked read using
        // the other member's id, so toMember must already be set. The page is reversed to match
        // the newest-first order. An empty page ends the refresh as failed.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (viewModel.messages.size() > 0) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(viewModel.conversationId.get());
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(viewModel.messages.get(viewModel.messages.size() - 1).getMsgId(), 20);
                if (messages != null && messages.size() > 0) {
                    for (EMMessage message : messages) {
                        if (!message.isAcked() && message.direct() == EMMessage.Direct.RECEIVE) {
                            try {
                                EMClient.getInstance().chatManager().ackMessageRead(MessageUtils.toUserName((int) viewModel.toMember.get().getId()), message.getMsgId() + "");
                            } catch (HyphenateException e) {
                                KLog.e(e.toString());
                            }
                        }
                    }
                    Collections.reverse(messages);
                    viewModel.messages.addAll(messages);
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        // 监听输入框内软键盘的回车键输入事件（"发送"）
        binding.etMsg.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's send action and a hardware Enter key-down. The event is
            // consumed only when text is actually sent; with no text or no other member, the text
            // stays in the box.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (!TextUtils.isEmpty(binding.etMsg.getText().toString())) {
                    if (viewModel.toMember.get() == null){
                        return false;
                    }
                    // 文字发送
                    MessageUtils.sendText(binding.etMsg.getText().toString(), viewModel.fromMember, viewModel.toMember.get());
                    // 清空输入框
                    binding.etMsg.setText("");
                    return true;
                }
                return false;
            } else {
                return false;
            }
        });

        // 发送按钮
        View emotionLayout = binding.panelLayout.findViewById(R.id.tv_send);
        // The send button follows the same rules as the keyboard send action.
        emotionLayout.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.etMsg.getText().toString())) {
                if (viewModel.toMember.get() == null){
                    return;
                }
                // 文字发送
                MessageUtils.sendText(binding.etMsg.getText().toString(), viewModel.fromMember, viewModel.toMember.get());
                // 清空输入框
                binding.etMsg.setText("");
            }
        });
        // 功能栏动态按钮
        if (viewModel.panelSwitcher == null){
            // Built only once and kept in the view model, so a later initData call reuses the
            // existing switcher.
            viewModel.panelSwitcher = new PanelSwitchHelper.Builder(this)
                    .addKeyboardStateListener((show, height) -> {
                        if (show) {
                            // The scroll to the newest message waits 200 ms after the keyboard
                            // appears.
                            viewModel.handler.postDelayed(this::smoothToBottom, 200);
                        }})
                    // 监听控制区
                    .addViewClickListener(v -> {
                        if (v.getId() == R.id.iv_emotion) {
                            // Opening the emoji panel clears the same flag that the voice button
                            // toggles.
                            viewModel.isRefreshing.set(false);
                        }})
                    // 监听表情区高度（如需要）
                    .addPanelHeightMeasurer(new PanelHeightMeasurer() {
                        @Override
                        public int getTargetPanelDefaultHeight() {
                            // The emoji panel and the gift panel each default to 240 dp until a
                            // real keyboard height is known.
                            return ScreenUtils.dip2px(ChatActivity.this, 240);
                        }
                        @Override
                        public int getPanelTriggerId() {
                            return R.id.panel_emotion;
                        }
                    })
                    .addPanelHeightMeasurer(new PanelHeightMeasurer() {
                        @Override
                        public int getTargetPanelDefaultHeight() {
                            return ScreenUtils.dip2px(ChatActivity.this, 240);
                        }
                        @Override
                        public int getPanelTriggerId() {
                            return R.id.panel_gift;
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(false)
                    .build();
        }


        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向上滚动的时候，是否收起键盘
                if (dy < 0 && (viewModel.panelSwitcher.isKeyboardState() || viewModel.panelSwitcher.isPanelState())) {
                    viewModel.panelSwitcher.resetState();
                }
                SmoothScrollLayoutManager layoutManager = (SmoothScrollLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                //获取第一个完全可见view的位置
                int lastItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // In this reversed list, the first visible position is the number of newer rows
                // below the view, stored as unreadCount. autoScroll is true only while row 0 is
                // fully visible.
                viewModel.unreadCount.set(firstItemPosition);
                viewModel.autoScroll.set(lastItemPosition == 0);
            }});
        // 获取member
        MemberManager.getInstance().select(SPUtils.getInstance().getLong("member_id"), false, viewModel.listener = s -> {
            // 获取消息
            viewModel.fromMember = s;
            // 加载会话，取出最近的消息
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(viewModel.conversationId.get());
            // Takes up to 19 older messages plus the last message, twenty in all, reversed to
            // newest first. Each unacknowledged received message is marked read. The first unread
            // text message with a "gift_image" ext plays its animation, and the loop stops there.
            if (conversation != null && conversation.getLastMessage() != null){
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(conversation.getLastMessage().getMsgId(), 19);
                messages.add(conversation.getLastMessage());
                Collections.reverse(messages);
                if (messages != null && messages.size() > 0) {
                    for (EMMessage message : messages) {
                        if (!message.isAcked() && message.direct() == EMMessage.Direct.RECEIVE) {
                            try {
                                EMClient.getInstance().chatManager().ackMessageRead(viewModel.conversationId.get(), message.getMsgId() + "");
                            } catch (HyphenateException e) {
                                KLog.e(e.toString());
                            }
                        }
                        // 送礼物
                        if (message.getType() == EMMessage.Type.TXT && message.isUnread()){
                            if (message.ext() != null && message.ext().get("gift_image") != null){
                                showGiftAnimation(message.ext().get("gift_image").toString());
                                break;
                            }
                        }
                    }
                    viewModel.messages.addAll(messages);
                    viewModel.scollToBottom();
                }
            }
            // 是否是在线客服的会话
            viewModel.showLoading.set(StringUtils.equals(viewModel.conversationId.get(), MessageUtils.toUserName(5)));
            // 获取到me，再获取to
            if (viewModel.showLoading.get()) {
                MemberBean bean = new MemberBean();
                bean.setNickname("在线客服");
                bean.setAvatar("default_image.png");
                bean.setId(5L);
                viewModel.toMember.set(bean);
                viewModel.nickname.set(viewModel.toMember.get().getNickname());
                viewModel.isMemberReady.set(true);
                viewModel.isInputVisible.set(true);
                viewModel.finishLoadEvent.call();
            } else {
                viewModel.findMember();
            }
        });

        binding.ivVoiceRecord.setAudioRecordListener(new AudioRecorderButton.AudioRecordListener() {
            @Override
            public void onComplete(String path, long time) {
                // A recording is sent only when its length is greater than 2 and the other member
                // is known; the length is cast to int for the send call.
                if (time > 2 && viewModel.toMember.get() != null){
                    Uri uri = UriUtils.getLocalUriFromString(path);
                    MessageUtils.sendAudio(uri, (int)time, viewModel.fromMember, viewModel.toMember.get());
                }
            }

            @Override
            public void onError() {

            }
        });

        // Connects the emoji menu in the panel to the message box so that choosing an emoji
        // affects the text being typed.
        GifTextUtil.INSTANCE.setSpEdit(binding.panelLayout.findViewById(R.id.emoji_menu), binding.etMsg, this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 语音
        viewModel.audioClickEvent.observe(this, o -> {
            if (viewModel.isInputVisible.get()){
                if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                    viewModel.isRefreshing.set(!viewModel.isRefreshing.get());
                    binding.ivVoice.setImageResource(viewModel.isRefreshing.get() ? R.mipmap.ic_chat_panel : R.mipmap.ic_chat_audio);
                } else {
                    rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {

                    });
                }
            }
        });
        // 关注点击后更换关注，tip改变
        viewModel.showDialogEvent.observe(this, o -> {
            // The follow label, text color and both gradient colors all change together from the
            // isFollowed flag.
            binding.tvFollow.setText(getString(viewModel.isFollowed.get() ? R.string.followed : R.string.follow));
            binding.tvFollow.setTextColor(Color.parseColor(viewModel.isFollowed.get() ? "#999999" : "#000000"));
            binding.tvFollow.setShaderStartColor(viewModel.isFollowed.get() ? Color.parseColor("#C9C9C9") : Color.parseColor("#FFBE00"));
            binding.tvFollow.setShaderEndColor(viewModel.isFollowed.get() ? Color.parseColor("#C9C9C9") : Color.parseColor("#FFBE00"));
        });
        // 选择图片
        viewModel.moreEvent.observe(this, o -> {
            // The picker opens images only, with cropping, rotation and the crop grid turned off,
            // and its results go to ChatImageResultCallback. Until the member is ready, a toast is
            // shown instead.
            if (viewModel.isMemberReady.get()){
                PictureSelector.create(ChatActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .showCropGrid(false)
                        .isEnableCrop(false)
                        .rotateEnabled(false)
                        .isPageStrategy(true, true)
                        .imageEngine(GlideEngineFactory.createGlideEngine())
                        .forResult(new ChatImageResultCallback(this));
            } else {
                ToastUtils.showShort(R.string.unfollow_your_no_send_photo);
            }
        });
        // 加载结束
        viewModel.finishLoadEvent.observe(this, o -> {
            // 刷新关注状态
            viewModel.showDialogEvent.call();
            // After loading, the voice and image icons show their locked forms while their feature
            // flags are false.
            binding.ivVoice.setImageResource(viewModel.isInputVisible.get() ? R.mipmap.ic_chat_audio : R.mipmap.ic_chat_audio_lock);
            binding.ivMore.setImageResource(viewModel.isMemberReady.get() ? R.mipmap.ic_chat_image : R.mipmap.ic_chat_image_lock);
        });
        // 更换性别头像
        viewModel.memberFetchedEvent.observe(this, o -> binding.ivSex.setImageResource(UserStatus.sexStatus(viewModel.toMember.get().getSex())));
        // 滚动到底部
        viewModel.scrollToBottomEvent.observe(this, o -> smoothToBottom());
        // 右上角更多
        viewModel.profileEvent.observe(this, o -> more());
        // 送礼物
        viewModel.giftAnimationEvent.observe(this, gift -> showGiftAnimation(gift));
        viewModel.longClickEvent.observe(this, message -> {messageMore(message);});
        viewModel.sendFailEvent.observe(this, message -> {resendMessage(message);});
    }

    /**
     * Scrolls to position 0, which is the newest message at the bottom, and does nothing when the
     * list is empty. The last argument is 150 / (unreadCount + 1), so it shrinks as more rows lie
     * below the view: with 0 rows it is 150, with 4 rows it is 30.
     */
    private synchronized void smoothToBottom(){
        if (viewModel.messages.size()>0) {
            viewModel.layoutManager.smoothScrollToPosition(binding.rvContent, new RecyclerView.State(), 0, (float) 150 /(viewModel.unreadCount.get() + 1));
        }
    }

    @Override
    public void onBackPressed() {

        // The panel switcher takes the back press first, so an open keyboard or panel closes
        // before the screen does.
        if (viewModel.panelSwitcher != null){
            //是否拦截物理返回键事件
            if (viewModel.panelSwitcher.hookSystemBackByPanelSwitcher()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A gift still showing closes with the screen; its delayed dismiss then does nothing.
        if (alertDialog != null) alertDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears and releases the shared audio player each time the screen is paused.
        AudioPlayer.getInstance().clearAndRelease();
    }
}
