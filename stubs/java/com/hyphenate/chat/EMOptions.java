// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMOptions): settings the app passes to EMClient.init.
package com.hyphenate.chat;

/**
 * The flags are only stored here; the real SDK acts on them, such as logging in automatically.
 */
public class EMOptions {
    boolean autoLogin = true;
    boolean autoDownloadThumbnail = true;
    boolean acceptInvitationAlways;
    boolean autoTransferMessageAttachments = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setAutoDownloadThumbnail(boolean autoDownload) {
        this.autoDownloadThumbnail = autoDownload;
    }

    public void setAcceptInvitationAlways(boolean accept) {
        this.acceptInvitationAlways = accept;
    }

    public void setAutoTransferMessageAttachments(boolean transfer) {
        this.autoTransferMessageAttachments = transfer;
    }
}
