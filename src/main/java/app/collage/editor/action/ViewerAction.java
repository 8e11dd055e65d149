/*
 * Single callback that applies an action to a whole collage, given a context.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.Collage;

public interface ViewerAction {
    void execute(Context context, Collage collage);
}
