/*
 * Derives storage volume roots by cutting each of the app's external files directories at the
 * Android/data marker.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ExternalStorage {

    private ExternalStorage() {
    }

    /**
     * The root of each mounted external storage (the internal card and SD cards), taken from the
     * app's external files folders: <root>/Android/data/<package>/files.
     */
    public static String[] getStorageDirectories(Context context) {
        List<String> roots = new ArrayList<>();
        // There is one entry per volume, and an entry is null when that volume is unavailable,
        // hence the skip.
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir == null) {
                    continue;
                }
                String path = dir.getAbsolutePath();
                int index = path.indexOf("/Android/data/");
                // Example: /storage/emulated/0/Android/data/pkg/files gives /storage/emulated/0. A
                // path without the marker, or with it at index 0, is kept whole.
                roots.add(index > 0 ? path.substring(0, index) : path);
            }
        }
        return roots.toArray(new String[0]);
    }
}
