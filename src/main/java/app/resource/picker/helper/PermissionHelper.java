/*
 * Sorts a runtime permission into one of four cases and reports it through Callback, then forwards
 * the request or opens the app's settings page. The sorting remembers in private shared
 * preferences which permissions have already been asked for, since the rationale flag alone cannot
 * tell never-asked from refused for good. After requestPermissions, the activity's result is
 * judged with hasGranted.
 */
package app.resource.picker.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions of the pickers. checkPermission tells which of four cases holds: granted;
 * refused before (the system would explain); refused for good (only the app settings can grant it);
 * or never asked.
 */
public class PermissionHelper {
    public interface Callback {
        void onPermissionGranted();

        void onPermissionDisabled();

        void onPermissionPreviouslyDenied();

        void onNeedPermission();
    }

    private static final String PREFS = "imagepicker_permissions";

    public static void checkPermission(Activity activity, String permission, Callback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callback.onPermissionPreviouslyDenied();
        } else {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // No rationale and the flag already set means the permission was asked before and is
            // now blocked.
            if (prefs.getBoolean(permission, false)) {
                callback.onPermissionDisabled();
            } else {
                // Marked before the caller asks, so the next check without rationale reports
                // onPermissionDisabled instead of asking again.
                prefs.edit().putBoolean(permission, true).apply();
                callback.onNeedPermission();
            }
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean hasGranted(int[] grantResults) {
        // An empty result array, as from a cancelled request, counts as not granted; otherwise
        // every entry must be granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
