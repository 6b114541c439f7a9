/*
 * Edits a nickname. The current value comes in as the "nickname" extra, and on save the field's
 * text goes back to the caller under the same key with RESULT_OK. Nothing is sent to a server in
 * this class.
 */
package com.ralvozo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvozo.binding.ActivityNickNameBinding;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class NickNameActivity extends BaseActivity<ActivityNickNameBinding, NickNameViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nick_name;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, so nickName is then set to
            // null.
            String nickName = getIntent().getStringExtra("nickname");
            viewModel.nickName.set(nickName);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        // Keeps only the first click per second, so a double tap cannot set the result twice. The
        // text is read from the view, not from viewModel.nickName.
        RxView.clicks(binding.saveBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", binding.etNickName.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
    }
}
