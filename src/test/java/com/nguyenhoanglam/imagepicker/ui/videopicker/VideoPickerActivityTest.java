/*
 * Seeds a registered media store provider with one video row, starts the picker through
 * MediaPicker's builder, taps a bucket and then its video, and reads the activity's result. The
 * intent the builder launches is captured from the host activity and replayed into a new
 * VideoPickerActivity, so the caller's options reach the picker only through that intent.
 * waitForRows covers the picker's loading time by idling the looper and forcing layouts until the
 * list has children.
 */
package com.nguyenhoanglam.imagepicker.ui.videopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.picker.ImageIds;
import app.testing.FakeMediaStore;

import com.media.video.data.VideoInfo;
import com.picker.core.ui.video.MediaPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The video picker shows the media store's videos by bucket and returns the tapped one with its config. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerActivityTest {

    @Test
    public void pickFromABucketReturnsTheVideoAndTheCallersConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers FakeMediaStore under the media store authority, so the insert below and the
        // picker's queries go to the same provider.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File clip = new File(app.getFilesDir(), "clip.mp4");
        // An empty file at the row's DATA path, consistent with the SIZE of 0 below.
        new FileOutputStream(clip).close();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        // The bucket that the first tap opens; with albums shown, the first list shows buckets
        // rather than videos.
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Video.Media.DURATION, 4000);
        row.put(MediaStore.Video.Media.SIZE, 0);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPicker.Builder builder = MediaPicker.create(host);
        builder.setShowAlbums(true);
        builder.setAllowMultiple(false);
        builder.setRequestCode(334);
        builder.start();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The builder launches with request code 20000 even though 334 was set; the 334 is checked
        // later, inside the result's config.
        assertEquals(20000, started.requestCode);

        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(ImageIds.recyclerView);
        waitForRows(list);
        list.getChildAt(0).performClick();  // the "Camera" bucket
        waitForRows(list);
        list.getChildAt(0).performClick();  // its video

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // These extra keys are the ones the picker writes; each VideoInfo carries the row's DATA
        // path as fullPath.
        ArrayList<VideoInfo> videos = result.getParcelableArrayListExtra("ImagePickerVideos");
        assertEquals(clip.getPath(), videos.get(0).fullPath);
        com.nguyenhoanglam.imagepicker.model.Config config = result.getParcelableExtra("ImagePickerConfig");
        assertEquals(334, config.p());
    }

    private static void waitForRows(RecyclerView list) throws InterruptedException {
        // At most 100 rounds of 20 ms; returning without rows leaves the caller's next
        // getChildAt(0) to fail.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // RecyclerView adds children only during layout; the raw 1000 is a MeasureSpec whose
            // mode bits are zero, so it means UNSPECIFIED with a size of 1000.
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
            if (list.getChildCount() > 0) {
                return;
            }
            Thread.sleep(20);
        }
    }
}
