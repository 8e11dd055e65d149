/*
 * Keeps one process-wide ActivityInjector in a static field. initInjector wraps the seven given
 * dependencies into the three modules and builds the component, and getInjector hands it out.
 */
package app.resources2;

import app.support.SupportConfig;

import app.common.Marker;
import app.dependency.ImageEditorDependency;
import app.dependency.VideoEditorDependency;
import app.dependency.VideoFeatureHandler;
import app.di.AppComponent;
import app.filter.FilterDependency;
import app.fragments.EditorFragmentProvider;
import app.modules.CollageModule;
import app.modules.VideoModule;

public class InjectorHolder
{
	/**
	 * Null until initInjector runs; calling initInjector again replaces the instance for later
	 * callers.
	 */
	public static ActivityInjector injector;

	public static ActivityInjector getInjector()
	{
		return injector;
	}

	public static void initInjector(SupportConfig config,
						  VideoEditorDependency videoEditorDependency,
						  Marker videoPresenterDependency,
						  VideoFeatureHandler videoRendererDependency,
						  EditorFragmentProvider videoSettingsDependency,
						  ImageEditorDependency editorDependency,
						  FilterDependency filterDependency)
	{
		// All seven arguments go into modules; the builder rejects a null module, but does not
		// check a null dependency inside one.
		injector = ActivityInjectorComponent.builder()
					.setSharedModule(new AppComponent(config, videoEditorDependency))
					.setVideoModule(new VideoModule(videoPresenterDependency,
									videoRendererDependency,
									videoSettingsDependency))
					.setCollageModule(new CollageModule(editorDependency, filterDependency))
					.build();
	}

}
