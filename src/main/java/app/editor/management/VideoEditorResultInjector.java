package app.editor.management;

import com.pelrivo.activity.VideoEditorResultActivity;

import app.dependencies.ExportDependency;
import app.dependencies.SettingsDependency;
import app.support.SupportConfig;

import d.a;

/**
 * Static setters that assign this activity's fields directly. Nothing is checked: null is stored
 * as given and a later call replaces the earlier value.
 */
public final class VideoEditorResultInjector implements a<VideoEditorResultActivity> {
    public static void injectSupportConfig(VideoEditorResultActivity activity, SupportConfig supportConfig) {
        activity.supportConfig = supportConfig;
    }

    public static void injectExportDependency(VideoEditorResultActivity activity, ExportDependency exportDependency) {
        activity.exportDependency = exportDependency;
    }

    public static void injectSettingsDependency(VideoEditorResultActivity activity, SettingsDependency settingsDependency) {
        activity.settingsDependency = settingsDependency;
    }
}
