/*
 * Holds two dependencies that are set once and handed out unchanged by CollagePresenterModule and
 * CollageRendererModule.
 */
package app.modules;

import app.dependency.ImageEditorDependency;
import app.filter.FilterDependency;

/**
 * The values the image screens receive: the membership launcher and the image editor's pages.
 */
public class CollageModule {
    /**
     * Public final fields that the provider classes read directly.
     */
    public final ImageEditorDependency presenter;
    public final FilterDependency renderer;

    public CollageModule(ImageEditorDependency presenter, FilterDependency renderer) {
        this.presenter = presenter;
        this.renderer = renderer;
    }
}
