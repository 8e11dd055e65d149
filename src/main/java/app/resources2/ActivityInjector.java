/*
 * Declares one injection call per editor, result or collage screen; each fills the given
 * activity's dependencies in place. ActivityInjectorComponent implements it, and InjectorHolder
 * builds and stores the instance.
 */
package app.resources2;

import com.pelrivo.activity.CollageManagerActivity;
import com.pelrivo.activity.ImageEditorActivity;
import com.pelrivo.activity.ImageResultActivity;
import com.pelrivo.activity.VideoEditorActivity;
import com.pelrivo.activity.VideoEditorResultActivity;

public interface ActivityInjector
{
	void injectImageResult(ImageResultActivity imageResultActivity);

	void injectImageEditor(ImageEditorActivity activity);

	void injectVideoEditor(VideoEditorActivity videoEditorActivity);

	void injectVideoEditorResult(VideoEditorResultActivity videoEditorResultActivity);

	void injectCollageManager(CollageManagerActivity collageManagerActivity);

}
