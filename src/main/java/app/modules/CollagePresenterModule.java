/*
 * Static provider that returns the presenter held by a CollageModule; the class cannot be
 * instantiated.
 */
package app.modules;

import app.dependency.ImageEditorDependency;

public final class CollagePresenterModule {

    private CollagePresenterModule() {
    }

    public static ImageEditorDependency providePresenter(CollageModule module) {
        return module.presenter;
    }
}
