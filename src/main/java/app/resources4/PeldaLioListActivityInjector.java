/*
 * Static setters that place the given SupportConfig and VideoEditorDependency into a
 * PeldaLioListActivity's fontSettings and fontDownloader fields.
 */
package app.resources4;

import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

import com.peldalio.PeldaLioListActivity;

public final class PeldaLioListActivityInjector {

    public static void injectConfig(PeldaLioListActivity instance, SupportConfig config) {
        instance.fontSettings = config;
    }

    public static void injectDownloader(PeldaLioListActivity instance, VideoEditorDependency downloader) {
        instance.fontDownloader = downloader;
    }
}
