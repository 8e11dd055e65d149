/*
 * Contract for objects whose state is saved into a bundle together with files in a given
 * directory.
 */
package persist.bundle;

import android.content.Context;
import android.os.Bundle;

import java.io.File;

public interface FilePersistable {

    String getPersistName();
    void saveFileState(Context context, File dir, Bundle location);
    void restoreFileState(Context context, File dir, Bundle savedLocation);
}
