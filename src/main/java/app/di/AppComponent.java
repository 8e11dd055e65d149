/*
 * Holds the shared SupportConfig and membership navigation, both fixed at construction.
 * ActivityModule and FontModule return these public fields directly.
 */
package app.di;

import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

/**
 * The app-wide values that the injectors hand to the screens: the shared configuration and the
 * membership navigation.
 */
public class AppComponent {
    public final SupportConfig supportConfig;
    public final VideoEditorDependency videoEditorDependency;

    /**
     * Nothing is checked here, so a null passed in is what the providers return.
     */
    public AppComponent(SupportConfig supportConfig, VideoEditorDependency videoEditorDependency) {
        this.supportConfig = supportConfig;
        this.videoEditorDependency = videoEditorDependency;
    }
}
