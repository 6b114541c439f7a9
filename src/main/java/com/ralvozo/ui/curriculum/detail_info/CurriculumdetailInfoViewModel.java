/*
 * Has no state of its own and only passes the Application to BaseViewModel.
 */
package com.ralvozo.ui.curriculum.detail_info;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CurriculumdetailInfoViewModel extends BaseViewModel {
    public CurriculumdetailInfoViewModel(Application application) {
        super(application);
    }
}
