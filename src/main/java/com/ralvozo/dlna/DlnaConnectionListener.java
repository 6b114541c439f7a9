package com.ralvozo.dlna;

import com.ykbjson.lib.screening.m.d_2;

/**
 * Starts device browsing through initDlna once the manager connects; a disconnect is only logged.
 */
class DlnaConnectionListener implements d_2 {
    final DLNADeviceListActivity activity;

    DlnaConnectionListener(DLNADeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        me.goldze.mvvmhabit.d.d_2.d("DLNAManager ,onConnected");
        activity.initDlna();
    }

    @Override
    public void onDisconnected() {
        me.goldze.mvvmhabit.d.d_2.d("DLNAManager ,onDisconnected");

    }
}
