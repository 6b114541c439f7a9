// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMGroupManager): the app has no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    /** Nothing to load: no groups exist on this device. */
    public void loadAllGroups() {
    }
}
