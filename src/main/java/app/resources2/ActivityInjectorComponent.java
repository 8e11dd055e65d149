/*
 * Fills the dependencies of five editor screens from three module objects: the shared
 * AppComponent, a VideoModule and a CollageModule. Each ActivityInjector method forwards to a
 * matching inject*Activity method. That method asks static provider functions on the module
 * classes for each value, passes it to that screen's static injector helper, and returns the same
 * instance. The Builder collects the three modules, and build() stops unless all are set.
 * Providers are called on every injection and nothing is cached here, so whether two screens share
 * an object is up to the modules.
 */
package app.resources2;

import app.editor.management.CollageManagerActivityInjector;
import app.editor.management.ImageEditorActivityInjector;
import app.editor.management.ImageResultInjector;
import app.editor.management.VideoEditorActivityInjector;
import app.editor.management.VideoEditorResultInjector;

import app.di.ActivityModule;
import app.di.AppComponent;
import app.di.FontModule;
import app.modules.CollageModule;
import app.modules.CollagePresenterModule;
import app.modules.CollageRendererModule;
import app.modules.VideoModule;
import app.modules.VideoPresenterModule;
import app.modules.VideoRendererModule;
import app.modules.VideoSettingsModule;

import com.pelrivo.activity.CollageManagerActivity;
import com.pelrivo.activity.ImageEditorActivity;
import com.pelrivo.activity.ImageResultActivity;
import com.pelrivo.activity.VideoEditorActivity;
import com.pelrivo.activity.VideoEditorResultActivity;

import dagger.internal.Preconditions;

public final class ActivityInjectorComponent implements ActivityInjector
{
	/**
	 * Source of the support config and the editor dependency for every screen; the constructor
	 * does not null-check, so only instances from Builder.build() are sure to have all three
	 * modules.
	 */
	public final AppComponent sharedModule;
	public final VideoModule videoModule;
	public final CollageModule collageModule;


	public ActivityInjectorComponent(
				AppComponent sharedModule
				,VideoModule videoModule
			  	,CollageModule collageModule)
	{
		this.sharedModule = sharedModule;
		this.videoModule = videoModule;
		this.collageModule = collageModule;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	/**
	 * Each interface method only delegates; the public inject*Activity variants also return the
	 * instance, for callers that want to chain.
	 */
	@Override
	public void injectImageResult(ImageResultActivity imageResultActivity)
	{
		injectImageResultActivity(imageResultActivity);
	}

	@Override
	public void injectImageEditor(ImageEditorActivity activity)
	{
		injectImageEditorActivity(activity);
	}

	@Override
	public void injectVideoEditor(VideoEditorActivity videoEditorActivity)
	{
		injectVideoEditorActivity(videoEditorActivity);
	}

	@Override
	public void injectVideoEditorResult(VideoEditorResultActivity videoEditorResultActivity)
	{
		injectVideoEditorResultActivity(videoEditorResultActivity);
	}

	@Override
	public void injectCollageManager(CollageManagerActivity collageManagerActivity)
	{
		injectCollageManagerActivity(collageManagerActivity);
	}

	/**
	 * The collage screen gets the editor dependency and support config from the shared module only
	 * and takes nothing from the collage module.
	 */
	public final CollageManagerActivity injectCollageManagerActivity(CollageManagerActivity instance)
	{
		CollageManagerActivityInjector.injectViewModel(instance,
					FontModule.provideVideoEditorDependency(sharedModule));
		CollageManagerActivityInjector.injectSettings(instance, ActivityModule.provideSupportConfig(sharedModule));

		return instance;
	}

	/**
	 * The image editor needs both module kinds: the shared module for the editor dependency and
	 * support config, the collage module for presenter and renderer.
	 */
	public final ImageEditorActivity injectImageEditorActivity(ImageEditorActivity instance)
	{
		ImageEditorActivityInjector.injectViewModel(instance, FontModule.provideVideoEditorDependency(sharedModule));
		ImageEditorActivityInjector.injectPresenter(instance, CollagePresenterModule.providePresenter(collageModule));
		ImageEditorActivityInjector.injectSettings(instance, ActivityModule.provideSupportConfig(sharedModule));
		ImageEditorActivityInjector.injectRenderer(instance, CollageRendererModule.provideRenderer(collageModule));

		return instance;
	}

	/**
	 * The renderer from the collage module is passed here as the screen's filter dependency.
	 */
	public final ImageResultActivity injectImageResultActivity(ImageResultActivity instance)
	{
		ImageResultInjector.injectSupportConfig(instance, ActivityModule.provideSupportConfig(sharedModule));
		ImageResultInjector.injectFilterDependency(instance, CollageRendererModule.provideRenderer(collageModule));

		return instance;
	}

	/**
	 * The video editor gets five values: two from the shared module and the renderer, presenter
	 * and settings from the video module.
	 */
	public final VideoEditorActivity injectVideoEditorActivity(VideoEditorActivity instance)
	{
		VideoEditorActivityInjector.injectSupportConfig(instance, ActivityModule.provideSupportConfig(sharedModule));
		VideoEditorActivityInjector.injectVideoEditorDependency(instance, FontModule.provideVideoEditorDependency(sharedModule));
		VideoEditorActivityInjector.injectExportDependency(instance, VideoRendererModule.provideRenderer(videoModule));
		VideoEditorActivityInjector.injectPlaybackDependency(instance, VideoPresenterModule.providePresenter(videoModule));
		VideoEditorActivityInjector.injectSettingsDependency(instance, VideoSettingsModule.provideSettings(videoModule));

		return instance;
	}

	/**
	 * The video result screen gets the video feature handler and the fragment provider from the
	 * video module, plus the shared settings.
	 */
	public final VideoEditorResultActivity injectVideoEditorResultActivity(VideoEditorResultActivity instance)
	{
		// Unlike the video editor screen, no presenter and no editor dependency are injected here.
		VideoEditorResultInjector.injectExportDependency(instance, VideoRendererModule.provideRenderer(videoModule));
		VideoEditorResultInjector.injectSettingsDependency(instance, VideoSettingsModule.provideSettings(videoModule));
		VideoEditorResultInjector.injectSupportConfig(instance, ActivityModule.provideSupportConfig(sharedModule));

		return instance;
	}


	/**
	 * Collects the three modules; setters return this, so calls can be chained in any order before
	 * build().
	 */
	public static final class Builder
	{
		public AppComponent sharedModule;
		public VideoModule videoModule;
		public CollageModule collageModule;

		public Builder()
		{
		}

		public Builder setSharedModule(AppComponent appModule)
		{
			// A null module fails right here with NullPointerException rather than later inside
			// build().
			Preconditions.checkNotNull(appModule);
			this.sharedModule = appModule;

			return this;
		}

		public Builder setVideoModule(VideoModule videoModule)
		{
			Preconditions.checkNotNull(videoModule);
			this.videoModule = videoModule;

			return this;
		}

		public Builder setCollageModule(CollageModule collageModule)
		{
			Preconditions.checkNotNull(collageModule);
			this.collageModule = collageModule;

			return this;
		}

		public ActivityInjector build()
		{
			// Any module still unset makes build() throw IllegalStateException naming that
			// module's class, so all three setters must run first.
			Preconditions.checkBuilderRequirement(sharedModule, AppComponent.class);
			Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
			Preconditions.checkBuilderRequirement(collageModule, CollageModule.class);

			return new ActivityInjectorComponent(sharedModule, videoModule, collageModule);
		}

	}
}
