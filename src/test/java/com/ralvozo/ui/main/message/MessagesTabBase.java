package com.ralvozo.ui.main.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.UserManager;
import com.hyphenate.chat.EMClient;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.db.DbManager;
import com.ralvozo.ui.main.MainActivity;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Base of the message-centre tests: the app started with consent given (which sets up the chat client), member 1
 * logged in as the login stores it, and MainActivity switched to the messages tab.
 */
public abstract class MessagesTabBase extends AppTest {
    protected static final String PHONE = "13800138000";
    protected MainActivity main;
    protected MessageFragment tab;
    private boolean started;

    /** The backend serves every test of the JVM: these tests start from its seed. */
    @Before
    public void seededBackend() throws Exception {
        withBackendDown(() -> { });
    }

    /** A later start of the app, consent given: the application sets up, the splash starts the SDKs. */
    protected void startApp() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        ZZZJApp.getInstance().onCreate();
        ZZZJApp.getInstance().initUm();
        ZZZJApp.getInstance().initEM();
        started = true;
    }

    protected MessageFragment openMessagesTab() {
        if (!started) {
            startApp();
        }
        loginAs(PHONE);
        UserManager.updateUserInfo();
        waitFor(() -> DbManager.getInstance().getReadDaoSession().getMemberBeanDao().count() > 0);
        main = launch(MainActivity.class, null);
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        main.binding.contentContainer.performClick();
        tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName());
        return tab;
    }

    /** Asserts that the next activity started from {@code from} is {@code type} and opens it. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Whether a view under {@code root} shows this text. */
    protected static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The rows of a list, laid out on a tall screen so that every row is there. */
    protected static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }
}
