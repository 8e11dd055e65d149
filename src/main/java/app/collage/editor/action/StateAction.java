/*
 * Base for collage-wide actions, keeping the Editor that subclasses read the piece editors from.
 */
package app.collage.editor.action;

import app.collage.editor.Editor;

public abstract class StateAction implements ViewerAction {

    public final Editor state;

    public StateAction(Editor state) {
        this.state = state;
    }
}
