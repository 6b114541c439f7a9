/*
 * Robolectric tests of the main screen, checked through its views, the intents it starts and the
 * calls the test backend records. Each test logs a member in with loggedIn, then gets
 * MainActivity's intent from the splash with launchToMain, or uses openMain, which does both
 * steps. The order matters because the splash routes to MainActivity only once the consent flag
 * and a member are stored. The tests then drive the tab bar, the messages tab, the back dialog,
 * session work at launch, the notification prompt and the dark-theme restart. shown reads which
 * tab is visible, and runFor waits a fixed time when the expected result is that nothing changes.
 */
package com.ralvozo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.utils.UserManager;
import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.binding.FragmentMessageBinding;
import com.ralvozo.binding.ItemChatroomBinding;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.db.DbManager;
import com.ralvozo.ui.chat.ChatActivity;
import com.ralvozo.ui.comment.CommentListActivity;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.main.content.ContentFragment;
import com.ralvozo.ui.main.curriculum.CurriculumFragment;
import com.ralvozo.ui.main.message.MessageFragment;
import com.ralvozo.ui.main.user.MainUserFragment;
import com.ralvozo.ui.notification.SysNotificationActivity;
import com.ralvozo.ui.setting.SettingActivity;
import com.ralvozo.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class MainActivityTest extends AppTest {

    /** Member 1 logged in as the app's login leaves it: token and member_id stored, the member in the database. */
    static void loggedIn() {
        // Uses the phone that deviceToken and the chat login checks later read back from the
        // backend.
        loggedIn("13800138000");
    }

    static void loggedIn(String phone) {
        // Stores the consent flag under this key before logging in, so the splash run by
        // launchToMain takes the consented path.
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        loginAs(phone);
        // Fetches the member into the database, then waits for exactly one stored member row,
        // which is what the splash checks before it routes on.
        UserManager.updateUserInfo();
        waitFor(() -> DbManager.getInstance().getReadDaoSession().getMemberBeanDao().count() == 1);
    }

    /** Splash, with consent and a member stored, routes to MainActivity. */
    static Intent launchToMain() {
        ZZZJApp.getInstance().onCreate(); // the next process start, with consent stored
        SplashActivity splash = launch(SplashActivity.class, null);
        // The splash's started intent is asserted here, so a test whose login or consent is
        // missing fails at this point instead of later on MainActivity.
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static ActivityController<MainActivity> openMain() {
        // Building from the splash's intent gives MainActivity the same extras a real launch
        // passes; setup() runs it through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, launchToMain()).setup();
    }

    /** Runs the main looper for this much real time, letting background calls answer. */
    private static void runFor(long ms) {
        // For example, runFor(1500) stays false until the clock passes now + 1500 ms, so waitFor
        // keeps running the looper for that whole time.
        long until = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static String deviceToken() {
        JsonElement token = backend.member("13800138000").get("device_token");
        // Maps both an absent field and a JSON null to null, so the string comparisons in the
        // waits below never throw.
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.viewModel.fragments) {
            if (!f.isHidden()) {
                // Fails as soon as a second tab is visible, so the result is the only visible tab,
                // or null when none is.
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void loggedInLaunchOpensTheFourTabs() {
        loggedIn();
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        // Listed in adapter order, so index i is the fragment at position i of
        // viewModel.fragments.
        List<Class<?>> tabs = Arrays.asList(ContentFragment.class, CurriculumFragment.class, MessageFragment.class, MainUserFragment.class);
        assertEquals(4, main.viewModel.fragments.size());
        assertTrue(main.viewModel.fragments.stream().allMatch(Fragment::isAdded));
        assertEquals(ContentFragment.class, shown(main));

        // Each view's index is the tab it selects: clicking tabViews[i] must show tabs.get(i).
        View[] tabViews = {main.binding.tabCourse, main.binding.tabHome, main.binding.contentContainer, main.binding.tabBar};
        // The order leaves the first tab, which is shown at launch, for last, so every click
        // changes the visible fragment.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabViews[i].performClick();
            // Runs pending main-looper work so the fragment show/hide transaction is committed
            // before it is checked.
            idleFor(0);
            assertEquals(tabs.get(i), shown(main));
        }

        for (int i : new int[]{3, 1, 2, 0}) { // an intent_data of 0-3 selects that tab
            // newIntent delivers the intent to the running activity; for example, intent_data 3
            // must show MainUserFragment.
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("intent_data", i));
            idleFor(0);
            assertEquals(tabs.get(i), shown(main));
        }

        controller.recreate(); // the restored tabs are reused, not added again, and the first is shown
        main = controller.get();
        // Counts only the four tab classes, so if recreation added fresh tabs beside the restored
        // ones this would be 8.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> tabs.contains(f.getClass())).count());
        assertEquals(ContentFragment.class, shown(main));
    }

    @Test
    public void messagesTabShowsUnreadCountsAndChatsAndOpensThem() {
        loggedIn();
        Intent toMain = launchToMain();
        // Saved before MainActivity is built, so the conversation list finds the message on its
        // first load.
        EMClient.getInstance().chatManager().saveMessage(fromPeer(5, "在线客服", "老师好"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = controller.get();

        main.binding.contentContainer.performClick();
        // Position 2 of the tab order is the messages tab.
        FragmentMessageBinding tab = ((MessageFragment) main.viewModel.fragments.get(2)).binding;
        // Counts and conversations load in the background, so this waits for both the badge and
        // the single row before reading them.
        waitFor(() -> tab.tvCount.getVisibility() == View.VISIBLE && tab.recyclerView.getChildCount() == 1);
        assertEquals("5", tab.tvCount.getText().toString()); // system notices 1, 2, 3, 7, 8 unread
        assertEquals("1", tab.tvTitle.getText().toString()); // article reply
        assertEquals("1", tab.tvSubtitle.getText().toString()); // course reply
        assertEquals("1", tab.tvTime.getText().toString()); // feedback reply
        assertEquals(View.GONE, tab.rootLayout.getVisibility()); // notifications are on: no tip
        View row = tab.recyclerView.getChildAt(0);
        assertEquals("在线客服", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("老师好", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, main.binding.tabTitle.getVisibility());
        assertEquals("9", main.binding.tabTitle.getText().toString()); // 8 notices + 1 chat message

        tab.ivStatus.performClick();
        // Each click is checked right after it, because nextStarted returns the started intents
        // one at a time in order.
        assertEquals(SysNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.ivIcon.performClick();
        Intent replies = nextStarted(main);
        assertEquals(CommentListActivity.class.getName(), replies.getComponent().getClassName());
        // The two reply entries open the same list, told apart by intent_data: 1 from this entry
        // and 2 from the next.
        assertEquals(1, replies.getIntExtra("intent_data", 0));
        tab.ivArrow.performClick();
        assertEquals(2, nextStarted(main).getIntExtra("intent_data", 0));
        tab.ivBadge.performClick();
        assertEquals(FeedBackDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.tvContent.performClick(); // 全部已读: the chat message is read, the badge keeps the 8 notices
        idleFor(0);
        assertEquals("8", main.binding.tabTitle.getText().toString());

        EMClient.getInstance().chatManager().receive(fromPeer(5, "在线客服", "还在吗")); // arrives while the tab is shown
        idleFor(0);
        // Back to 9: the 8 notices plus the one new unread chat message.
        assertEquals("9", main.binding.tabTitle.getText().toString());
        assertEquals("1", unreadOf(tab.recyclerView.getChildAt(0)).getText().toString());
        tab.recyclerView.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation id is "jzzj_" plus the peer id 5 given to fromPeer, the same prefix the
        // chat login uses for member 1.
        assertEquals("jzzj_5", chat.getStringExtra("intent_data"));
        controller.pause().resume(); // back from the chat
        idleFor(0);
        // After the round-trip the chat counts as read: the total falls back to the 8 notices and
        // the row's unread badge is hidden.
        assertEquals("8", main.binding.tabTitle.getText().toString());
        assertEquals(View.GONE, unreadOf(tab.recyclerView.getChildAt(0)).getVisibility());
    }

    private static TextView unreadOf(View conversationRow) {
        // Reads the binding attached to the row view; its text field is the row's unread count.
        return ((ItemChatroomBinding) DataBindingUtil.getBinding(conversationRow)).text;
    }

    @Test
    public void nothingUnreadShowsNoBadgesAndADeletedChatLeavesTheList() {
        loggedIn("13900000001"); // a new member: no notices
        Intent toMain = launchToMain();
        // The only unread item for this member, so the wait below expects the tab-bar badge to
        // read 1.
        EMClient.getInstance().chatManager().saveMessage(fromPeer(5, "在线客服", "在吗"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.binding.contentContainer.performClick();
        FragmentMessageBinding tab = ((MessageFragment) main.viewModel.fragments.get(2)).binding;
        waitFor(() -> tab.recyclerView.getChildCount() == 1 && "1".equals(main.binding.tabTitle.getText().toString()));
        for (View badge : new View[]{tab.tvCount, tab.tvTitle, tab.tvSubtitle, tab.tvTime}) {
            assertEquals(View.GONE, badge.getVisibility());
        }

        tab.recyclerView.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        idleFor(0);
        // Deleting removes the row, the conversation in the chat client, and the tab-bar badge,
        // since nothing unread is left.
        assertEquals(0, tab.recyclerView.getChildCount());
        assertEquals(null, EMClient.getInstance().chatManager().getConversation("jzzj_5"));
        assertEquals(View.GONE, main.binding.tabTitle.getVisibility());
    }

    @Test
    public void backendDownStillOpensMainAndKeepsTheUploadToken() throws Exception {
        loggedIn();
        Intent toMain = launchToMain();
        // Preset so the assertion inside the block can show that failed calls leave the stored
        // upload token alone.
        ApiConfig.token = "earlier-token";
        withBackendDown(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            main.binding.contentContainer.performClick();
            // A fixed wait instead of a condition, because the expected outcome is that nothing
            // changes while calls fail.
            runFor(1500);
            assertEquals("earlier-token", ApiConfig.token);
            assertEquals(View.GONE, main.binding.tabTitle.getVisibility());
            assertFalse(main.isFinishing());
        });
    }

    @Test
    public void sessionWorkLogsInToChatKeepsTheUploadTokenSendsTheDeviceTokenAndPingsTheImageHost() {
        loggedIn();
        Intent toMain = launchToMain();
        // Cleared so the wait below passes only once the session work has fetched a new token.
        ApiConfig.token = null;
        // Set to an unused host so the later wait proves it was replaced by the value from the
        // backend's config.
        ApiConfig.setImageUrl("http://image-host.invalid/");
        Robolectric.buildActivity(MainActivity.class, toMain).setup();

        waitFor(() -> "jzzj_1".equals(EMClient.getInstance().getCurrentUser()));
        waitFor(() -> ApiConfig.token != null);
        String pushToken = SPUtils.getInstance().getString("device_token"); // the push service's, stored at launch
        assertFalse(pushToken.isEmpty());
        waitFor(() -> pushToken.equals(deviceToken()));
        waitFor(() -> backend.baseUrl().equals(ApiConfig.getImageUrl())); // the config's one host_images entry

        // A new push token sent on the "bind_device_token" channel must be uploaded again while
        // MainActivity is alive.
        Messenger.getDefault().send("dt-new", "bind_device_token");
        waitFor(() -> "dt-new".equals(deviceToken()));
    }

    private static long upgradeChecks() {
        // Counts recorded calls by path prefix; tests take a count before launch and compare, so
        // earlier calls in the JVM do not matter.
        return backend.calls().stream().filter(c -> c.startsWith("api/upgrade/get")).count();
    }

    @Test
    public void notificationsOffAsksToOpenTheSettingsThenChecksForUpdates() {
        loggedIn();
        Intent toMain = launchToMain();
        // Turned off before the activity is built, so the check made at launch sees notifications
        // disabled.
        shadowOf((NotificationManager) ZZZJApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        long checks = upgradeChecks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.please_open_notify_permission), shadowOf(ask).getMessage().toString());
        runFor(1000);
        // Nothing for a full second: the update check waits until the notification question is
        // answered.
        assertEquals(checks, upgradeChecks()); // no update check while the question is open
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(main).getAction());
        // Answering starts the settings screen and then exactly one update check.
        waitFor(() -> upgradeChecks() == checks + 1);

        main.binding.contentContainer.performClick(); // the messages tab shows the tip, whose button opens the settings too
        FragmentMessageBinding tab = ((MessageFragment) main.viewModel.fragments.get(2)).binding;
        assertEquals(View.VISIBLE, tab.rootLayout.getVisibility());
        tab.superTextView.performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void backAsksBeforeClosing() {
        loggedIn();
        MainActivity main = openMain().get();
        // A single ACTION_DOWN event is reused for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.dispatchKeyEvent(back);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        // The negative button must close the dialog and leave the activity running.
        assertFalse(ask.isShowing() || main.isFinishing());

        main.dispatchKeyEvent(back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void darkThemeSwitchRestartsMainWithTheDarkStatusBar() {
        loggedIn();
        MainActivity main = openMain().get();
        assertEquals(Color.WHITE, main.getWindow().getStatusBarColor());

        SettingActivity settings = launch(SettingActivity.class, null);
        settings.binding.switchDark.performClick();

        Intent restart = nextStarted(main);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two, which clear the old task; that is why both the main
        // and settings screens are finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(main.isFinishing() && settings.isFinishing());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Built from the restart intent, the new main screen uses the dark status-bar colour
        // instead of white.
        assertEquals(Color.parseColor("#22305B"), restarted.getWindow().getStatusBarColor());
    }
}
