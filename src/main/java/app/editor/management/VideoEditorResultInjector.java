/*
 * Static helpers that assign dependencies to public fields of the video editor result activity,
 * whose field names differ from the parameter names: the support config goes to adsManager, the
 * export handler to editorNavigator and the settings provider to fragmentFactory.
 */
package app.editor.management;

import com.pelrivo.activity.VideoEditorResultActivity;

import app.dependency.VideoFeatureHandler;
import app.fragments.EditorFragmentProvider;
import app.support.SupportConfig;

public final class VideoEditorResultInjector {
    public static void injectSupportConfig(VideoEditorResultActivity activity, SupportConfig supportConfig) {
        activity.adsManager = supportConfig;
    }

    public static void injectExportDependency(VideoEditorResultActivity activity, VideoFeatureHandler exportDependency) {
        activity.editorNavigator = exportDependency;
    }

    public static void injectSettingsDependency(VideoEditorResultActivity activity, EditorFragmentProvider settingsDependency) {
        activity.fragmentFactory = settingsDependency;
    }
}
