/*
 * Holds the state shared between DLNADeviceListActivity and its callbacks: the curriculum log from
 * the intent, the loaded member used for the quality choice, and the member listener kept so
 * onDestroy can remove that same instance.
 */
package com.ralvozo.dlna;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.ralvozo.bean.CurriculumLogBean;
import com.ralvozo.bean.MemberBean;
import com.ralvozo.callback.MemberChangeListener;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class DLNADeviceListViewModel extends BaseViewModel {
    public ObservableField<CurriculumLogBean> curriculumLog = new ObservableField<>();
    public ObservableField<MemberBean> memberBean = new ObservableField<>();
    public MemberChangeListener callback;

    public DLNADeviceListViewModel(Application application) {
        super(application);
    }
}
