package app.editor.management;

import com.pelrivo.activity.VideoEditorActivity;

import app.dependencies.ExportDependency;
import app.dependencies.PlaybackDependency;
import app.dependencies.SettingsDependency;
import app.dependencies.VideoEditorDependency;
import app.support.SupportConfig;

import d.a;

/**
 * Static setters that assign this activity's fields directly. Nothing is checked, so null is
 * stored as given and a later call replaces the earlier value. Each call sets a different field,
 * so their order doesn't matter.
 */
public final class VideoEditorActivityInjector implements a<VideoEditorActivity> {
    public static void injectSupportConfig(VideoEditorActivity activity, SupportConfig supportConfig) {
        activity.supportConfig = supportConfig;
    }

    public static void injectVideoEditorDependency(VideoEditorActivity activity, VideoEditorDependency videoEditorDependency) {
        activity.videoEditorDependency = videoEditorDependency;
    }

    public static void injectExportDependency(VideoEditorActivity activity, ExportDependency exportDependency) {
        activity.exportDependency = exportDependency;
    }

    public static void injectSettingsDependency(VideoEditorActivity activity, SettingsDependency settingsDependency) {
        activity.settingsDependency = settingsDependency;
    }

    public static void injectPlaybackDependency(VideoEditorActivity activity, PlaybackDependency playbackDependency) {
        activity.playbackDependency = playbackDependency;
    }
}
