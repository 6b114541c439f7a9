/*
 * Shows the phone number currently on file. On save it opens BindingPhoneActivity in change mode.
 * A RESULT_OK that comes back, carrying the new number from the verification screen, is passed to
 * this screen's caller before it finishes.
 */
package com.ralvozo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralvozo.binding.ActivityBindingPhonePreBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class BindingPhonePreActivity extends BaseActivity<ActivityBindingPhonePreBinding, BindingPhonePreViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bindind_phone_pre;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // A "phone" extra is required here, because the extras bundle is read without a null
        // check.
        viewModel.phone.set(getIntent().getExtras().getString("phone"));
        binding.tvPhone.setText("你的手机号：" + viewModel.phone.get());
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindingPhonePreActivity.this, BindingPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", viewModel.phone.get());
                // isChange is always true here, so the following screens show the change-number
                // title and success image.
                bundle.putBoolean("isChange", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 203, bundle);
            }
        });
        binding.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same request code as the launch above. Any other result keeps this screen open.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
