/*
 * Holds the process-wide sticker injector and listener in static fields that stay null until init
 * runs. init wraps the support config and video editor dependency in an AppComponent, builds
 * StickerInjectorImpl from it, and stores the listener; a later call replaces both.
 */
package app.ids;

import app.di.AppComponent;
import app.di.StickerListener;
import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

public class StickerInjectorHolder {

    public static StickerInjector injector;
    public static StickerListener sListener;

    public static StickerListener getListener() {
        return sListener;
    }

    public static StickerInjector getInjector() {
        return injector;
    }

    /**
     * Builds the sticker injector and stores the listener.
     */
    public static void init(SupportConfig supportConfig,
                            VideoEditorDependency videoEditorDependency,
                            StickerListener listener) {
        // The builder rejects a missing component, but a newly constructed AppComponent is always
        // non-null here.
        injector = StickerInjectorImpl
                .builder()
                .setAppModule(new AppComponent(supportConfig,videoEditorDependency))
                .build();
        sListener = listener;
    }
}
