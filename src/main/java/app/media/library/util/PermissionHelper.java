/*
 * Treats the two storage permissions as one set. The check fails if either is missing, and the
 * request asks for both. The result counts as granted only when every returned entry is granted.
 */
package app.media.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvalia.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The storage permissions a screen needs to read and write images. The request uses code 100;
 * a refusal is told in a snackbar on the given view.
 */
public final class PermissionHelper {
    public static final int REQUEST_STORAGE = 100;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Stops at the first permission that is not granted.
     */
    public static boolean hasStoragePermissions(Activity activity) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * view and appName are not used here; they matter only when the result arrives.
     */
    public static void requestStoragePermissions(Activity activity, View view, String appName) {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    /**
     * True when every permission was granted; otherwise the snackbar tells that appName needs them.
     */
    public static boolean onPermissionsResult(Activity activity, View view, int requestCode, String[] permissions,
                                              int[] grantResults, String appName) {
        // An empty result array, which Android returns when the request is cancelled, counts as
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial keeps granted false, so {GRANTED, DENIED} gives false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // requestCode and permissions are not checked, so the caller must pass only
        // REQUEST_STORAGE results. A null view skips the message but still returns false.
        if (!granted && view != null) {
            Snackbar.make(view, activity.getString(R.string.storage_permission_needed, appName), Snackbar.LENGTH_LONG).show();
        }
        return granted;
    }
}
