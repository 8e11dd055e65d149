/*
 * Static helpers that give a video editor activity its dependencies by assigning each one to the
 * matching public field of that activity. They do no checks and keep no state of their own, so a
 * later call replaces whatever an earlier one set; the export, settings and playback dependencies
 * are typed as a feature handler, a fragment provider and a marker.
 */
package app.editor.management;

import com.pelrivo.activity.VideoEditorActivity;

import app.common.Marker;
import app.dependency.VideoEditorDependency;
import app.dependency.VideoFeatureHandler;
import app.fragments.EditorFragmentProvider;
import app.support.SupportConfig;

public final class VideoEditorActivityInjector {
    public static void injectSupportConfig(VideoEditorActivity activity, SupportConfig supportConfig) {
        activity.supportConfig = supportConfig;
    }

    public static void injectVideoEditorDependency(VideoEditorActivity activity, VideoEditorDependency videoEditorDependency) {
        activity.videoEditorDependency = videoEditorDependency;
    }

    public static void injectExportDependency(VideoEditorActivity activity, VideoFeatureHandler exportDependency) {
        activity.exportDependency = exportDependency;
    }

    public static void injectSettingsDependency(VideoEditorActivity activity, EditorFragmentProvider settingsDependency) {
        activity.settingsDependency = settingsDependency;
    }

    public static void injectPlaybackDependency(VideoEditorActivity activity, Marker playbackDependency) {
        activity.playbackDependency = playbackDependency;
    }
}
