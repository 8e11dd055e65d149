/*
 * Static, non-instantiable provider that returns the VideoEditorDependency held by an
 * AppComponent.
 */
package app.di;

import app.dependency.VideoEditorDependency;

public final class FontModule {

    private FontModule() {
    }

    public static VideoEditorDependency provideVideoEditorDependency(AppComponent component) {
        return component.videoEditorDependency;
    }
}
