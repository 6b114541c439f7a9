/*
 * Holds only the current phone number, which the pre-change screen fills from its launching intent
 * and shows.
 */
package com.ralvozo.ui.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class BindingPhonePreViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>();

    public BindingPhonePreViewModel(@NonNull Application application) {
        super(application);
    }
}
