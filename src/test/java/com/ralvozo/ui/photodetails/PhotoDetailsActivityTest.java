/*
 * Opens the image viewer from a feedback reply's picture and checks that it shows just that image
 * and saves it under DCIM, or reports failure when the backend is down. openFeedbackImage walks
 * from the messages tab to the feedback detail, taps the reply's image and grants the storage
 * permissions before the viewer is created, so both tests start from the same viewer.
 */
package com.ralvozo.ui.photodetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.ralvozo.model.PhotoModel;
import com.ralvozo.ui.feedback.FeedBackDetailActivity;
import com.ralvozo.ui.main.message.MessagesTabBase;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import uni.UNI1E9A11C.R;

public class PhotoDetailsActivityTest extends MessagesTabBase {

    /** The viewer as a feedback reply's image opens it. */
    private PhotoDetailsActivity openFeedbackImage() {
        openMessagesTab();
        tab.binding.ivBadge.performClick();
        FeedBackDetailActivity feedback = openNext(main, FeedBackDetailActivity.class);
        waitFor(() -> feedback.viewModel.items.size() == 1);
        rows(feedback.binding.recyclerView).get(0).findViewById(R.id.img_iv).performClick();
        // Both storage permissions are granted before the viewer opens, since saving writes to
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return openNext(feedback, PhotoDetailsActivity.class);
    }

    @Test
    public void showsTheGivenPhotoAndSavesIt() {
        PhotoDetailsActivity viewer = openFeedbackImage();
        assertEquals("1/1", viewer.binding.titleText.getText().toString());
        // The banner adapter holds the photos shown: one, carrying the reply's relative image
        // path.
        BannerAdapter<PhotoModel, ?> shown = (BannerAdapter<PhotoModel, ?>) viewer.binding.banner.getAdapter();
        assertEquals(1, shown.getRealCount());
        assertEquals("media/feedback1.png", shown.getData(0).getImage());

        viewer.binding.backButton.performClick();
        // backButton starts the save here; DCIM then holds one non-empty file named with the
        // enjoy_ prefix.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("enjoy_") && saved[0].length() > 0);
    }

    @Test
    public void saveFailsWithoutTheServer() throws Exception {
        PhotoDetailsActivity viewer = openFeedbackImage();
        // With the backend down the image cannot be fetched, so the save reports failure by toast.
        withBackendDown(() -> {
            viewer.binding.backButton.performClick();
            waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
