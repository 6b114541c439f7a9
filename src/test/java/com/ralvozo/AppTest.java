package com.ralvozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.utils.MessageUtils;
import com.hyphenate.chat.EMMessage;
import com.ralvozo.datamgr.MemberManager;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.db.DbManager;
import com.ralvozo.db.MemberBeanDao;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import stubbackend.StubBackend;

/**
 * Base of the app's Robolectric tests: one stand-in backend for the test JVM, which the app reaches through the
 * api.base.url setting, and a clean slate of the app's singletons (database, member listeners, message bus) before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend = startBackend();
    private static int port;

    private static StubBackend startBackend() {
        try {
            StubBackend started = StubBackend.start(0);
            port = java.net.URI.create(started.baseUrl()).getPort();
            System.setProperty("api.base.url", started.baseUrl());
            return started;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops the backend for the body, then starts it again, freshly seeded, on the same port. */
    protected static void withBackendDown(Runnable body) throws Exception {
        backend.stop();
        try {
            body.run();
        } finally {
            backend = StubBackend.start(port);
        }
    }

    @Before
    public void resetAppSingletons() throws Exception {
        setStatic(DbManager.class, "instance", null);
        setStatic(MemberManager.class, "instance", null);
        Field registrations = Messenger.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(Messenger.getDefault())).clear();
        // The picker ignores a second open within 800 ms of its clock, which Robolectric restarts for each test.
        setStatic(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** A text from this member to member 1, with the members' extras that the peer's app sets. */
    protected static EMMessage fromPeer(int peer, String nickname, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, MessageUtils.toUserName(1));
        message.setFrom(MessageUtils.toUserName(peer));
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setAttribute("from_member", "{\"id\":" + peer + ",\"nickname\":\"" + nickname + "\"}");
        message.setAttribute("to_member", "{\"id\":1}");
        return message;
    }

    /** Puts Rx timers (countdowns, the recorder's clock) on a clock that the test advances; {@link #realClock} undoes it. */
    protected static TestScheduler testClock() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return clock;
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper and its clock, letting background work (the HTTP calls) finish, until the condition
     *  holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Logs in as the member with this phone on the backend, as the app's login stores it. */
    protected static void loginAs(String phone) {
        SPUtils.getInstance().put("access-token", backend.tokenFor(phone));
        SPUtils.getInstance().put("member_id", backend.member(phone).get("id").getAsLong());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the app started, as an intent, or waits until there is one. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static Duration seconds(long s) {
        return Duration.ofSeconds(s);
    }

    /** The member the app saved in its database under this id, or null. */
    protected static MemberBean savedMember(long id) {
        return DbManager.getInstance().getReadDaoSession().getMemberBeanDao().queryBuilder()
                .where(MemberBeanDao.Properties.Id.eq(id)).unique();
    }

    /** The first view in this tree whose text is exactly this text, or null. */
    protected static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view that {@link View#findViewsWithText} finds for this text and these flags. */
    protected static View byText(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        return found.get(0);
    }

    /** The texts a user sees in this view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
