/*
 * Robolectric tests of ImageResultActivity and ViewSingleImageActivity on a photo registered in a
 * FakeMediaStore content provider. savedPhoto writes a blue 40x30 JPEG and inserts a media row
 * that points to it. Each test starts a screen with that row's content URI, clicks its buttons,
 * drains the main looper, and then checks the dialogs shown and the intents started.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.media.canvas.AccessMethod;
import app.media.canvas.MediaAccessData;
import app.testing.FakeMediaStore;
import app.share.ShareDialogFragment;

import com.calvalia.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The saved photo's result screen and its full viewer: details, share, edit again, delete. */
@RunWith(RobolectricTestRunner.class)
public class ImageResultActivityTest {

    /**
     * Gives each test a fresh directory for the photo file that the delete test expects to see
     * removed.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG in the device's media store, as the save's media scan leaves it. */
    private Uri savedPhoto(File photo) throws Exception {
        // The bitmap is 40x30, matching the WIDTH and HEIGHT put in the media row below.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the fake provider under the MediaStore authority, so the insert below and the
        // activities' queries reach it. It must be registered before the insert.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.SIZE, photo.length());
        row.put(MediaStore.Images.Media.WIDTH, 40);
        row.put(MediaStore.Images.Media.HEIGHT, 30);
        // insert returns the new row's content URI, whose last segment is the id that parseId
        // reads later.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Test
    public void resultShowsDetailsSharesAndOpensTheViewer() throws Exception {
        Uri uri = savedPhoto(tmp.newFile("edited.jpg"));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ImageResultActivity.class);
        intent.putExtra("ImageURI", uri.toString());
        // ContentUris.parseId returns a long; the extra is passed as an int.
        intent.putExtra("ImageId", (int) android.content.ContentUris.parseId(uri));
        intent.putExtra("showInterstitialOnExit", false);
        ImageResultActivity result = Robolectric.buildActivity(ImageResultActivity.class, intent).setup().get();
        idle();

        result.findViewById(R.id.detailsButton).performClick();
        idle();
        // The details dialog is taken as the first DialogFragment the fragment manager holds; null
        // means none was shown.
        DialogFragment details = (DialogFragment) result.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
        assertNotNull(details);
        assertTrue(details.getDialog().isShowing());
        details.dismiss();
        idle();

        // Another app on the device takes shared pictures: the share dialog offers it.
        ComponentName sharer = new ComponentName("org.example.gallery", "org.example.gallery.Share");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(sharer, filter);
        result.findViewById(R.id.shareButton).performClick();
        idle();
        assertTrue(result.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ShareDialogFragment));

        result.findViewById(R.id.photo_frame_photo).performClick();
        Intent viewer = shadowOf(result).getNextStartedActivity();
        assertEquals(ViewSingleImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer's extra key is "imageURI", spelled differently from the result screen's
        // "ImageURI".
        assertEquals(uri.toString(), viewer.getStringExtra("imageURI"));
    }

    @Test
    public void viewerEditsAgainAndDeletesThePhoto() throws Exception {
        File photo = tmp.newFile("edited.jpg");
        Uri uri = savedPhoto(photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewSingleImageActivity.class);
        intent.putExtra("imageURI", uri.toString());
        ViewSingleImageActivity viewer = Robolectric.buildActivity(ViewSingleImageActivity.class, intent).setup().get();
        idle();

        viewer.findViewById(R.id.imgEditButton).performClick();
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        MediaAccessData access = new MediaAccessData();
        // The edit intent carries MediaAccessData under the same key that ImageEditorActivityTest
        // uses to open the editor. Because the viewer was given a content URI, the restored access
        // method is by URI.
        access.restoreInstance(edit.getBundleExtra("com.media.common.data.MediaAccessData"));
        assertEquals(AccessMethod.METHOD_BY_URI, access.getAccessMethod());

        viewer.findViewById(R.id.imgDeleteButton).performClick();
        idle();
        // The confirmation dialog is found by tag; its positive button performs the delete, after
        // which the file is gone and the viewer finishes.
        DialogFragment confirm = (DialogFragment) viewer.getSupportFragmentManager()
                .findFragmentByTag("ImageDeletionConfirmationDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(photo.exists());
        assertTrue(viewer.isFinishing());
    }
}
