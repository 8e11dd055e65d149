/*
 * Wraps the runtime permission flow for the storage read and write permissions: a check, a request
 * that may first show a rationale snackbar, and result handling for the activity's
 * onRequestPermissionsResult. The request and the handler are tied together by REQUEST_CODE, so
 * results carrying any other code are left to the caller.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Asks for the storage permissions with request code 100. When the user declined before, a
 * snackbar names the app and asks again from its button.
 */
public class StoragePermissionHelper {
    public static final int REQUEST_CODE = 100;
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Needs every entry in PERMISSIONS to be granted; the first one that is not makes the result
     * false.
     */
    public static boolean hasStoragePermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestStoragePermission(Activity activity, View anchor, String appName) {
        // Only the read permission is checked for a rationale; it is true when the user declined
        // before without choosing not to be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, PERMISSIONS[0])) {
            // LENGTH_INDEFINITE keeps the snackbar up until the user taps OK, and only that tap
            // sends the system request.
            Snackbar.make(anchor, appName + " needs access to storage to save stickers.", Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok,
                            v -> ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * True when every asked permission was granted; otherwise a snackbar tells the user.
     */
    public static boolean handlePermissionResult(Activity activity, View anchor, int requestCode,
                                                 String[] permissions, int[] grantResults, String appName) {
        // Results for other request codes return false without showing a snackbar, so callers must
        // check the code before reading false as a denial.
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        // An empty result array, which the system delivers when the request is interrupted, starts
        // granted at false and so counts as a denial.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // Every result is folded in with &=, so a single denial gives false; for example,
            // [GRANTED, DENIED] ends as false and shows the snackbar.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            Snackbar.make(anchor, appName + " cannot save stickers without access to storage.", Snackbar.LENGTH_LONG).show();
        }
        return granted;
    }
}
