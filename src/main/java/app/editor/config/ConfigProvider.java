/*
 * Supplies the editor configuration, which is read through the static holder when an editor is
 * constructed.
 */
package app.editor.config;

public interface ConfigProvider {
    EditorConfig getConfig();
}
