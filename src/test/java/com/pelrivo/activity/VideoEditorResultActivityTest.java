/*
 * Exercises VideoEditorResultActivity against a fake media store and an in-process FFMPEGService.
 * The main test inserts a real two-second clip as a media store row and opens the screen with that
 * row's content URI under video_uri_bundle_key. It then walks the edit, share and delete buttons
 * in that order, because delete ends the activity. The second test opens the screen with only a
 * data URI and expects it to finish during setup.
 */
package com.pelrivo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.media.common.ffmpeg.FFMPEGService;
import app.share.ShareDialogFragment;
import app.testing.FakeMediaStore;

import com.calvalia.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The video editor's result screen shows the saved video, edits it again, shares and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorResultActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedVideoIsShownEditedAgainSharedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FakeMediaStore, registered under the MediaStore authority, answers every resolver call
        // on media URIs in this test, including the insert below.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        FFMPEGService ffmpeg = Robolectric.buildService(FFMPEGService.class).create().get();
        // The binder is registered for the exact FFMPEGService intent as well as its component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, FFMPEGService.class),
                new ComponentName(app, FFMPEGService.class), ffmpeg.onBind(new Intent()));
        File clip = new File(tmp.getRoot(), "edited_01.mp4");
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10:duration=2", "-pix_fmt", "yuv420p", clip.getPath())
                .redirectErrorStream(true).start();
        assertEquals(0, p.waitFor());
        ContentValues row = new ContentValues();
        // The row's display name and data path point at the real clip, and the duration and size
        // match what ffmpeg wrote.
        row.put(MediaStore.Video.Media.DISPLAY_NAME, clip.getName());
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DURATION, 2000);
        row.put(MediaStore.Video.Media.SIZE, clip.length());
        Uri uri = app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        Intent intent = new Intent(app, VideoEditorResultActivity.class);
        intent.putExtra("video_uri_bundle_key", uri);
        VideoEditorResultActivity result = Robolectric.buildActivity(VideoEditorResultActivity.class, intent).setup().get();
        idle();
        assertFalse(result.isFinishing());
        // The screen must show the display name without its .mp4 extension.
        assertEquals("edited_01", ((TextView) result.findViewById(R.id.video_file_name)).getText().toString());

        result.findViewById(R.id.editButton).performClick();
        // Edit must start the video editor; the intent is only checked, never run.
        Intent edit = shadowOf(result).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), edit.getComponent().getClassName());

        result.findViewById(R.id.shareButton).performClick();
        idle();
        ShareDialogFragment sheet = (ShareDialogFragment)
                result.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        // The share intent is built from the sheet's sharing info and must carry the same content
        // URI as its stream, not a file path.
        Intent send = sheet.sharingInfo.createShareIntent(result);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The sheet is dismissed first so that the next dialog found is the delete confirmation.
        sheet.dismiss();
        idle();

        result.findViewById(R.id.deleteButton).performClick();
        idle();
        // ShadowDialog returns the most recently shown dialog; its positive button must delete the
        // file and close the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(clip.exists());
        assertTrue(result.isFinishing());
    }

    /** Opened with only a data uri and no extras, the screen closes instead of crashing. */
    @Test
    public void openedWithOnlyADataUriItClosesWithoutCrashing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorResultActivity.class)
                .setData(Uri.parse("content://media/external/video/media/1"));
        VideoEditorResultActivity result = Robolectric.buildActivity(VideoEditorResultActivity.class, intent).setup().get();
        // Without the bundle-key extra the screen has no video, and it must finish during setup.
        assertTrue(result.isFinishing());
    }
}
