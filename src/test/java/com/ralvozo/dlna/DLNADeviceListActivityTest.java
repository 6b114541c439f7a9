/*
 * Checks casting a lesson video: the full-screen player's cast button opens the device list, a
 * device added while the list is open appears as a row, and picking it connects and casts. The
 * device goes into DLNAManager's registry, which outlives the test, so the after-method removes
 * it.
 */
package com.ralvozo.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ralvozo.ui.curriculum.catalog.CatalogDetailActivity;
import com.ralvozo.ui.main.curriculum.CoursesTab;
import com.ykbjson.lib.screening.DLNAManager;
import com.ykbjson.lib.screening.bean.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uni.UNI1E9A11C.R;

public class DLNADeviceListActivityTest extends CoursesTab {

    private DeviceInfo tv;

    /**
     * tv is null when the test failed before adding the device, and then there is nothing to
     * remove.
     */
    @After
    public void removeDevice() {
        if (tv != null) DLNAManager.removeDevice(tv);
    }

    @Test
    public void castsTheLessonVideoToAChosenDevice() {
        CatalogDetailActivity watch = openLesson(0, 0); // lesson 101
        watch.binding.videoPlayer.getFullscreenButton().performClick();
        watch.binding.videoPlayer.getFullWindowPlayer().findViewById(R.id.dlna_iv).performClick();
        Intent cast = nextStarted(watch);
        assertEquals(DLNADeviceListActivity.class.getName(), cast.getComponent().getClassName());

        // Both permissions are granted before the device list is launched, so it finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        DLNADeviceListActivity devices = launch(DLNADeviceListActivity.class, cast);
        waitFor(() -> devices.dlnaManager != null);
        // A short idle lets any search already underway report before the empty list is checked.
        idleFor(100);
        assertEquals(0, devices.binding.recyclerView.getAdapter().getItemCount()); // nothing on the network yet

        tv = DLNAManager.addDevice("客厅电视");
        waitFor(() -> devices.binding.recyclerView.getAdapter().getItemCount() == 1);
        row(devices.binding.recyclerView, 0).performClick();
        waitFor(() -> "投屏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("连接设备成功"));
        // The cast media URL is the 720p file on the backend's base URL.
        assertEquals(backend.baseUrl() + "media/v1_1_720.mp4", tv.getMediaInfo().getUri()); // best for a non-1080p member
    }
}
