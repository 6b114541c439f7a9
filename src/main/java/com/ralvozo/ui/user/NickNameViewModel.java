package com.ralvozo.ui.user;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NickNameViewModel extends BaseViewModel {
    /**
     * The nickname shown in the field, set from the "nickname" extra by NickNameActivity; setting it
     * also sets nickNameEmpty, as the binding fills the field before it adds changeListener.
     */
    public ObservableField<String> nickName = new ObservableField<String>() {
        @Override
        public void set(String value) {
            super.set(value);
            nickNameEmpty.set(TextUtils.isEmpty(value));
        }
    };
    /**
     * True while the field is empty; the binding then disables and greys the save button.
     */
    public ObservableBoolean nickNameEmpty = new ObservableBoolean(true);

    public NickNameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs after every edit of the field and recomputes nickNameEmpty from its text.
     */
    public TextWatcher changeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            nickNameEmpty.set(TextUtils.isEmpty(editable));
        }
    };
}
