/*
 * Static helpers that hand dependencies to an image result activity by assigning each one to a
 * public field of that activity, whose field names differ from the parameter names.
 */
package app.editor.management;

import com.pelrivo.activity.ImageResultActivity;

import app.filter.FilterDependency;
import app.support.SupportConfig;

public final class ImageResultInjector {
  public static void injectSupportConfig(ImageResultActivity activity, SupportConfig supportConfig) {
    activity.billingManager = supportConfig;
  }

  public static void injectFilterDependency(ImageResultActivity activity, FilterDependency filterDependency) {
    activity.adsFragmentProvider = filterDependency;
  }
}
