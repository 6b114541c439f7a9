/*
 * Shows the login screen. Apart from the toolbar's back navigation, which finishes the activity,
 * its behaviour is in LoginViewModel and reached through data binding.
 */
package com.ralvozo.ui.login;

import android.os.Bundle;

import com.ralvozo.binding.ActivityLoginBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public void initData() {
        super.initData();

        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
