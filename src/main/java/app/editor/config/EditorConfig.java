/*
 * Editor configuration that also reports a default mode as an integer.
 */
package app.editor.config;

import app.editor2.EditorConfiguration;

public interface EditorConfig extends EditorConfiguration {
    int getDefaultMode();
}
