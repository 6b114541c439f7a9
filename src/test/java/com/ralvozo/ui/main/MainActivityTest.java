package com.ralvozo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.utils.UserManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ralvozo.binding.FragmentMessageBinding;
import com.ralvozo.ui.chat.ChatActivity;
import com.ralvozo.ui.comment.CommentListActivity;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.notification.SysNotificationActivity;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.db.DbManager;
import com.ralvozo.ui.main.content.ContentFragment;
import com.ralvozo.ui.main.curriculum.CurriculumFragment;
import com.ralvozo.ui.main.message.MessageFragment;
import com.ralvozo.ui.main.user.MainUserFragment;
import com.ralvozo.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class MainActivityTest extends AppTest {

    /** Member 1 logged in as the app's login leaves it: token and member_id stored, the member in the database. */
    static void loggedIn() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        loginAs("13800138000");
        UserManager.updateUserInfo();
        waitFor(() -> DbManager.getInstance().getReadDaoSession().getMemberBeanDao().count() == 1);
    }

    /** Splash, with consent and a member stored, routes to MainActivity. */
    static Intent launchToMain() {
        ZZZJApp.getInstance().onCreate(); // the next process start, with consent stored
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static ActivityController<MainActivity> openMain() {
        return Robolectric.buildActivity(MainActivity.class, launchToMain()).setup();
    }

    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.viewModel.fragments) {
            if (!f.isHidden()) {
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
        assertEquals(4, main.viewModel.fragments.size());
        assertTrue(main.viewModel.fragments.stream().allMatch(Fragment::isAdded));
        assertEquals(ContentFragment.class, shown(main));

        main.binding.tabHome.performClick();
        idleFor(0);
        assertEquals(CurriculumFragment.class, shown(main));
        main.binding.contentContainer.performClick();
        idleFor(0);
        assertEquals(MessageFragment.class, shown(main));
        main.binding.tabBar.performClick();
        idleFor(0);
        assertEquals(MainUserFragment.class, shown(main));
        main.binding.tabCourse.performClick();
        idleFor(0);
        assertEquals(ContentFragment.class, shown(main));

        Class<?>[] tabs = {ContentFragment.class, CurriculumFragment.class, MessageFragment.class, MainUserFragment.class};
        for (int i : new int[]{3, 1, 2, 0}) {
            controller.newIntent(new Intent(main, MainActivity.class).putExtra("intent_data", i));
            idleFor(0);
            assertEquals(tabs[i], shown(main));
        }
    }

    @Test
    public void messagesTabShowsUnreadCountsAndChatsAndOpensThem() {
        loggedIn();
        Intent toMain = launchToMain();
        EMMessage peer = EMMessage.createTxtSendMessage("老师好", "jzzj_1");
        peer.setFrom("jzzj_5");
        peer.setDirection(EMMessage.Direct.RECEIVE);
        peer.setAttribute("from_member", "{\"id\":5,\"nickname\":\"在线客服\"}");
        EMClient.getInstance().chatManager().saveMessage(peer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        main.binding.contentContainer.performClick();
        FragmentMessageBinding tab = ((MessageFragment) main.viewModel.fragments.get(2)).binding;
        waitFor(() -> tab.tvCount.getVisibility() == View.VISIBLE && tab.recyclerView.getChildCount() == 1);
        assertEquals("5", tab.tvCount.getText().toString()); // system notices 1, 2, 3, 7, 8 unread
        assertEquals("1", tab.tvTitle.getText().toString()); // article reply
        assertEquals("1", tab.tvSubtitle.getText().toString()); // course reply
        assertEquals("1", tab.tvTime.getText().toString()); // feedback reply
        View row = tab.recyclerView.getChildAt(0);
        assertEquals("在线客服", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("老师好", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, main.binding.tabTitle.getVisibility());
        assertEquals("9", main.binding.tabTitle.getText().toString()); // 8 notices + 1 chat message

        tab.ivStatus.performClick();
        assertEquals(SysNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.ivIcon.performClick();
        Intent replies = nextStarted(main);
        assertEquals(CommentListActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals(1, replies.getIntExtra("intent_data", 0));
        tab.ivArrow.performClick();
        assertEquals(2, nextStarted(main).getIntExtra("intent_data", 0));
        tab.ivBadge.performClick();
        assertEquals(FeedBackDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        row.findViewById(R.id.rl_item).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("jzzj_5", chat.getStringExtra("intent_data"));

        tab.tvContent.performClick(); // 全部已读: the chat message is read, the badge keeps the 8 notices
        idleFor(0);
        assertEquals("8", main.binding.tabTitle.getText().toString());
    }
}
