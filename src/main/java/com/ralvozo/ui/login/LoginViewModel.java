/*
 * Backs the login screen. phoneTextWatcher copies the typed number into phone and flags whether it
 * fails a simple mobile-number check. getCodeCommand opens GetVerCodeActivity with that number.
 * Two commands open the user agreement or the privacy policy HTML, taken from the stored config,
 * in WebviewActivity.
 */
package com.ralvozo.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvozo.bean.ConfigBean;
import com.ralvozo.ui.web.WebviewActivity;
import com.app.utils.UserManager;
import com.app.utils.WebViewUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RegexUtils;

public class LoginViewModel extends BaseViewModel {

    /**
     * Starts true, so the number counts as invalid until the first edit.
     */
    public ObservableBoolean phoneInvalid = new ObservableBoolean(true);

    public ObservableField<String> phone = new ObservableField<>("");

    public BindingCommand userAgreementCommand = new BindingCommand(() -> {

        ConfigBean bean = UserManager.getConfig();
        // Nothing opens when no config is stored; the same applies to the privacy policy command.
        if (bean != null)
            startActivity(WebviewActivity.class,
                    WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(bean.user_agreement), "用户协议"));
    });

    public BindingCommand privacyPolicyCommand = new BindingCommand(() -> {

        ConfigBean bean = UserManager.getConfig();
        if (bean != null)
            startActivity(WebviewActivity.class,
                    WebviewActivity.buildBundleHtmlData(WebViewUtils.buildPaddingHtmlData(bean.privacy_policy), "隐私政策"));
    });

    public LoginViewModel(Application application) {
        super(application);
    }

    public TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields update on every edit, and phone is stored whether or not it passes the
            // check.
            phoneInvalid.set(!RegexUtils.isMobileSimple(s.toString()));
            phone.set(s.toString());
        }
    };

    public BindingCommand getCodeCommand = new BindingCommand(() -> {

        // Only null is rejected; phone starts as "", and phoneInvalid is not checked here, so an
        // empty or invalid number still opens the code screen.
        if (phone.get() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("phone", phone.get());
        startActivity(GetVerCodeActivity.class, bundle);
    });

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
