package com.ralvozo.ui.main.user;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.utils.UserManager;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvozo.AppTest;
import com.ralvozo.ZZZJApp;
import com.ralvozo.api.ConfigApi;
import com.ralvozo.interceptor.ApiClient;
import com.ralvozo.ui.main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Steps of the profile tests: the profile tab of the main screen, tapping what the user sees, the next screen. */
public abstract class ProfileTabCase extends AppTest {
    protected ActivityController<MainActivity> mainScreen;
    protected MainActivity main;

    /** The main screen on its profile tab, after an earlier launch stored consent and the config and logged in. */
    protected MainUserFragment profileTab(String phone) {
        loginAs(phone);
        return profileTab();
    }

    protected MainUserFragment profileTab() {
        SPUtils.getInstance().put("2.0.8PermissShow", true);
        ZZZJApp.getInstance().onCreate();
        UserManager.updateConfig(ApiClient.getInstance().create(ConfigApi.class).config().blockingFirst().data);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        main.binding.tabBar.performClick();
        MainUserFragment tab = (MainUserFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainUserFragment.class.getName());
        waitFor(() -> tab.viewModel.member.get() != null && tab.viewModel.member.get().getId() != 0);
        return tab;
    }

    /** Taps the view showing this text or description, or the clickable row around it. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static View find(View root, String text) {
        if (text.contentEquals(String.valueOf(root.getContentDescription()))
                || root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a field as the keyboard does, and lets the screen's bindings follow. */
    protected static void typeInto(TextView field, String text) {
        field.setText(text);
        idleFor(50);
    }

    /** The screen the app started from this activity, created as Android would. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    protected static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** The picker the app opened answers as it does after the user picked and cropped an image. PictureSelector's
     *  screen does open here, but Robolectric has no media store or camera to pick from, so its result (a cropped
     *  file) is handed to the callback the app gave forResult, as the picker does when it finishes. */
    protected static File pickImage(Activity from, byte[] content) throws IOException {
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted(from).getComponent().getClassName());
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia(file.getPath(), 0, false, 0, 0, 0);
        media.setCut(true);
        media.setCutPath(file.getPath());
        media.setWidth(8);
        media.setHeight(8);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        return file;
    }

    @After
    public void forgetThePickerCallback() {
        PictureSelectionConfig.listener = null;
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    protected static void confirm(AlertDialog dialog) {
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
