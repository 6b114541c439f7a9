// Stand-in for Hyphenate EM chat (com.hyphenate.chat.EMImageMessageBody). With no file server the remote and thumbnail
// URLs are the local Uri until set.
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;
    private final boolean sendOriginalImage;
    private String remoteUrl;
    private String thumbnailUrl;

    public EMImageMessageBody(Uri localUri, boolean sendOriginalImage) {
        this.localUri = localUri;
        this.sendOriginalImage = sendOriginalImage;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getRemoteUrl() {
        return remoteUrl != null ? remoteUrl : String.valueOf(localUri);
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl != null ? thumbnailUrl : getRemoteUrl();
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
