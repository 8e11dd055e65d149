/*
 * Editor configuration that adds a menu resource and a save icon resource to the shared media
 * editor settings. The Builder fills these in, and saveState and restoreState store them in a
 * Bundle as fixed codes from ImageEditorConfigMapper, not as raw resource ids. getDefaultMode
 * returns the menu resource.
 */
package image.editor.config;

import android.content.Context;
import android.os.Bundle;

import app.editor.config.EditorConfig;
import app.resources8.DrawableIds;
import app.resources8.EditorMenuIds;
import app.ads2.AdsConfiguration;
import app.editor2.MediaEditorConfig;

public class ImageEditorConfig extends MediaEditorConfig implements EditorConfig {

    public static class Builder {
        /**
         * The builder wraps a single config, and build returns that same instance, so setters
         * called after build still change it.
         */
        public ImageEditorConfig config = new ImageEditorConfig();

        public ImageEditorConfig build() {
            return config;
        }

        public Builder withPreset(AdsConfiguration preset) {
            this.config.setAdsConfiguration(preset);
            return this;
        }

        public Builder withEditorMenuRes(int res) {
            this.config.setEditorMenuRes(res);
            return this;
        }

    }

    public int editorMenuRes = EditorMenuIds.image_editor_menu;
    public int saveIconRes = DrawableIds.ic_save_large;

    @Override
    public String getPersistName() {
        return "ImageEditorConfig";
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // Keys are prefixed with the class name so they sit alongside the superclass's entries in
        // the same Bundle.
        outState.putInt("ImageEditorConfig.editorMenuRes", ImageEditorConfigMapper.encodeEditorMenu(editorMenuRes));
        outState.putInt("ImageEditorConfig.saveIconRes", ImageEditorConfigMapper.encodeSaveIcon(saveIconRes));
    }

    @Override
    public void restoreState(Context ctx, Bundle savedInstanceState) {
        super.restoreState(ctx, savedInstanceState);
        // A missing key falls back to 200, which decodes to image_editor_menu. The save icon falls
        // back to 100.
        editorMenuRes = ImageEditorConfigMapper.decodeEditorMenu(savedInstanceState.getInt("ImageEditorConfig.editorMenuRes", 200));
        saveIconRes = ImageEditorConfigMapper.decodeSaveIcon(savedInstanceState.getInt("ImageEditorConfig.saveIconRes", 100));
    }

    @Override
    public int getDefaultMode() {
        return editorMenuRes;
    }

    public final void setEditorMenuRes(int editorMenuRes) {
        this.editorMenuRes = editorMenuRes;
    }
}
