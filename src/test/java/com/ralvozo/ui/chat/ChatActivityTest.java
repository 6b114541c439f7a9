/*
 * Drives the chat screen end to end under Robolectric. Most tests store a peer message, open the
 * conversation from the messages tab as a user would, act on the views, and then check the rows,
 * the view model's message list and the stored conversation. openChatWith keeps the activity
 * controller in chatScreen so that a test can take the screen through pause, stop and destroy.
 * Rows are read by adapter position, with 0 the newest at the bottom, so each send or receive
 * moves older messages up by one. Static state that a test touches is reset after every test.
 */
package com.ralvozo.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.app.utils.DateUtils;
import com.app.utils.MessageUtils;
import com.app.utils.audio.AudioPlayer;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.photodetails.PhotoDetailsActivity;
import com.ralvozo.ui.main.message.MessagesTabBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import me.goldze.mvvmhabit.bus.Messenger;

import uni.UNI1E9A11C.R;

public class ChatActivityTest extends MessagesTabBase {
    /**
     * Controller of the chat opened by openChatWith. It is assigned only there and is used to run
     * the screen's lifecycle down to destroy in the gift test.
     */
    private ActivityController<ChatActivity> chatScreen;

    /**
     * Runs after every test because all three are statics that outlive one activity: the audio
     * player singleton may still hold a clip, the picker's static listener is set once the image
     * picker has been opened, and the gift test pauses the choreographer.
     */
    @After
    public void stopPlayback() {
        AudioPlayer.getInstance().clearAndRelease();
        PictureSelectionConfig.listener = null;
        ShadowChoreographer.setPaused(false);
    }

    /** A message from this member waits on the device; the messages tab lists it and its row opens the chat. */
    private ChatActivity openChatWith(int peer, String nickname) {
        startApp();
        // The message is saved before the tab opens. The check for a single row below assumes the
        // store holds nothing else.
        EMClient.getInstance().chatManager().saveMessage(fromPeer(peer, nickname, "你好，在吗？"));

        openMessagesTab();
        waitFor(() -> tab.viewModel.observableList.size() == 1);
        View conversation = rows(tab.binding.recyclerView).get(0);
        assertTrue(shows(conversation, nickname));
        assertTrue(shows(conversation, "你好，在吗？"));
        // The tap only records a start intent on the main activity. The chat is then built from
        // that intent by hand, so it gets the extras that the tab put in.
        conversation.findViewById(R.id.rl_item).performClick();
        Intent next = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        chatScreen = Robolectric.buildActivity(ChatActivity.class, next).setup();
        ChatActivity chat = chatScreen.get();
        // Tests act only once the view model's member flag is set. The further 500 ms idle lets
        // work posted during setup run before any rows are read.
        waitFor(() -> chat.viewModel.isMemberReady.get());
        idleFor(500);
        return chat;
    }

