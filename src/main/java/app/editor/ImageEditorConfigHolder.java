/*
 * Process-wide static slot for the config provider. ImageEditorView reads it in both constructors,
 * so it must be set before any editor is built.
 */
package app.editor;

import app.editor.config.ConfigProvider;

public class ImageEditorConfigHolder {
    public static ConfigProvider config;

    public static ConfigProvider getConfig() {
        return config;
    }

    public static void setConfig(ConfigProvider config) {
        ImageEditorConfigHolder.config = config;
    }
}
