/*
 * Builds a new ImageEditorConfig on each getConfig call, using the NoAdsConfiguration preset and
 * the image_editor_menu menu resource.
 */
package app.calvalia.core;

import app.ads2.NoAdsConfiguration;
import app.editor.config.ConfigProvider;
import app.editor.config.EditorConfig;
import image.editor.config.ImageEditorConfig;
import com.calvalia.R;

public class ImageEditorConfigProvider implements ConfigProvider {

    @Override
    public EditorConfig getConfig() {
        ImageEditorConfig.Builder builder = new ImageEditorConfig.Builder();
        builder.withPreset(new NoAdsConfiguration());
        builder.withEditorMenuRes(R.menu.image_editor_menu);
        return builder.build();
    }
}
