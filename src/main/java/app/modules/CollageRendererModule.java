/*
 * Static provider that returns the renderer held by a CollageModule; the class cannot be
 * instantiated.
 */
package app.modules;

import app.filter.FilterDependency;

public final class CollageRendererModule {

    private CollageRendererModule() {
    }

    public static FilterDependency provideRenderer(CollageModule module) {
        return module.renderer;
    }
}
