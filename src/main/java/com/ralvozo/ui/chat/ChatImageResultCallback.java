/*
 * Sends each picked image as a chat image message when the picker returns. The image's path
 * becomes a local Uri and is sent with its width and height, from the view model's fromMember to
 * its current toMember. Cancelling sends nothing.
 */
package com.ralvozo.ui.chat;

import com.hyphenate.util.UriUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.app.utils.MessageUtils;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

class ChatImageResultCallback implements OnResultCallbackListener<LocalMedia> {

    final ChatActivity activity;

    ChatImageResultCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            KLog.d(media.getPath());
            MessageUtils.sendImage(UriUtils.getLocalUriFromString(media.getPath()), media.getWidth(), media.getHeight(), activity.viewModel.fromMember, activity.viewModel.toMember.get());
        }
    }

    @Override
    public void onCancel() {

    }
}
