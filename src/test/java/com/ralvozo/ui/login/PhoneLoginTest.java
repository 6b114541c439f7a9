/*
 * Robolectric tests of phone login. One test goes from the welcome screen, through the agreement
 * check and phone entry, to the code screen; the right code stores the member id and token and
 * opens the main screen. Others cover a wrong code, an existing member, the resend countdown
 * driven by an RxJava TestScheduler, and a code screen opened without a phone number. Views are
 * found by text or hint through viewStartingWith.
 */
package com.ralvozo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvozo.AppTest;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.ui.main.MainActivity;
import com.ralvozo.ui.welcome.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import me.goldze.mvvmhabit.utils.SPUtils;

public class PhoneLoginTest extends AppTest {
    private static final String PHONE = "13900139000";

    @Before
    public void consentGiven() {
        // Set before every test, so each one starts with this preference true.
        SPUtils.getInstance().put("2.0.8PermissShow", true);
    }

    @Test
    public void welcomeLoginAndCodeLogTheNewMemberIn() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        View phoneLogin = viewStartingWith(welcome.getWindow().getDecorView(), "手机号登录");
        phoneLogin.performClick();
        // Until the agreement box is ticked, the tap only shows a toast and starts nothing.
        assertEquals("请阅读并同意《用户协议》和《隐私协议》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        welcome.binding.agreementCheckBox.performClick();
        phoneLogin.performClick();
        LoginActivity login = launch(LoginActivity.class, nextStarted(welcome));
        View root = login.getWindow().getDecorView();
        EditText phoneEdit = (EditText) viewStartingWith(root, "请输入手机号");
        Button getCode = (Button) viewStartingWith(root, "获取验证码");
        assertFalse(getCode.isEnabled());
        // Seven digits leave the button disabled; the full eleven-digit number enables it once a
        // frame has run.
        phoneEdit.setText("1390013");
        idleFor(20);
        assertFalse(getCode.isEnabled());
        phoneEdit.setText(PHONE);
        idleFor(20);
        assertTrue(getCode.isEnabled());
        getCode.performClick();

        Intent codeScreen = nextStarted(login);
        assertEquals(PHONE, codeScreen.getStringExtra("phone"));
        GetVerCodeActivity verCode = launch(GetVerCodeActivity.class, codeScreen);
        // Both conditions are required: the send toast, and the button text changed to the
        // countdown form.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())
                && viewStartingWith(verCode.getWindow().getDecorView(), "获取验证码（") != null); // the countdown's first tick
        assertFalse(viewStartingWith(verCode.getWindow().getDecorView(), "获取验证码（").isEnabled());

        // Typing the code the backend recorded logs in with no further click.
        verCode.binding.codeEdit.setText(backend.lastSmsCode(PHONE));
        Intent main = nextStarted(verCode);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The id the backend gave the new member must be the one stored locally.
        long id = backend.member(PHONE).get("id").getAsLong();
        assertEquals(id, SPUtils.getInstance().getLong("member_id"));
        assertTrue(backend.calls().contains("api/member/info {}"));
        assertFalse(SPUtils.getInstance().getString("access-token").isEmpty());
        waitFor(() -> savedMember(id) != null);
        MemberBean saved = savedMember(id);
        assertEquals(PHONE, saved.getPhone());
        assertTrue(verCode.isFinishing() && login.isFinishing() && welcome.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndTheRightOneLogsTheExistingMemberIn() {
        String phone = "13800138000";
        GetVerCodeActivity verCode = launch(GetVerCodeActivity.class, new Intent().putExtra("phone", phone));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())); // an earlier test may have sent one too
        String code = backend.lastSmsCode(phone);

        // Always differs from the real code: "1111" when the real one is "0000", otherwise "0000".
        verCode.binding.codeEdit.setText("0000".equals(code) ? "1111" : "0000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verCode.isFinishing());
        assertNull(shadowOf(verCode).getNextStartedActivity());
        // A failed code leaves the stored token empty.
        assertTrue(SPUtils.getInstance().getString("access-token").isEmpty());

        verCode.binding.codeEdit.setText(code);
        nextStarted(verCode);
        // The existing member is id 1 on the backend.
        assertEquals(1L, SPUtils.getInstance().getLong("member_id"));
    }

    @Test
    public void countdownEndsAndTheButtonAsksForANewCode() {
        // Time on this scheduler moves only when the test advances it.
        TestScheduler clock = testClock();
        GetVerCodeActivity verCode = launch(GetVerCodeActivity.class, new Intent().putExtra("phone", PHONE));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // triggerActions runs work already due at the current time, which shows the 60 s label.
        clock.triggerActions();
        idleFor(20);
        TextView resend = (TextView) viewStartingWith(verCode.getWindow().getDecorView(), "获取验证码（60s）");
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idleFor(20);
        assertEquals("获取验证码（59s）", resend.getText().toString());
        assertFalse(resend.isEnabled());

        // 1 s plus 59 s makes the full 60 s, after which the label returns to plain text and the
        // button is enabled again.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idleFor(20);
        assertEquals("获取验证码", resend.getText().toString());
        assertTrue(resend.isEnabled());
        // The count is taken before the click, so only the resend can raise it by one.
        long sent = backend.calls().stream().filter(c -> c.startsWith("api/login/getVcode")).count();
        resend.performClick();
        waitFor(() -> backend.calls().stream().filter(c -> c.startsWith("api/login/getVcode")).count() == sent + 1);
    }

    @Test
    public void noPhoneClosesTheCodeScreen() {
        // A null intent carries no phone extra, so the screen shows an error toast and finishes.
        GetVerCodeActivity verCode = launch(GetVerCodeActivity.class, null);
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());
        assertTrue(verCode.isFinishing());
    }

    /** The first view whose text starts with {@code text} or whose hint is {@code text}. */
    private static View viewStartingWith(View view, String text) {
        // Depth-first search in child order. A null hint becomes "null" through String.valueOf, so
        // it can only match the text "null"; returns null when nothing matches.
        if (view instanceof TextView && (((TextView) view).getText().toString().startsWith(text)
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewStartingWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
