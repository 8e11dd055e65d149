/*
 * Single accessor that hands callers an Editor instance.
 */
package app.resources5;

import app.collage.editor.Editor;

public interface StateProvider {
    Editor getState();
}
