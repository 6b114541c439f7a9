/*
 * Checks WeChat sign-in from WelcomeActivity through the UMShareAPI test identity. With an
 * identity set, the tap sends a login to the backend, opens MainActivity and stores the member.
 * With none, the error toast appears and no login request is sent. clearIdentity resets the static
 * identity after each test so it can't leak into the next one.
 */
package com.ralvozo.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvozo.AppTest;
import com.ralvozo.ui.main.MainActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

public class WeixinLoginTest extends AppTest {

    @Before
    public void consentGiven() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
    }

    @After
    public void clearIdentity() {
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void weixinIdentityLogsInAndOpensMain() {
        // The identity fields reach the request renamed: unionid as openid, name as nickname,
        // profile_image_url as avatar, and gender 男 as sex=1.
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, Map.of("unionid", "wx-union-7", "name", "微信书友",
                "profile_image_url", "http://img.example/a.png", "gender", "男"));
        WelcomeActivity welcome = tapWeixinAfterAgreeing();

        Intent main = nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // get() throws if no login call was recorded, which fails the test there.
        String call = backend.calls().stream().filter(c -> c.startsWith("api/login/weixin")).findFirst().get();
        // The call text is the failure message, so a mismatch shows the full request.
        assertTrue(call, call.contains("openid=wx-union-7") && call.contains("nickname=微信书友")
                && call.contains("avatar=http://img.example/a.png") && call.contains("sex=1"));
        long id = SPUtils.getInstance().getLong("member_id");
        // The member record can be saved after member_id is stored, so this polls before reading
        // it.
        waitFor(() -> savedMember(id) != null);
        assertEquals("微信书友", savedMember(id).getNickname());
    }

    @Test
    public void signInErrorShowsTheMessageAndStays() {
        // No identity is set here, so the sign-in fails and the toast carries that error.
        WelcomeActivity welcome = tapWeixinAfterAgreeing();
        waitFor(() -> "登陆错误2未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(backend.calls().stream().noneMatch(c -> c.startsWith("api/login/weixin")));
    }

    private static WelcomeActivity tapWeixinAfterAgreeing() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        // performClick toggles the box, so this checks it only because it starts unchecked. The
        // WeChat button is then tapped with the agreement accepted.
        welcome.binding.agreementCheckBox.performClick();
        // Finds the button by its visible label anywhere in the window.
        viewWithText(welcome.getWindow().getDecorView(), "微信登录").performClick();
        return welcome;
    }
}
