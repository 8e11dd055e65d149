/*
 * Saves graphics values, URIs and Persistable or FilePersistable objects into Android bundles and
 * reads them back. Each save method writes under a key built from a fixed constant plus a caller
 * suffix. Its restore counterpart must be called with the same suffix to find that key. Objects
 * are written with their persist name, which is looked up in BundleClassNameRegistry on restore,
 * so each class must be registered under the name its getPersistName returns before any restore.
 * Decorator chains are rebuilt recursively from nested bundles, innermost object first.
 */
package persist.bundle;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Size;

import app.util.AppLog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class PersistUtils {

    /**
     * Prefix keys (paint, text paint) go before the caller's suffix, and suffix keys go after it:
     * for example, a rect saved with suffix "crop" lands under "croprect_key".
     */
    private static final String PAINT_KEY_PREFIX = "paint_key";
    private static final String TEXT_PAINT_KEY_PREFIX = "textpaint_key";
    /**
     * Shared by saveRectF and saveRect, so a RectF and a Rect saved with the same suffix use one
     * key, and the later write replaces the earlier one.
     */
    private static final String RECT_F_KEY_SUFFIX = "rect_key";
    private static final String SIZE_WIDTH_KEY_SUFFIX = "size_width_key";
    private static final String SIZE_HEIGHT_KEY_SUFFIX = "size_height_key";
    private static final String URI_BUNDLE_KEY_SUFFIX = "uri_bundle_key";
    private static final String MATRIX_KEY = "matrix_key";
    private static final String DECORATOR_INNER_BUNDLE_KEY = "inner_class_bundle";
    private static final String DECORATOR_BUNDLE_KEY = "is_decorator_pattern";
    private static final String CLASS_NAME_KEY = "class_name_key";
    /**
     * The list bundle holds the item count under this key, and each item under this key plus its
     * index, e.g. "persistable_list_size_key0".
     */
    private static final String PERSISTABLE_LIST_BUNDLE_KEY = "persistable_list_bundle_key";
    private static final String PERSISTABLE_LIST_SIZE_KEY = "persistable_list_size_key";

    /**
     * Returns null when no paint bundle exists under the suffix.
     */
    public static Paint restorePaint(Bundle bundle, String suffix) {
        Bundle paintBundle = bundle.getBundle(PAINT_KEY_PREFIX + suffix);
        Paint paint = null;
        if (paintBundle != null) {
            int flags = paintBundle.getInt("Paint.flags");
            paint = new Paint(flags);
            paint.setAlpha(paintBundle.getInt("Paint.alpha"));
            // setColor writes the full ARGB value, so the alpha inside the saved color replaces
            // the alpha set just above.
            paint.setColor(paintBundle.getInt("Paint.color"));
            // If the antiAlias or dither flag is missing, it defaults to true.
            paint.setAntiAlias(paintBundle.getBoolean("Paint.antiAlias", true));
            paint.setDither(paintBundle.getBoolean("Paint.dither", true));
            paint.setStyle(Paint.Style.valueOf(paintBundle.getString("Paint.style")));
            paint.setStrokeJoin(Paint.Join.valueOf(paintBundle.getString("Paint.strokeJoin")));
            paint.setStrokeCap(Paint.Cap.valueOf(paintBundle.getString("Paint.strokeCap")));
            paint.setStrokeWidth(paintBundle.getFloat("Paint.strokeWidth"));
            // The transfer mode is not saved, so every restored paint gets SRC_OVER.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }

        return paint;
    }

    /**
     * Restores only flags, alpha, color and text size, the fields saveTextPaint writes; returns
     * null if nothing was saved under the suffix.
     */
    public static TextPaint restoreTextPaint(Bundle bundle, String suffix) {
        Bundle paintBundle = bundle.getBundle(TEXT_PAINT_KEY_PREFIX + suffix);
        TextPaint paint = null;
        if (paintBundle != null) {
            int flags = paintBundle.getInt("TextPaint.flags");
            paint = new TextPaint(flags);
            paint.setAlpha(paintBundle.getInt("TextPaint.alpha"));
            paint.setColor(paintBundle.getInt("TextPaint.color"));
            paint.setTextSize(paintBundle.getFloat("TextPaint.textSize"));
        }

        return paint;
    }

    public static RectF restoreRectF(Bundle bundle, String suffix) {
        Bundle rectBundle = bundle.getBundle(suffix + RECT_F_KEY_SUFFIX);
        // A missing rect yields the unit rectangle 0,0,1,1 rather than null.
        if (rectBundle == null)
            return new RectF(0,0,1,1);
        else {
            float left = rectBundle.getFloat("left");
            float top = rectBundle.getFloat("top");
            float right = rectBundle.getFloat("right");
            float bottom = rectBundle.getFloat("bottom");
            return new RectF(left,top,right,bottom);
        }
    }

    /**
     * Reads the flattened string written by saveRect; returns null when it is absent.
     */
    public static Rect restoreRect(Bundle bundle, String suffix) {
        Rect rect = null;
        String rectString = bundle.getString(suffix + RECT_F_KEY_SUFFIX, null);
        if (rectString != null) {
            rect = Rect.unflattenFromString(rectString);
        } else {
            rect = null;
        }
        return rect;
    }

    public static Size restoreSize(Bundle bundle, String suffix) {
        // Missing dimensions come back as -1, so an unsaved size restores as Size(-1, -1).
        int width = bundle.getInt(suffix + SIZE_WIDTH_KEY_SUFFIX, -1);
        int height = bundle.getInt(suffix + SIZE_HEIGHT_KEY_SUFFIX, -1);
        return new Size(width, height);
    }

    public static Uri restoreUri(Bundle bundle, String suffix) {
        Uri uri = null;
        String uriString = bundle.getString(suffix + URI_BUNDLE_KEY_SUFFIX, null);
        if (uriString != null) {
            uri = Uri.parse(uriString);
        } else {
            uri = null;
        }
        return uri;
    }

    /**
     * Rebuilds a decorator chain. Each bundle level names its class, and a level with an inner
     * bundle is a wrapper. For A wrapping B, the bundle holds A's name plus an inner bundle with
     * B's; B is built with its no-arg constructor and restoreState, then passed to A's first
     * public constructor. Only the innermost object receives restoreState.
     */
    public static <T extends Persistable> T restoreDecorator(Context context, Bundle bundle) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
       Bundle innerBundle = bundle.getBundle(DECORATOR_INNER_BUNDLE_KEY);

       String className = bundle.getString(CLASS_NAME_KEY);
       Class<?> clazz = BundleClassNameRegistry.getInstance().findClass(className);
       if (clazz == null)
       {
           AppLog.error("PersistUtils.restoreDecoratorTypeListItem, class cannot be found for bundleName: " + className);
       }

       if (innerBundle != null)
       {
           // getConstructors returns constructors in no set order, so a decorator class needs
           // exactly one public constructor, and it must take the wrapped object.
           Constructor constructor = clazz.getConstructors()[0];
           // Recursion ends at the level that has no inner bundle.
           T inner = restoreDecorator(context, innerBundle);
           T instance = (T) constructor.newInstance(inner);

           return instance;
       } else {
           // Class.newInstance needs an accessible no-arg constructor.
           T persistable = (T) clazz.newInstance();
           persistable.restoreState(context, bundle);

           return persistable;
       }
    }

    /**
     * Appends restored items to the given list without clearing it. If the list is null, the list
     * bundle is missing, or the count is zero, the method returns and adds nothing.
     */
    public static <T extends Persistable> void restoreList(Context context, List<T> persistables, Bundle bundle)
    {
        if (persistables == null)
            return;

        Bundle listBundle = bundle.getBundle(PERSISTABLE_LIST_BUNDLE_KEY);
        if (listBundle == null)
            return;
        int size = listBundle.getInt(PERSISTABLE_LIST_SIZE_KEY, 0);
        if (size == 0)
            return;

        // Each item is restored on its own, and any exception is logged and that item skipped, so
        // the list can come back shorter than the saved count.
        for (int i = 0; i < size; i++) {
            String key = PERSISTABLE_LIST_SIZE_KEY + i;
            Bundle innerBundle = listBundle.getBundle(key);
            try {
                // Items flagged as decorators take the recursive path; all others are built from
                // their class name alone.
                boolean isDecorator = innerBundle.getBoolean(DECORATOR_BUNDLE_KEY, false);
                if (isDecorator) {
                    T item = restoreDecorator(context, innerBundle);
                    persistables.add(item);
                } else {
                    String className = innerBundle.getString(CLASS_NAME_KEY);
                    Class<?> clazz = BundleClassNameRegistry.getInstance().findClass(className);
                    if (clazz == null)
                    {
                        AppLog.error("PersistUtils.restoreListInstance, class cannot be found for bundleName: " + className);
                    }

                    T instance = (T) clazz.newInstance();
                    instance.restoreState(context, innerBundle);
                    persistables.add(instance);
                }
            } catch (Throwable exc) {
                AppLog.error("PersistUtils.restoreListInstance, exception: " + exc.toString());
                exc.printStackTrace();
            }

        }
    }

    /**
     * Leaves the matrix untouched when no matrix bundle exists; otherwise loads the nine values
     * saveMatrix wrote.
     */
    public static void restoreMatrix(Matrix matrix, Bundle bundle) {
        if (matrix == null)
            return;

        Bundle matrixBundle = bundle.getBundle(MATRIX_KEY);
        if (matrixBundle == null)
            return;

        float[] values = matrixBundle.getFloatArray("matrixValues");
        matrix.setValues(values);
    }

    /**
     * Returns null when the class name is not registered. If the constructor throws, null is
     * returned; if restoreState throws, the partly restored instance is returned.
     */
    public static Persistable restoreObject(Context context, Bundle bundle)
    {
        String className = bundle.getString(CLASS_NAME_KEY);
        Class<?> clazz = BundleClassNameRegistry.getInstance().findClass(className);
        if (clazz == null)
        {
            AppLog.error("PersistUtils.restoreObject, class cannot be found for bundleName: " + className);
        }

        if (clazz == null)
            return null;

        Persistable persistable = null;
        try {
            persistable = (Persistable)clazz.newInstance();
            persistable.restoreState(context, bundle);
        } catch (Throwable exc) {
            exc.printStackTrace();
        }

        return persistable;
    }

    /**
     * Same recursion as restoreDecorator, but the innermost object is restored with
     * restoreFileState and the same directory.
     */
    public static <T extends FilePersistable> T restoreFileDecorator(Context context, File dir, Bundle bundle) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Bundle innerBundle = bundle.getBundle(DECORATOR_INNER_BUNDLE_KEY);
        String className = bundle.getString(CLASS_NAME_KEY);

        if (innerBundle != null)
        {
            Constructor constructor = BundleClassNameRegistry.getInstance().findClass(className).getConstructors()[0];
            T inner = restoreFileDecorator(context, dir, innerBundle);
            T instance = (T) constructor.newInstance(inner);

            return instance;
        } else {
            T persistable = (T) BundleClassNameRegistry.getInstance().findClass(className).newInstance();
            persistable.restoreFileState(context, dir, bundle);

            return persistable;
        }
    }

    /**
     * Mirrors restoreList for file persistables, passing dir to each restoreFileState; per-item
     * failures are logged and that item is skipped.
     */
    public static <T extends FilePersistable> void restoreFileList(Context context, File dir, List<T> persistables, Bundle bundle)
    {
        if (persistables == null)
            return;

        Bundle listBundle = bundle.getBundle(PERSISTABLE_LIST_BUNDLE_KEY);
        if (listBundle == null)
            return;

        int size = listBundle.getInt(PERSISTABLE_LIST_SIZE_KEY, 0);
        if (size == 0)
            return;

        for (int i = 0; i < size; i++) {
            String key = PERSISTABLE_LIST_SIZE_KEY + i;
            Bundle innerBundle = listBundle.getBundle(key);
            try {
                boolean isDecorator = innerBundle.getBoolean(DECORATOR_BUNDLE_KEY, false);
                if (isDecorator) {
                    T item = restoreFileDecorator(context, dir, innerBundle);
                    persistables.add(item);
                } else {
                    String className = innerBundle.getString(CLASS_NAME_KEY);
                    Class<?> clazz = BundleClassNameRegistry.getInstance().findClass(className);
                    if (clazz == null)
                    {
                        AppLog.error("PersistUtils.restoreSessionListInstance, class cannot be found for bundleName: " + className);
                    }

                    T instance = (T) clazz.newInstance();
                    instance.restoreFileState(context, dir, innerBundle);
                    persistables.add(instance);
                }
            } catch (Throwable exc) {
                AppLog.error("PersistUtils.restoreListInstance, exception: " + exc.toString());
                exc.printStackTrace();
            }

        }
    }

    /**
     * Writes the count and one bundle per item, each holding the persist name and the item's
     * saveState output, which is the layout restoreList reads back. A null list writes nothing, so
     * restoreList later finds no list bundle.
     */
    public static <T extends Persistable> void saveList(List<T> persistables, Bundle bundle)
    {
        if (persistables == null)
            return;

        Bundle listBundle = new Bundle();
        int size = persistables.size();
        listBundle.putInt(PERSISTABLE_LIST_SIZE_KEY, size);
        for (int i = 0; i < size; i++) {
            T persistable = persistables.get(i);
            // Item keys use the count key plus the index; for example, index 2 gives
            // "persistable_list_size_key2".
            String key = PERSISTABLE_LIST_SIZE_KEY + i;

            // Each item contains its className and then the state bundle
            Bundle stateBundle = new Bundle();
            // This name is what restoreList looks up in the registry. Because it is written before
            // saveState runs, a saveState that writes the class name key would replace it.
            stateBundle.putString(CLASS_NAME_KEY, persistable.getPersistName());
            persistable.saveState(stateBundle);

            listBundle.putBundle(key, stateBundle);
        }

        bundle.putBundle(PERSISTABLE_LIST_BUNDLE_KEY, listBundle);
    }

    public static void saveMatrix(Matrix matrix, Bundle bundle) {
        if (matrix == null)
            return;

        Bundle matrixBundle = new Bundle();

        // A Matrix is 3x3, so getValues fills nine floats in row order.
        float[] values = new float[9];
        matrix.getValues(values);
        matrixBundle.putFloatArray("matrixValues", values);

        bundle.putBundle(MATRIX_KEY, matrixBundle);
    }

    /**
     * Writes the class name and the state into the same bundle, the layout restoreObject reads.
     */
    public static void saveObject(Bundle bundle, Persistable persistable)
    {
            bundle.putString(CLASS_NAME_KEY, persistable.getPersistName());
            persistable.saveState(bundle);
    }

    public static void savePaint(Paint paint, Bundle bundle, String suffix) {
        if (paint == null)
            return;

        Bundle paintBundle = new Bundle();

        paintBundle.putInt("Paint.flags", paint.getFlags());
        paintBundle.putInt("Paint.alpha", paint.getAlpha());
        paintBundle.putInt("Paint.color", paint.getColor());
        paintBundle.putBoolean("Paint.antiAlias", paint.isAntiAlias());
        paintBundle.putBoolean("Paint.dither", paint.isDither());
        // Enums are stored by name and rebuilt with valueOf on restore.
        paintBundle.putString("Paint.style", paint.getStyle().name());
        paintBundle.putString("Paint.strokeJoin", paint.getStrokeJoin().name());
        paintBundle.putString("Paint.strokeCap", paint.getStrokeCap().name());
        paintBundle.putFloat("Paint.strokeWidth", paint.getStrokeWidth());

        bundle.putBundle(PAINT_KEY_PREFIX + suffix, paintBundle);
    }

    public static void saveRectF(RectF rect, Bundle bundle, String suffix) {
        if (rect == null)
            return;

        Bundle rectBundle = new Bundle();
        rectBundle.putFloat("left", rect.left);
        rectBundle.putFloat("top", rect.top);
        rectBundle.putFloat("right", rect.right);
        rectBundle.putFloat("bottom", rect.bottom);

        bundle.putBundle(suffix + RECT_F_KEY_SUFFIX, rectBundle);
    }

    /**
     * Same layout as saveList, with each item's saveFileState given the context and directory.
     */
    public static <T extends FilePersistable> void saveFileList(List<T> persistables, Context context, File dir, Bundle bundle)
    {
        if (persistables == null)
            return;

        Bundle listBundle = new Bundle();
        int size = persistables.size();
        listBundle.putInt(PERSISTABLE_LIST_SIZE_KEY, size);
        for (int i = 0; i < size; i++) {
            T persistable = persistables.get(i);
            String key = PERSISTABLE_LIST_SIZE_KEY + i;

            // Each item contains its className and then the state bundle
            Bundle stateBundle = new Bundle();
            stateBundle.putString(CLASS_NAME_KEY, persistable.getPersistName());
            persistable.saveFileState(context, dir, stateBundle);

            listBundle.putBundle(key, stateBundle);
        }

        bundle.putBundle(PERSISTABLE_LIST_BUNDLE_KEY, listBundle);
    }

    public static void saveRect(Rect rect, Bundle bundle, String suffix) {
        if (rect == null)
            return;

        // flattenToString produces the string that restoreRect unflattens.
        bundle.putString(suffix + RECT_F_KEY_SUFFIX, rect.flattenToString());
    }

    /**
     * A null size writes nothing, so restoreSize later returns -1 for both dimensions.
     */
    public static void saveSize(Size size, Bundle bundle, String suffix) {
        if (size != null)
        {
            bundle.putInt(suffix + SIZE_WIDTH_KEY_SUFFIX, size.getWidth());
            bundle.putInt(suffix + SIZE_HEIGHT_KEY_SUFFIX, size.getHeight());
        }
    }

    public static void saveTextPaint(TextPaint paint, Bundle bundle, String suffix) {
        if (paint == null)
            return;

        Bundle paintBundle = new Bundle();

        paintBundle.putInt("TextPaint.flags", paint.getFlags());
        paintBundle.putInt("TextPaint.alpha", paint.getAlpha());
        paintBundle.putInt("TextPaint.color", paint.getColor());
        paintBundle.putFloat("TextPaint.textSize", paint.getTextSize());

        bundle.putBundle(TEXT_PAINT_KEY_PREFIX + suffix, paintBundle);
    }

    /**
     * Stored as the URI's string form and rebuilt with Uri.parse; a null URI writes nothing and
     * later restores as null.
     */
    public static void saveUri(Uri uri, Bundle bundle, String suffix) {
        if (uri != null) {
            bundle.putString(suffix + URI_BUNDLE_KEY_SUFFIX, uri.toString());
        }
    }
}
