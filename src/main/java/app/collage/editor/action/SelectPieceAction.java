/*
 * When executed, passes the index given at construction to the collage's removePiece, taking that
 * piece out of the collage.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.editor.Editor;
import app.collage.Collage;

public class SelectPieceAction extends StateAction {

    public final int selectedIndex;

    public SelectPieceAction(Editor state, int selectedIndex) {
        super(state);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void execute(Context context, Collage collage) {
        collage.removePiece(selectedIndex);
    }
}
