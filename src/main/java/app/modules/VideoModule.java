/*
 * Bundles three values given once at construction as public final fields; the three provider
 * classes in this package each return one of them, so every value set here reaches its screen
 * unchanged.
 */
package app.modules;

import app.common.Marker;
import app.dependency.VideoFeatureHandler;
import app.fragments.EditorFragmentProvider;

/**
 * The values the video screens receive: the app marker, the video feature handler and the video
 * editor's fragment provider.
 */
public class VideoModule {
    public final Marker presenter;
    public final VideoFeatureHandler renderer;
    public final EditorFragmentProvider settings;

    /**
     * Stores the arguments exactly as given, with no null checks, so a null passed here is what
     * the matching provider later returns.
     */
    public VideoModule(Marker presenter, VideoFeatureHandler renderer, EditorFragmentProvider settings) {
        this.presenter = presenter;
        this.renderer = renderer;
        this.settings = settings;
    }
}
