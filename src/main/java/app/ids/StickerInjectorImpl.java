/*
 * Fills fields of the sticker and gifs activities from one AppComponent. StickerInjectorHolder
 * creates it through the Builder, which refuses to build without a component. Each interface
 * method forwards to a helper that asks ActivityModule or FontModule for a value from the
 * component and passes it to a per-activity members injector, then returns the same activity.
 */
package app.ids;

import app.di.ActivityModule;
import app.di.AppComponent;
import app.di.FontModule;

import com.pririnex.OnlineStickerActivity;
import com.pririnex.OnlineStickerInfoActivity;
import com.pririnex.giphy.OnlineGifsActivity;
import com.pririnex.giphy.OnlineGifsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class StickerInjectorImpl implements StickerInjector {
    /**
     * The only source of injected values; each injection call asks a module for a fresh lookup
     * from it.
     */
    public final AppComponent appModule;


    /**
     *  Builder for {@link StickerInjectorImpl}.
     */
    public static final class Builder {
        /**
         * Stays null until setAppModule is called, which build checks.
         */
        public AppComponent appModule;

        public Builder() {
        }

        /**
         * Sets the app component.
         */
        public Builder setAppModule(AppComponent appModuleObj) {
            // Dagger's checkNotNull throws a NullPointerException on null, so a null component
            // fails here rather than at injection time.
            this.appModule = Preconditions.checkNotNull(appModuleObj);
            return this;
        }


        public StickerInjector build() {
            // Throws IllegalStateException if setAppModule was never called.
            Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
            return new StickerInjectorImpl(appModule);
        }
    }

    public StickerInjectorImpl(AppComponent appModuleObj) {
        this.appModule = appModuleObj;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injectGifsMembers(OnlineGifsActivity gifsActivity) {
        injectGifsMembersInjector(gifsActivity);
    }


    @Override
    public void injectStickerInfo(OnlineStickerInfoActivity stickerInfo) {
        injectStickerInfoMembers(stickerInfo);
    }

    @Override
    public void injectStickerActivity(OnlineStickerActivity activity) {
        injectStickerMembers(activity);

    }

    public final OnlineGifsActivity injectGifsMembersInjector(OnlineGifsActivity gifsActivity) {
        // The gifs activity receives the same SupportConfig as the sticker activity.
        OnlineGifsActivity_MembersInjector.injectAppConfig(gifsActivity, ActivityModule.provideSupportConfig(appModule));
        return gifsActivity;
    }

    public final OnlineStickerActivity injectStickerMembers(OnlineStickerActivity onlineStickerActivity) {
        StickerActivityMembersInjector.injectAppConfig(onlineStickerActivity, ActivityModule.provideSupportConfig(appModule));
        return onlineStickerActivity;
    }

    public final OnlineStickerInfoActivity injectStickerInfoMembers(OnlineStickerInfoActivity stickerInfoActivity) {
        // The sticker info activity is the only one given the video editor dependency, taken
        // through FontModule.
        StickerInfoMembersInjector.injectStickerConfig(stickerInfoActivity, FontModule.provideVideoEditorDependency(appModule));
        return stickerInfoActivity;
    }
}
