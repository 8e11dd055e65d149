/*
 * Static accessor that returns the VideoFeatureHandler held by a VideoModule; the private
 * constructor keeps the class from being instantiated.
 */
package app.modules;

import app.dependency.VideoFeatureHandler;

public final class VideoRendererModule {

    private VideoRendererModule() {
    }

    public static VideoFeatureHandler provideRenderer(VideoModule module) {
        return module.renderer;
    }
}
