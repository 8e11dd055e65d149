/*
 * Checks whether the device reports any camera and, when it reports none, shows a short error
 * toast before answering false.
 */
package app.resource.picker.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.resource.StringResources;

public class CameraUtils {
    /** True when the device has a camera; otherwise says so and returns false. */
    public static boolean checkCameraAvailability(Context context) {
        // FEATURE_CAMERA_ANY holds for a front-only or external camera as well.
        boolean available = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        if (!available) {
            Toast.makeText(context, StringResources.imagepicker_error_no_camera, Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}