    /** The row of a message (0 = newest, at the bottom). */
    private static View row(ChatActivity chat, int position) {
        // The list is laid out first so that the holder at this position exists.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and that
        // would end in a NullPointerException here.
        return layOut(chat.binding.rvContent).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(ChatActivity chat, String text) {
        // Types the text, taps send and idles for 100 ms. Nothing is checked here, so each caller
        // asserts on the outcome itself.
        chat.binding.etMsg.setText(text);
        chat.findViewById(R.id.tv_send).performClick();
        idleFor(100);
    }

    @Test
    public void opensFromTheTabAndSendsTextAndEmoji() {
        ChatActivity chat = openChatWith(2, "书友小王");
        assertTrue(shows(chat.getWindow().getDecorView(), "书友小王"));
        assertEquals("你好，在吗？", ((TextView) row(chat, 0).findViewById(R.id.tv_message)).getText().toString());

        // An empty input sends nothing, so the list keeps only the peer's greeting.
        send(chat, "");
        assertEquals(1, chat.viewModel.messages.size());

        send(chat, "在的");
        assertEquals(2, chat.viewModel.messages.size());
        // After a send, the input is cleared and the new message takes position 0 in both the list
        // and the view model.
        assertEquals("", chat.binding.etMsg.getText().toString());
        assertEquals("在的", ((TextView) row(chat, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals(EMMessage.Status.SUCCESS, chat.viewModel.messages.get(0).status());

        chat.findViewById(R.id.iv_emotion).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.panel_emotion).getVisibility());
        ArrayList<View> smile = new ArrayList<>();
        // Emoji keys are found by their content description. The tap puts the code into the input,
        // and the send button then sends it like typed text.
        chat.findViewById(R.id.emoji_menu).findViewsWithText(smile, "[微笑]", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        smile.get(0).performClick();
        chat.findViewById(R.id.tv_send).performClick();
        idleFor(100);
        TextView emoji = row(chat, 0).findViewById(R.id.tv_message);
        assertEquals("[微笑]", emoji.getText().toString());
        // The code "[微笑]" is four characters long, and exactly one ImageSpan covers 0 to 4, so the
        // whole code is drawn as one picture.
        assertEquals(1, ((Spanned) emoji.getText()).getSpans(0, 4, ImageSpan.class).length);
        // Three messages are stored: the greeting, the text and the emoji; the empty send stored
        // nothing. The conversation id is the peer id with the "jzzj_" prefix, as
        // serviceChatNeedsNoLookup also shows for member 5.
        assertEquals(3, EMClient.getInstance().chatManager().getConversation("jzzj_2").getAllMessages().size());
    }

    /** A gift sent from this side, as the gift panel announces it to the chat. */
    private static Dialog giftSent(String image) {
        EMMessage gift = EMMessage.createTxtSendMessage("[礼物]", MessageUtils.toUserName(2));
        gift.setAttribute("gift_image", image);
        // The gift is only posted on the bus, not sent through the chat client. The screen reacts
        // by showing a dialog, which is read as the latest dialog after a 20 ms idle.
        Messenger.getDefault().send(gift, "show_gift_animation");
        idleFor(20);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachGiftShowsForItsTwoSecondsAndClosesWithTheScreen() {
        openChatWith(2, "书友小王");
        ShadowChoreographer.setPaused(true); // animation frames only as the clock moves, so waits keep to it
        Dialog first = giftSent("gift/flower.png");
        idleFor(1000);
        Dialog second = giftSent("gift/star.png");
        // The first gift arrives at 0 ms and the second at 1000 ms, and the second closes the
        // first at once. At 2500 ms the second is 1500 ms into its own two seconds, so it still
        // shows; a timer carried over from the first gift would have closed it at 2000 ms.
        assertFalse(first.isShowing());
        idleFor(1500); // past the first gift's two seconds
        assertTrue(second.isShowing());

        // Taking the screen through pause, stop and destroy closes the gift dialog that is still
        // running.
        chatScreen.pause().stop().destroy();
        assertFalse(second.isShowing());
    }

    @Test
    public void peerMessagesReceiptsAndRecallsReachTheOpenChat() {
        ChatActivity chat = openChatWith(2, "书友小王");
        send(chat, "今晚上课吗");
        // A sent message starts with the "未读" label. peerRead marks it read by id, and after a 400
        // ms idle the row shows "已读".
        assertTrue(shows(row(chat, 0), "未读"));
        EMClient.getInstance().chatManager().peerRead(chat.viewModel.messages.get(0).getMsgId());
        idleFor(400);
        assertTrue(shows(row(chat, 0), "已读"));

        EMMessage reply = fromPeer(2, "书友小王", "上的");
        // A message received while the chat is open is added at the bottom and marked read at
        // once. The count is then the greeting, the sent text and the reply.
        EMClient.getInstance().chatManager().receive(reply);
        idleFor(100);
        assertEquals("上的", ((TextView) row(chat, 0).findViewById(R.id.tv_message)).getText().toString());
        assertEquals(3, chat.viewModel.messages.size());
        assertFalse(reply.isUnread());

        // Recalling the reply by id turns its row into a tip that names the peer's nickname in
        // place of the text.
        EMClient.getInstance().chatManager().peerRecall(reply.getMsgId());
        idleFor(100);
        assertEquals("书友小王撤回了一条消息", ((TextView) row(chat, 0).findViewById(R.id.tv_tip)).getText().toString());
    }

    private static LocalMedia picked(ChatActivity chat, String name, int width, int height) throws Exception {
        // Creates an empty file in the cache directory so that the path exists, and sets the given
        // size on the LocalMedia. Because the file is empty, any bubble size can only come from
        // these numbers.
        LocalMedia photo = new LocalMedia();
        File file = new File(chat.getCacheDir(), name);
        file.createNewFile();
        photo.setPath(file.getPath());
        photo.setWidth(width);
        photo.setHeight(height);
        return photo;
    }

    @Test
    public void sendsPickedImagesThatOpenInThePhotoViewer() throws Exception {
        ChatActivity chat = openChatWith(2, "书友小王");
        chat.binding.ivMore.performClick();
        // The more button only starts the picker. The test then plays the picker's part by calling
        // the static result listener with a wide 1080×540 pick and a tall 540×1080 pick.
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(Arrays.asList(
                picked(chat, "wide.jpg", 1080, 540), picked(chat, "tall.jpg", 540, 1080)));
        idleFor(100);

        // Both picks are sent in order, so position 0 holds the tall image.
        EMMessage sent = chat.viewModel.messages.get(0);
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        View image = row(chat, 0).findViewById(R.id.iv_chat_image);
        // The bubble keeps the picture's shape: for the tall 540×1080 pick the height is twice the
        // width.
        assertEquals(2 * image.getLayoutParams().width, image.getLayoutParams().height);

        image.performClick();
        // The viewer gets both images together with the tapped one's index. The tall image is
        // second, so the position is 1 and the title is "2/2".
        Intent viewer = nextStarted(chat);
        assertEquals(2, ((List<PhotoModel>) viewer.getSerializableExtra("intent_data")).size());
        assertEquals(1, viewer.getIntExtra("position", -1));
        PhotoDetailsActivity photos = launch(PhotoDetailsActivity.class, viewer);
        assertEquals("2/2", photos.binding.titleText.getText().toString());
        assertEquals(1, photos.binding.banner.getCurrentItem());
    }

    /** Holds the record button while the recorder's clock ticks for that many seconds. */
    private static void hold(ChatActivity chat, TestScheduler clock, int seconds) {
        View button = chat.binding.ivVoiceRecord;
        // Down and up are sent at the same point, and the scheduler is advanced only while the
        // button is down, so the recording clock moves by exactly the given seconds.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idleFor(100);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(100);
    }

    @Test
    public void recordsAVoiceClipAndPlaysIt() {
        ChatActivity chat = openChatWith(2, "书友小王");
        TestScheduler clock = testClock();
        // The permission is granted before the voice button is used, so recording can start.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.binding.ivVoice.performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, chat.binding.ivVoiceRecord.getVisibility());

        hold(chat, clock, 1); // ticks at 0 s and 1 s: a clip of 2 s is too short
        assertEquals(1, chat.viewModel.messages.size());
        // Four seconds gives ticks at 0, 1, 2, 3 and 4 s, which is a 5-second clip. That is long
        // enough to send, and it shows as 5".
        hold(chat, clock, 4);
        EMMessage clip = chat.viewModel.messages.get(0);
        assertEquals(EMMessage.Type.VOICE, clip.getType());
        View row = row(chat, 0);
        assertEquals("5\"", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());

        String path = ((EMVoiceMessageBody) clip.getBody()).getLocalUri().getPath();
        // The shadow player knows no file until it is told about it. This gives the clip a length
        // of 5000 ms, so playback ends within the 5500 ms idle below and the play animation stops
        // with it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        row.findViewById(R.id.rl_audio).performClick();
        idleFor(100);
        AnimationDrawable playing = (AnimationDrawable) row.findViewById(R.id.iv_chat_audio).getBackground();
        assertTrue(playing.isRunning());
        idleFor(5500);
        assertFalse(playing.isRunning());
    }

    @Test
    public void recallsWithinTwoMinutesAndDeletes() {
        ChatActivity chat = openChatWith(2, "书友小王");
        send(chat, "发错了");
        // A long press on the text opens the action sheet, and recall is offered for a message
        // sent from this side just now.
        row(chat, 0).findViewById(R.id.tv_message).performLongClick();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_recall).getVisibility());
        sheet.findViewById(R.id.tv_recall).performClick();
        idleFor(100);
        assertEquals("你撤回了一条消息", ((TextView) row(chat, 0).findViewById(R.id.tv_tip)).getText().toString());

        send(chat, "两分钟前");
        row(chat, 0).findViewById(R.id.tv_message).performLongClick();
        sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // the sheet stays open until the server clock reads 121 s after the message was sent
        DateUtils.serverTimeSeconds = chat.viewModel.messages.get(0).getMsgTime() / 1000 + 121;
        // 121 s is one second past the 120-second limit, so the tap is refused with a toast and
        // the message stays as text.
        sheet.findViewById(R.id.tv_recall).performClick();
        idleFor(100);
        assertEquals("超过2分钟的消息不能撤回", ShadowToast.getTextOfLatestToast());
        assertEquals("两分钟前", ((TextView) row(chat, 0).findViewById(R.id.tv_message)).getText().toString());

        // Rows now run newest first: 0 is the second send, 1 is the recall tip and 2 is the peer's
        // greeting.
        row(chat, 2).findViewById(R.id.tv_message).performLongClick(); // the peer's message
        sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // Recall is hidden for the peer's message. Delete removes it from both the view model and
        // the stored conversation, which leaves the tip and the second send.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_recall).getVisibility());
        sheet.findViewById(R.id.tv_delete).performClick();
        idleFor(100);
        assertEquals("两分钟前", ((EMTextMessageBody) chat.viewModel.messages.get(0).getBody()).getMessage());
        assertEquals(2, chat.viewModel.messages.size());
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("jzzj_2").getAllMessages().size());
    }

    @Test
    public void failedMessageCanBeResent() {
        ChatActivity chat = openChatWith(2, "书友小王");
        // With the client logged out, the next send ends with status FAIL and the failure icon
        // shown.
        EMClient.getInstance().logout(true); // the chat connection is lost
        send(chat, "在吗");
        assertEquals(EMMessage.Status.FAIL, chat.viewModel.messages.get(0).status());
        View failed = row(chat, 0).findViewById(R.id.iv_chat_send_fail);
        assertEquals(View.VISIBLE, failed.getVisibility());

        // The callbacks are left empty, and the test relies on the state after the 100 ms idle
        // below instead.
        EMClient.getInstance().login(MessageUtils.toUserName(1), "x", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
        });
        // Tapping the failure icon opens a dialog whose resend entry sends the same message again.
        // The resend must succeed and hide the icon.
        failed.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_resend).performClick();
        idleFor(100);
        assertEquals(EMMessage.Status.SUCCESS, chat.viewModel.messages.get(0).status());
        assertEquals(View.GONE, row(chat, 0).findViewById(R.id.iv_chat_send_fail).getVisibility());
    }

    @Test
    public void serviceChatNeedsNoLookup() {
        // Member 5 opens with its nickname but without a member lookup, so no api/member/find call
        // is recorded and the follow button stays hidden.
        ChatActivity chat = openChatWith(5, "在线客服");
        assertEquals("在线客服", chat.viewModel.nickname.get());
        assertEquals(View.GONE, chat.binding.tvFollow.getVisibility());
        assertFalse(backend.calls().toString().contains("api/member/find"));
        send(chat, "你好");
        assertEquals("jzzj_5", chat.viewModel.messages.get(0).getTo());
    }

    @Test
    public void unknownPeerIsToldAndNothingIsSent() {
        startApp();
        // The message is saved as sent from this side to member 99 with an empty from_member
        // object, so the stored message carries no profile for the peer.
        EMMessage old = EMMessage.createTxtSendMessage("还在吗", MessageUtils.toUserName(99));
        old.setAttribute("from_member", "{}");
        EMClient.getInstance().chatManager().saveMessage(old);
        openMessagesTab();
        waitFor(() -> tab.viewModel.observableList.size() == 1);
        rows(tab.binding.recyclerView).get(0).findViewById(R.id.rl_item).performClick();
        ChatActivity chat = openNext(main, ChatActivity.class);
        // The screen reports that the user does not exist, and sending is then blocked: the count
        // stays at 1 and the typed text is kept in the input.
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        send(chat, "你好");
        assertEquals(1, chat.viewModel.messages.size());
        assertEquals("你好", chat.binding.etMsg.getText().toString());
    }
}
