/*
 * Contract for objects that save their state into a bundle and restore it.
 */
package persist.bundle;

import android.content.Context;
import android.os.Bundle;

public interface Persistable {

    String getPersistName();
    void saveState(Bundle location);
    void restoreState(Context context, Bundle savedLocation);
}
