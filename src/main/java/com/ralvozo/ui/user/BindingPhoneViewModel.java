/*
 * Holds the phone number typed on the bind screen and a flag saying whether it fails a simple
 * mobile-number check. The title and isChange are set by the activity from its extras.
 */
package com.ralvozo.ui.user;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RegexUtils;

public class BindingPhoneViewModel extends BaseViewModel {
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>("绑定手机号");
    /**
     * Starts true, so before any input the number counts as invalid.
     */
    public ObservableBoolean phoneInvalid = new ObservableBoolean(true);
    public boolean isChange;

    public BindingPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so phone always mirrors the field and phoneInvalid is
            // recomputed with RegexUtils.isMobileSimple.
            phone.set(editable.toString());
            phoneInvalid.set(!RegexUtils.isMobileSimple(editable.toString()));
        }
    };
}
