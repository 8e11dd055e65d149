/*
 * Static accessor that returns the Marker held by a VideoModule; the private constructor keeps the
 * class from being instantiated.
 */
package app.modules;

import app.common.Marker;

public final class VideoPresenterModule {

    private VideoPresenterModule() {
    }

    public static Marker providePresenter(VideoModule module) {
        return module.presenter;
    }
}
