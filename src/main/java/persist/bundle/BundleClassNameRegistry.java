/*
 * Maps persisted class names to classes so the bundle restore helpers can rebuild objects from a
 * saved name; one shared instance, created on the first getInstance call, holds the map.
 */
package persist.bundle;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BundleClassNameRegistry {

    public Map<String,Class<?>> classes = new HashMap<>();
    public static BundleClassNameRegistry instance;

    public static BundleClassNameRegistry getInstance() {
        if (instance == null)
            instance = new BundleClassNameRegistry();
        return instance;
    }

    public Class<?> findClass(String className) {
        if (classes.containsKey(className))
            return classes.get(className);
        else
            return null;
    }

    /**
     * The first class registered under a name is kept; a repeated name is only logged.
     */
    public void register(String className, Class<?> clazz) {
        if (!classes.containsKey(className))
            classes.put(className, clazz);
        else
            Log.e("BundleClassNameRegistry","Key already exists: " + className);
    }
}
