/*
 * Forwards DLNAManager state to the activity. When the service connects, initDlna creates the
 * player and starts device discovery; a disconnect is only logged.
 */
package com.ralvozo.dlna;

import com.ykbjson.lib.screening.listener.DLNAStateCallback;

class DlnaConnectionListener implements DLNAStateCallback {
    final DLNADeviceListActivity activity;

    DlnaConnectionListener(DLNADeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        me.goldze.mvvmhabit.utils.KLog.d("DLNAManager ,onConnected");
        activity.initDlna();
    }

    @Override
    public void onDisconnected() {
        me.goldze.mvvmhabit.utils.KLog.d("DLNAManager ,onDisconnected");

    }
}
