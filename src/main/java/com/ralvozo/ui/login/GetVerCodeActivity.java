/*
 * Shows the code-entry screen for a phone number passed as the "phone" extra; without extras it
 * shows a toast and closes. When the code field reports completed input, the text goes into
 * viewModel.code and loginWithCode() runs at once, with no separate submit step.
 */
package com.ralvozo.ui.login;

import android.os.Bundle;

import com.lwjfork.code.CodeEditText;
import com.ralvozo.binding.ActivityGetVerCodeBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import uni.UNI1E9A11C.R;

public class GetVerCodeActivity extends BaseActivity<ActivityGetVerCodeBinding, GetVerCodeViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Returning after finish() keeps the setup below from running on a screen that is already
        // closing.
        if (getIntent() == null || getIntent().getExtras() == null) {
            ToastUtils.showShort("手机号错误");
            finish();
            return;
        }

        // If the bundle has no "phone" key, this sets null, and the view model sends whatever
        // value it holds.
        viewModel.phone.set(getIntent().getExtras().getString("phone"));
        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        binding.codeEdit.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onInputCompleted(CharSequence text) {
                // code has to be set first because loginWithCode reads code.get() when it builds
                // the request.
                viewModel.code.set(text.toString());
                viewModel.loginWithCode();
            }

            @Override
            public void onCodeChanged(CharSequence text) {
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_get_ver_code;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
