/*
 * Static, non-instantiable provider that returns the SupportConfig held by an AppComponent.
 */
package app.di;

import app.support.SupportConfig;

public final class ActivityModule {

    private ActivityModule() {
    }

    public static SupportConfig provideSupportConfig(AppComponent component) {
        return component.supportConfig;
    }
}
