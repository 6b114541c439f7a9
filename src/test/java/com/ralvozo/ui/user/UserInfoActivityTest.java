/*
 * Tests the personal-info screen opened from the profile tab. It covers changing the avatar,
 * nickname, sex and birthday; the one-time birthday rule; changing or binding a phone with an SMS
 * code; and binding and unbinding WeChat. Each test uses its own member, and results are checked
 * on the backend member record as well as on screen. Several tests set ApiConfig.token to null and
 * wait for it to be set again before acting. Others then replace it with an expired value to make
 * an upload fail. WeChat sign-in is driven through UMShareAPI's test identity, which the @After
 * step clears.
 */
package com.ralvozo.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.NumberPicker;

import com.ralvozo.api.LoginApi;
import com.ralvozo.config.ApiConfig;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.ui.common.ResultActivity;
import com.ralvozo.ui.main.user.ProfileTabCase;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;

import me.goldze.mvvmhabit.utils.SPUtils;
import uni.UNI1E9A11C.R;

public class UserInfoActivityTest extends ProfileTabCase {

    @After
    public void noWeChatIdentity() {
        // Clearing the identity lets a later test see a device without WeChat, as
        // bindsAndUnbindsWeChat expects at its start.
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Logs in as the given phone first; the no-argument form relies on a token already being
     * stored.
     */
    private UserInfoActivity userInfo(String phone) {
        loginAs(phone);
        return userInfo();
    }

    /**
     * Returns only once the view model holds the member, so the bound views are filled in.
     */
    private UserInfoActivity userInfo() {
        tap(profileTab().getView(), "个人资料");
        UserInfoActivity info = open(main, UserInfoActivity.class);
        waitFor(() -> info.viewModel.member.get() != null);
        return info;
    }

    /**
     * The wheels are found by tag, so the picker dialog must tag them year, month and day.
     */
    private static void pickInWheel(AlertDialog picker, String wheel, int value) {
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag(wheel)).setValue(value);
    }

