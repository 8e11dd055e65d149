/*
 * Converts between dp and pixels and records the screen size for the process in static fields.
 * dpToPx relies on init, which it runs on first use; init caches the display density and adjusts
 * screenSize from the configuration. If init throws, fallback routes dpToPx through the context's
 * horizontal dpi instead. The other converters compute density on every call as xdpi divided by
 * 160 and round to the nearest pixel, while dpToPx rounds up.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * utility for converting {@code dp} dimensions to {@code pixels}
 */
public class PixelUtil {

  /**
   * Pixels per dp from the last successful init; 1.0 until then.
   */
  public static float density = 1.0f;
  public static Point screenSize = new Point();
  public static DisplayMetrics displayMetrics = new DisplayMetrics();
  public static boolean initialized = false;
  public static boolean fallback = false;

  /**
   * convert dp to pixels
   */
  public static int dpToPx(final Context context, final float dp) {
    // A zero dp returns 0 without initializing.
    if (dp == 0)
      return 0;
    if (!initialized) { // auto initialize
      // When init throws, initialized stays false, so each later call tries it again.
      init(context, null);
    }
    if (fallback) {
      return dpToPxContext(context, dp);
    } else {
      // Rounds up: with density 2.0, 1.3 dp is 2.6 and gives 3 pixels.
      return (int) Math.ceil(density * dp);
    }
  }

  /**
   * convert dp to pixels using Resources system.
   */
  public static int dpToPxSystem(final int dp) {
    float density = getSystemDensity();
    return Math.round(dp * density);
  }

  public static int dpToPxContext(final Context context, final float dp) {
    float density = getContextDensity(context);
    return Math.round(dp * density);
  }

  public static int dpIntToPx(final Context context, final int dp) {
    return Math.round(dp * getContextDensity(context));
  }

  public static float dpToPxSystemExact(final float dp) {
    return dp * getSystemDensity();
  }

  public static float dpToPxExact(final Context context, final float dp) {
    return dp * getContextDensity(context);
  }

  /**
   * pixels per dp, taken from the horizontal dpi of the system display
   */
  public static float getSystemDensity() {
    // With an xdpi of 320 this gives 2.0, so dpToPxSystem(5) returns 10.
    return Resources.getSystem().getDisplayMetrics().xdpi / 160.0f;
  }

  /**
   * pixels per dp, taken from the horizontal dpi of the context's display
   */
  public static float getContextDensity(final Context context) {
    return context.getResources().getDisplayMetrics().xdpi / 160.0f;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static void init(final Context context, Configuration configuration) {
    try {
      AppLog.debug("PixelUtil.init, Display: " + context.getResources().getDisplayMetrics());
      density = context.getResources().getDisplayMetrics().density;
      if (configuration == null) {
        // A null configuration means the context's current one is used.
        configuration = context.getResources().getConfiguration();
      }
      final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
        final Display display = windowManager.getDefaultDisplay();
        if (display != null) {
          // displayMetrics and screenSize keep their earlier values if the window manager or
          // display is unavailable.
          display.getMetrics(displayMetrics);
          display.getSize(screenSize);
        }
      }
      // use the configuration size when it differs from the display size by more than 3 pixels
      final int screenWidthDp = configuration.screenWidthDp;
      if (screenWidthDp != 0) {
        final int width = (int) Math.ceil(screenWidthDp * density);
        // Example: 360 dp at density 3.0 is 1080; a display width of 1072 differs by 8, so 1080
        // replaces it. A zero dp size leaves the display value untouched.
        if (Math.abs(screenSize.x - width) > 3) {
          screenSize.x = width;
        }
      }
      final int screenHeightDp = configuration.screenHeightDp;
      if (screenHeightDp != 0) {
        final int height = (int) Math.ceil(screenHeightDp * density);
        if (Math.abs(screenSize.y - height) > 3) {
          screenSize.y = height;
        }
      }
      initialized = true;
      // Success clears any earlier fallback, so dpToPx goes back to the cached density.
      fallback = false;
    } catch (Exception e) {
      fallback = true;
      AppLog.error("PixelUtil.init, exception: " + e.toString());
    }
  }

  public static int pxToDp(final Context context, final int px) {
    // Inverse of dpToPxContext, rounded: 300 px at density 2.0 gives 150 dp.
    return Math.round(px / getContextDensity(context));
  }

}
