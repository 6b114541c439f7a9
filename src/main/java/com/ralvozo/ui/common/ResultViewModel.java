/*
 * Holds the result screen's title as an observable string, starting empty so the bound layout
 * shows nothing until ResultActivity sets it.
 */
package com.ralvozo.ui.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ResultViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ResultViewModel(@NonNull Application application) {
        super(application);
    }


}