    @Test
    public void editsTheAvatarNicknameSexAndBirthday() throws Exception {
        ApiConfig.token = null;
        UserInfoActivity info = userInfo("13600000041");
        waitFor(() -> ApiConfig.token != null);
        assertEquals("学员0041", info.binding.nickTv.getText().toString());
        assertEquals("13600000041", info.binding.phoneTv.getText().toString());

        info.binding.headLayout.performClick();
        dialog().findViewById(R.id.ll_album).performClick();
        // The picked bytes upload while a progress dialog shows; the backend then stores an avatar
        // name ending in img_, digits and .png.
        pickImage(info, new byte[]{7, 7, 7});
        assertEquals("上传中...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        waitFor(() -> backend.member("13600000041").get("avatar").getAsString().matches(".*img_\\d+\\.png"));

        info.binding.nickLayout.performClick();
        NickNameActivity nick = open(info, NickNameActivity.class);
        assertEquals("学员0041", nick.binding.etNickName.getText().toString());
        assertTrue(nick.binding.saveBtn.isEnabled());
        // An empty nickname disables saving, and any text enables it again.
        typeInto(nick.binding.etNickName, "");
        assertFalse(nick.binding.saveBtn.isEnabled());
        typeInto(nick.binding.etNickName, "书童");
        assertTrue(nick.binding.saveBtn.isEnabled());
        nick.binding.saveBtn.performClick();
        // The nickname screen returns its result to the info screen, which then shows the new name
        // once the server has it.
        returnResult(nick, info);
        waitFor(() -> "书童".equals(backend.member("13600000041").get("nickname").getAsString()));
        waitFor(() -> "书童".contentEquals(info.binding.nickTv.getText()));

        info.binding.sexLayout.performClick();
        AlertDialog sex = dialog();
        // Choosing item index 1 stores sex 1 on the server and shows the male label.
        shadowOf(sex).clickOnItem(1);
        confirm(sex);
        waitFor(() -> backend.member("13600000041").get("sex").getAsInt() == 1);
        waitFor(() -> "男".contentEquals(info.binding.birthTv.getText()));

        info.binding.birthLayout.performClick();
        AlertDialog picker = dialog();
        // Wheel values 2000, 1 and 2 come out as 2000-01-02, with month and day padded to two
        // digits.
        pickInWheel(picker, "year", 2000);
        pickInWheel(picker, "month", 1);
        pickInWheel(picker, "day", 2);
        confirm(picker);
        // Confirming the date raises a second dialog warning that the birthday can be set only
        // once; confirming that one saves it.
        AlertDialog once = dialog();
        assertEquals("生日只能设置一次，请确认再提交", message(once));
        confirm(once);
        // toString on the JSON element keeps the string's quotes, hence the escaped quotes around
        // the date.
        waitFor(() -> "\"2000-01-02\"".equals(backend.member("13600000041").get("birthday").toString()));
        waitFor(() -> "2000-01-02".contentEquals(info.binding.headTipTv.getText()));
    }

    @Test
    public void aSetBirthdayCannotBeChangedAndAFailedUploadShowsUploadFailed() throws Exception {
        ApiConfig.token = null;
        UserInfoActivity info = userInfo("13800138000");
        waitFor(() -> ApiConfig.token != null); // the main screen's own fetch lands first; then the token expires
        String avatar = backend.member("13800138000").get("avatar").getAsString();
        info.binding.birthLayout.performClick();
        // This member already has a birthday, so after idling no picker has opened.
        idleFor(10);
        assertNull(dialog());

        ApiConfig.token = "expired";
        info.binding.headLayout.performClick();
        dialog().findViewById(R.id.ll_album).performClick();
        pickImage(info, new byte[]{1});
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed upload leaves the server's avatar as it was.
        assertEquals(avatar, backend.member("13800138000").get("avatar").getAsString());
    }

    @Test
    public void changesThePhoneWithTheTextedCode() {
        UserInfoActivity info = userInfo("13600000042");
        info.binding.phoneLayout.performClick();
        BindingPhonePreActivity pre = open(info, BindingPhonePreActivity.class);
        // The pre screen shows the current number; its save button leads to number entry, titled
        // for changing the number.
        assertEquals("你的手机号：13600000042", pre.binding.tvPhone.getText().toString());
        pre.binding.saveBtn.performClick();
        BindingPhoneActivity phone = open(pre, BindingPhoneActivity.class);
        assertNotNull(find(phone.getWindow().getDecorView(), "更换手机号"));
        typeInto(phone.binding.phoneEdit, "13600000142");
        phone.binding.submitButton.performClick();

        BindingPhoneVerCodeActivity code = open(phone, BindingPhoneVerCodeActivity.class);
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown label may already have ticked once, so both 60 and 59 seconds are
        // accepted.
        waitFor(() -> code.viewModel.sendButtonText.get().matches("获取验证码（(60|59)s）"));
        // Entering the code the backend sent is enough to bind; no submit button is tapped.
        code.binding.codeEditText.setText(backend.lastSmsCode("13600000142"));
        waitFor(code::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        // Success finishes the code screen and starts a result screen; the results then pass back
        // up through the phone, pre and info screens, in that order.
        assertEquals(ResultActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        returnResult(code, phone);
        returnResult(phone, pre);
        returnResult(pre, info);
        assertEquals("13600000142", info.binding.phoneTv.getText().toString());
        // On the server, the member record moves from the old number to the new one.
        assertNull(backend.member("13600000042"));
        assertNotNull(backend.member("13600000142"));
    }

    @Test
    public void withoutAPhoneBindingNeedsAValidNumberAndTheRightCode() {
        // Signing in through the WeChat API with an openid yields a member without a phone, so the
        // phone entry opens the binding screen directly, titled for binding.
        SPUtils.getInstance().put("access-token", ApiClient.getInstance().create(LoginApi.class)
                .weixin(Collections.singletonMap("openid", "wx-open-44")).blockingFirst().data);
        UserInfoActivity info = userInfo();
        info.binding.phoneLayout.performClick();
        BindingPhoneActivity phone = open(info, BindingPhoneActivity.class);
        assertNotNull(find(phone.getWindow().getDecorView(), "绑定手机号"));
        // Seven digits keep submit disabled; the full eleven-digit number enables it.
        typeInto(phone.binding.phoneEdit, "1360000");
        assertFalse(phone.binding.submitButton.isEnabled());
        typeInto(phone.binding.phoneEdit, "13600000044");
        assertTrue(phone.binding.submitButton.isEnabled());
        phone.binding.submitButton.performClick();

        // The test clock is taken before the code screen opens; advancing it by 60 seconds is what
        // lets a second code request go out, giving two getVcode calls.
        TestScheduler clock = testClock();
        BindingPhoneVerCodeActivity code = open(phone, BindingPhoneVerCodeActivity.class);
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        clock.advanceTimeBy(60, TimeUnit.SECONDS); // no code came: ask for a new one
        idleFor(20);
        tap(code, "获取验证码");
        waitFor(() -> Collections.frequency(backend.calls(), "api/login/getVcode {phone=13600000044}") == 2);
        // Picks a code that differs from the one sent: 1111 if the sent code is 0000, otherwise
        // 0000.
        String wrong = backend.lastSmsCode("13600000044").equals("0000") ? "1111" : "0000";
        code.binding.codeEditText.setText(wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows an error toast, keeps the screen open and creates no member for the
        // number.
        assertFalse(code.isFinishing());
        assertNull(backend.member("13600000044"));
    }

    @Test
    public void bindsAndUnbindsWeChat() {
        UserInfoActivity info = userInfo("13600000043");
        assertEquals("未绑定", info.binding.saveTv.getText().toString());
        tap(info, "微信"); // no WeChat on this device
        idleFor(100);
        // With no WeChat identity the tap binds nothing, and openid stays JSON null.
        assertTrue(backend.member("13600000043").get("openid").isJsonNull());

        // Once an identity with a unionid exists, that unionid is what the server stores as
        // openid.
        UMShareAPI.setTestIdentity(SHARE_MEDIA.WEIXIN, Collections.singletonMap("unionid", "wx-union-43"));
        tap(info, "微信");
        waitFor(() -> "已绑定".contentEquals(info.binding.saveTv.getText()));
        assertEquals("wx-union-43", backend.member("13600000043").get("openid").getAsString());

        // Tapping a bound account opens a dialog whose title asks to unbind; confirming clears
        // openid on the server and on screen.
        tap(info, "微信");
        AlertDialog unbind = dialog();
        assertEquals("解除微信绑定？", String.valueOf(shadowOf(unbind).getTitle()));
        confirm(unbind);
        waitFor(() -> backend.member("13600000043").get("openid").isJsonNull());
        waitFor(() -> "未绑定".contentEquals(info.binding.saveTv.getText()));
    }
}
