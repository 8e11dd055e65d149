package app.editor.management;

import com.pelrivo.activity.ImageResultActivity;

import app.dependencies.FilterDependency;
import app.support.SupportConfig;

import d.a;

/**
 * Static setters write each value straight into the activity's field, replacing any earlier one.
 */
public final class ImageResultInjector implements a<ImageResultActivity> {
  public static void injectSupportConfig(ImageResultActivity activity, SupportConfig supportConfig) {
    activity.supportConfig = supportConfig;
  }

  public static void injectFilterDependency(ImageResultActivity activity, FilterDependency filterDependency) {
    activity.filterDependency = filterDependency;
  }
}
