/*
 * Collects the verification code for a new phone number and submits it as soon as every digit is
 * entered. The phone number and change flag arrive as extras. When the view model signals a
 * successful edit, the new number is returned as "intent_data" with RESULT_OK, a success screen
 * opens and this screen closes.
 */
package com.ralvozo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lwjfork.code.CodeEditText;
import com.ralvozo.binding.ActivityBindPhoneVerCodeBinding;
import com.ralvozo.ui.common.ResultActivity;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class BindingPhoneVerCodeActivity extends BaseActivity<ActivityBindPhoneVerCodeBinding, BindingPhoneVerCodeViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone_ver_code;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // An empty phone extra keeps the view model's empty-string default instead of
            // overwriting it.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("phone")))
                viewModel.phone.set(getIntent().getExtras().getString("phone"));
            viewModel.isChange = getIntent().getExtras().getBoolean("isChange", false);
        }
        binding.toolbar.setNavigationOnClickListener(view -> finish());

        binding.codeEditText.setOnTextChangedListener(new CodeEditText.OnTextChangedListener() {
            @Override
            public void onInputCompleted(CharSequence text) {
                // This fires only when the code field is complete, so editInfo runs once per full
                // code rather than on each digit.
                viewModel.code.set(text.toString());
                viewModel.editInfo();
            }

            @Override
            public void onCodeChanged(CharSequence text) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.resultEvent.observe(this, o -> {
            Intent intent = new Intent();
            intent.putExtra("intent_data", viewModel.phone.get());
            // The result is set before finish(), so BindingPhoneActivity sees RESULT_OK and can
            // forward this data. The number comes from the view model.
            setResult(Activity.RESULT_OK, intent);
            ResultActivity.startActivity(BindingPhoneVerCodeActivity.this, viewModel.isChange ? "更换手机号" : "绑定手机号", viewModel.isChange ? R.mipmap.pic_tip_success_phone : R.mipmap.pic_tip_success_bind_phone, "确定", 0);
            finish();
        });
    }
}
