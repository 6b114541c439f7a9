// Stand-in for the DLNA screening library (com.ykbjson.lib.screening.listener.DLNAStateCallback).
package com.ykbjson.lib.screening.listener;

public interface DLNAStateCallback {
    void onConnected();

    void onDisconnected();
}
