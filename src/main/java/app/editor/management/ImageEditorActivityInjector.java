/*
 * Static setters that write dependencies straight into ImageEditorActivity fields. The
 * SupportConfig goes into userSession, the ImageEditorDependency into adHelper, the
 * FilterDependency into fragmentFactory, and the VideoEditorDependency into editorRouter. None of
 * them checks for null, and each call overwrites the field.
 */
package app.editor.management;

import com.pelrivo.activity.ImageEditorActivity;

import app.filter.FilterDependency;
import app.dependency.ImageEditorDependency;
import app.dependency.VideoEditorDependency;
import app.support.SupportConfig;

public final class ImageEditorActivityInjector
{
    public static void injectSettings(ImageEditorActivity imageEditorActivity,
                                      SupportConfig userSession) {
        imageEditorActivity.userSession = userSession;
    }

    public static void injectPresenter(ImageEditorActivity editorActivity,
                                       ImageEditorDependency mEditorViewModel) {
        editorActivity.adHelper = mEditorViewModel;
    }

    public static void injectRenderer(ImageEditorActivity editorActivity, FilterDependency renderer) {
        editorActivity.fragmentFactory = renderer;
    }

    public static void injectViewModel(ImageEditorActivity imageEditorActivity,
                                       VideoEditorDependency editorViewModel) {
        imageEditorActivity.editorRouter = editorViewModel;
    }
}
