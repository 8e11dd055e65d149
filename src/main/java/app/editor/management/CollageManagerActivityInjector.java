/*
 * Static setters that write dependencies straight into CollageManagerActivity fields: the
 * SupportConfig goes into billingManager and the VideoEditorDependency goes into adController.
 */
package app.editor.management;

import com.pelrivo.activity.CollageManagerActivity;

import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

public final class CollageManagerActivityInjector
{
    public static void injectSettings(CollageManagerActivity activity,
                                      SupportConfig supportConfig) {
        activity.billingManager = supportConfig;
    }

    public static void injectViewModel(CollageManagerActivity activity,
                                       VideoEditorDependency dependency) {
        activity.adController = dependency;
    }
}
