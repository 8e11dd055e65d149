/*
 * Injects PeldaLioListActivity with a config and a downloader, each made by a static module
 * provider from the AppComponent held here. The Builder must receive that AppComponent before
 * build, and inject hands the activity on to injectPeldaLioListActivity.
 */
package app.resources4;

import app.di.ActivityModule;
import app.di.AppComponent;
import app.di.FontModule;

import com.peldalio.PeldaLioListActivity;

import dagger.internal.Preconditions;

/**
 * Supplies PeldaLioListActivity with the objects that ActivityModule and FontModule provide from
 * the AppComponent.
 */
public final class FontListComponent implements FontListInjector {

    public final AppComponent component;

    public static final class Builder {

        public AppComponent component;

        public Builder() {
        }

        public Builder setComponent(AppComponent appComponent) {
            // Rejects a null component at once instead of waiting for build.
            Preconditions.checkNotNull(appComponent);
            this.component = (AppComponent) appComponent;
            return this;
        }

        public FontListInjector build() {
            // Fails if setComponent was never called.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new FontListComponent(component);
        }
    }

    public FontListComponent(AppComponent component) {
        this.component = component;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PeldaLioListActivity fontListActivity) {
        injectPeldaLioListActivity(fontListActivity);
    }

    public final PeldaLioListActivity injectPeldaLioListActivity(PeldaLioListActivity activity) {
        // Config is set before the downloader; both come from the same component.
        PeldaLioListActivityInjector.injectConfig(activity, ActivityModule.provideSupportConfig(component));
        PeldaLioListActivityInjector.injectDownloader(activity, FontModule.provideVideoEditorDependency(component));
        return activity;
    }
}
