/*
 * Robolectric test of a member's feedback thread, entered through the messages tab's badge. It
 * checks the one reply row's texts and image. It checks that tapping the image opens the photo
 * viewer with that single picture. It checks that deleting the reply sends the delete call and
 * leaves the empty state with its refresh button.
 */
package com.ralvozo.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.main.message.MessagesTabBase;
import com.ralvozo.ui.photodetails.PhotoDetailsActivity;

import org.junit.Test;

import java.util.List;

import uni.UNI1E9A11C.R;

public class FeedBackDetailActivityTest extends MessagesTabBase {

    @Test
    public void showsTheReplyOpensItsImageAndDeletes() {
        openMessagesTab();
        // The badge is clicked only after the view model reports a feedback reply to show.
        waitFor(() -> tab.viewModel.isShowFeedbackQb.get());
        tab.binding.ivBadge.performClick();
        FeedBackDetailActivity feedback = openNext(main, FeedBackDetailActivity.class);
        waitFor(() -> feedback.viewModel.items.size() == 1);
        View row = rows(feedback.binding.recyclerView).get(0);
        assertTrue(shows(row, "您的 视频卡顿 已处理"));
        assertTrue(shows(row, "回复处理内容：已优化视频线路，请重新打开试试。"));
        assertTrue(shows(row, "2024-05-07 10:00:00"));
        assertNotNull(((ImageView) row.findViewById(R.id.img_iv)).getDrawable());

        row.findViewById(R.id.img_iv).performClick();
        Intent viewer = nextStarted(feedback);
        assertEquals(PhotoDetailsActivity.class.getName(), viewer.getComponent().getClassName());
        // Unchecked cast; the viewer gets the image path as the server gave it, relative to the
        // media base.
        List<PhotoModel> photos = (List<PhotoModel>) viewer.getSerializableExtra("intent_data");
        assertEquals(1, photos.size());
        assertEquals("media/feedback1.png", photos.get(0).getImage());

        row.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> feedback.viewModel.items.isEmpty());
        // Recorded calls take the form "path {params}", so this exact string proves the id sent.
        assertTrue(backend.calls().contains("api/feed_back/del {id=1}"));
        // Gives the empty state time to be shown after the list empties.
        idleFor(100);
        assertEquals(View.VISIBLE, feedback.binding.container.getVisibility());
        assertEquals("刷新", feedback.binding.button.getText().toString());
    }
}
