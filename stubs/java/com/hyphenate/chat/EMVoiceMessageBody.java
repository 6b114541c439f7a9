// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMVoiceMessageBody). With no file server the remote URL is the local
// Uri until set.
package com.hyphenate.chat;

import android.net.Uri;

public class EMVoiceMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final int length;
    private String remoteUrl;

    public EMVoiceMessageBody(Uri localUri, int length) {
        this.localUri = localUri;
        this.length = length;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }

    public String getRemoteUrl() {
        return remoteUrl != null ? remoteUrl : String.valueOf(localUri);
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
