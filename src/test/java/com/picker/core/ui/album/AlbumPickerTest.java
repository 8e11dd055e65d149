/*
 * Runs the image picker end to end. A fake media store holds one empty beach.jpg row in the
 * Holiday album. The Builder, started from a host activity, records a startActivityForResult. The
 * picker activity built from that intent must list the row and return it when the row is tapped.
 */
package com.picker.core.ui.album;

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

import com.nguyenhoanglam.imagepicker.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The image picker lists the media store's images and returns the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

    @Test
    public void singlePickReturnsTheTappedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The write-storage permission is granted before the picker is opened.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        File photo = new File(app.getFilesDir(), "beach.jpg");
        // An empty file is enough, because the assertion compares only its path.
        new FileOutputStream(photo).close();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg");
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Holiday");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumPicker.Builder builder = AlbumPicker.create(host);
        // With albums off and single selection, the first row is the image itself and one tap
        // returns it.
        builder.setShowAlbums(false);
        builder.setAllowMultiple(false);
        builder.start();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The started intent must carry request code 10000.
        assertEquals(10000, started.requestCode);

        AlbumPickerActivity picker = Robolectric.buildActivity(AlbumPickerActivity.class, started.intent).setup().get();
        RecyclerView list = picker.findViewById(ImageIds.recyclerView);
        // The list fills asynchronously, so this loop polls up to 100 times at 20 ms intervals
        // (about two seconds). Each pass idles the looper and forces a 1000x1000 measure and
        // layout, until the adapter has items and a child view exists to click.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
        }
        list.getChildAt(0).performClick();

        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Image> images = result.getParcelableArrayListExtra("ImagePickerImages");
        // The chosen images come back under ImagePickerImages, and the first one's a() must equal
        // the photo's path.
        assertEquals(photo.getPath(), images.get(0).a());
    }
}
