/*
 * Persistable editor settings: whether sessions are saved, and which exit action applies.
 */
package app.editor2;

import persist.bundle.Persistable;

public interface EditorConfiguration extends Persistable {
    boolean isSessionSaveEnabled();
    int getExitAction();
}
