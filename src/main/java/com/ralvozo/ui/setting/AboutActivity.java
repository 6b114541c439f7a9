package com.ralvozo.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ralvozo.binding.ActivityAboutBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

import uni.UNI1E9A11C.R;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {


    @Override
    public void initData() {
        super.initData();
        viewModel.marketEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // The version text is hard-coded rather than read from the package.
        binding.versionTv.setText("版本号：2.0.8");
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }
}
