package app.resources2;

import app.support.SupportConfig;

import app.modules.AppComponent;
import app.modules.CollageModule;
import app.modules.FilterDependency;
import app.modules.ImageEditorDependency;
import app.modules.VideoEditorDependency;
import app.modules.VideoModule;
import app.modules.VideoPresenterDependency;
import app.modules.VideoRendererDependency;
import app.modules.VideoSettingsDependency;

/**
 * Process-wide holder for the activity injector.
 */
public class InjectorHolder
{
	/**
	 * Null until initInjector has run, and getInjector returns it as is.
	 */
	public static ActivityInjector injector;

	public static ActivityInjector getInjector()
	{
		return injector;
	}

	public static void initInjector(SupportConfig config,
						  VideoEditorDependency videoEditorDependency,
						  VideoPresenterDependency videoPresenterDependency,
						  VideoRendererDependency videoRendererDependency,
						  VideoSettingsDependency videoSettingsDependency,
						  ImageEditorDependency editorDependency,
						  FilterDependency filterDependency)
	{
		// Each call builds new modules and replaces the previous injector. Activities injected
		// earlier keep what they already received. videoEditorDependency goes to the shared
		// AppComponent, not to VideoModule.
		injector = ActivityInjectorComponent.builder()
					.setSharedModule(new AppComponent(config, videoEditorDependency))
					.setVideoModule(new VideoModule(videoPresenterDependency,
									videoRendererDependency,
									videoSettingsDependency))
					.setCollageModule(new CollageModule(editorDependency, filterDependency))
					.build();
	}

}
