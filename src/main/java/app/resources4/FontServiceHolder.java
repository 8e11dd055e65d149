/*
 * Holds static references for the font list. init wraps the given config and dependency in an
 * AppComponent, builds a FontListComponent from it and stores the result as downloader. It also
 * stores the cache handle that the list adapter later uses to obtain a download helper.
 */
package app.resources4;

import app.download.CacheHandle;
import app.dependency.VideoEditorDependency;
import app.di.AppComponent;
import app.support.SupportConfig;

public class FontServiceHolder {
    /**
     * Set only by init, so getCacheHandle returns null until init has run.
     */
    public static CacheHandle cacheHandle;
    public static FontPresenter config;
    public static FontListInjector downloader;

    public static CacheHandle getCacheHandle() {
        return cacheHandle;
    }

    public static FontPresenter getConfig() {
        return config;
    }

    public static FontListInjector getDownloader() {
        return downloader;
    }

    /**
     * Must run before PeldaLioListAdapter.startDownload, which reads getCacheHandle. The
     * parameters shadow the static fields, so those are assigned through the class name.
     */
    public static void init(SupportConfig config, VideoEditorDependency downloader, CacheHandle cacheHandle) {
        FontListComponent.Builder builder = FontListComponent.builder();
        AppComponent appComponent = new AppComponent(config, downloader);

        builder.setComponent(appComponent);
        FontServiceHolder.downloader = builder.build();

        FontServiceHolder.cacheHandle = cacheHandle;
    }
}
