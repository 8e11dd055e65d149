/*
 * Static accessor that returns the EditorFragmentProvider held by a VideoModule; the private
 * constructor keeps the class from being instantiated.
 */
package app.modules;

import app.fragments.EditorFragmentProvider;

public final class VideoSettingsModule {

    private VideoSettingsModule() {
    }

    public static EditorFragmentProvider provideSettings(VideoModule module) {
        return module.settings;
    }
}
