// Stand-in for Hyphenate EM chat (com.hyphenate.EMConnectionListener).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
