/*
 * Starts sharing of images or a video from an activity. Images get a ShareCompat intent; when some
 * app can handle it, the URIs go into the SharingInfo and the app's own ShareDialogFragment is
 * shown. Otherwise the code tries the system chooser, then a chooser with the type switched to
 * text/plain. If both fail, it shows a toast, logs each image and reports a MediaFailException.
 * Video sharing opens the dialog directly with the given SharingInfo.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import androidx.core.app.ShareCompat;

import app.file.FileUtils;
import app.media.model2.ImageInfo;
import app.media.model2.ImageSelection;
import app.media.core.mediatype.MediaTypes;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.media.video.data.VideoInfo;
import com.util.exp.MediaFailException;
import com.visover.share.SharingInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class ShareUtils {

    public static void shareMultiple(FragmentActivity activity, ImageSelection selection, SharingInfo sharingInfo) {
        // Nothing is shared for an empty selection, and a single item takes the shareSingle path
        // with its own MIME type.
        if (selection.isEmpty()) {
            return;
        }

        if (selection.getCount() == 1) {
            shareSingle(activity, selection.getFirst(), sharingInfo);
            return;
        }

        ShareCompat.IntentBuilder shareImagesIntentBuilder = ShareCompat.IntentBuilder.from(activity);
        shareImagesIntentBuilder.setType("image/*");
        shareImagesIntentBuilder.setChooserTitle("Share image using");


        // Items come in the Set's iteration order; each URI goes both into the intent streams and
        // into the list later stored on sharingInfo.
        Set<ImageInfo> list = selection.getItems();

        ArrayList<Uri> uris = new ArrayList<>();
        Iterator<ImageInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            Uri uri = getUri(activity, iterator.next());
            uris.add(uri);
            shareImagesIntentBuilder.addStream(uri);
        }

        Intent intent = shareImagesIntentBuilder.getIntent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Provide fallbacks for the chooser dialog should no client apps be found.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // The dialog builds its intents from sharingInfo, so the URIs must be set before
            // newInstance stores it in the arguments.
            sharingInfo.setUris(uris);
            ShareDialogFragment dialog = ShareDialogFragment.newInstance(sharingInfo);
            dialog.show(activity);

        } else {
            intent = shareImagesIntentBuilder.createChooserIntent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                // Reuses the same builder and streams; only the declared type changes.
                shareImagesIntentBuilder.setType("text/plain");
                intent = shareImagesIntentBuilder.createChooserIntent();
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "No client support this content", Toast.LENGTH_SHORT).show();

                    // The loop above has used up the first iterator, so a fresh one is needed to
                    // log each image.
                    iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().logDetails("Share images failed!");
                    }
                    CrashlyticsWrapper.recordException(new MediaFailException());
                }
            }
        }
    }

    public static void shareSingle(FragmentActivity activity, ImageInfo imageInfo, SharingInfo sharingInfo) {

        Uri uri = getUri(activity, imageInfo);

        // A single image keeps its own MIME type, looked up from its path.
        String mimeType = getMimeType(imageInfo);

        ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(activity);
        shareIntentBuilder.setType(mimeType);
        shareIntentBuilder.setStream(uri);
        shareIntentBuilder.setChooserTitle("Share image using");

        Intent intent = shareIntentBuilder.getIntent();
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            sharingInfo.setUris(uris);
            ShareDialogFragment dialog = ShareDialogFragment.newInstance(sharingInfo);
            dialog.show(activity);

        } else {
            // Reached when no app handles the plain share intent; the chooser wraps that intent
            // for the system picker.
            intent = shareIntentBuilder.createChooserIntent();
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            } else {
                shareIntentBuilder.setType("text/plain");
                intent = shareIntentBuilder.createChooserIntent();
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "No client support this content", Toast.LENGTH_SHORT).show();

                    imageInfo.logDetails("Share image failed");
                    // The report message carries the MIME type and the URI joined by a bar, so the
                    // failing input can be identified.
                    CrashlyticsWrapper.recordException(new MediaFailException(mimeType+"|"+uri.toString()));
                }
            }
        }
    }

    public static String getMimeType(ImageInfo imageInfo) {
        MediaTypes.MediaTypeInfo info = MediaTypes.getMediaTypeInfo(imageInfo.fullPath);
        String mimeType = null;
        if (info != null) {
            mimeType = info.mimeType;
        }
        return (mimeType == null || mimeType.isEmpty()) ? "image/*" : mimeType;
    }

    /**
     * Prefers the stored URI and builds a file URI from fullPath only when none is set.
     */
    public static Uri getUri(Activity activity, ImageInfo imageInfo) {
        Uri uri = imageInfo.uri;
        if (uri == null) {
            uri = FileUtils.getFileUri(activity, imageInfo.fullPath);
        }
        return uri;
    }

    public static void shareVideo(FragmentActivity activity, VideoInfo videoInfo, SharingInfo sharingInfo) {
        if (videoInfo == null) {
            AppLog.error("ActivityUtils.shareSelectedVideo, VideoInfo is NULL!!");
            return;
        }

        // The SharingInfo goes to the dialog as passed, and its URIs are not set here.
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(sharingInfo);
        dialog.show(activity);

    }
}
