/*
 * First step of binding or changing a phone number. It collects the number and passes it, with the
 * isChange flag, to the verification-code screen. When that screen returns RESULT_OK, this
 * activity forwards the same result data to its own caller and closes, so the whole chain unwinds
 * in one step.
 */
package com.ralvozo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralvozo.binding.BindingPhoneBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class BindingPhoneActivity extends BaseActivity<BindingPhoneBinding, BindingPhoneViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bindind_phone;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // The title and isChange are switched only when extras are present. Otherwise the view
        // model keeps its default title and isChange stays false.
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.isChange = getIntent().getExtras().getBoolean("isChange", false);
            viewModel.title.set(viewModel.isChange ? "更换手机号" : "绑定手机号");
        }
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindingPhoneActivity.this, BindingPhoneVerCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", viewModel.phone.get());
                bundle.putBoolean("isChange", viewModel.isChange);
                intent.putExtras(bundle);
                // Request code 203 must match the check in onActivityResult. The bundle is also
                // passed as the activity options argument.
                startActivityForResult(intent, 203, bundle);

            }
        });
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result leaves this screen open so the user can edit the number
        // again.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
