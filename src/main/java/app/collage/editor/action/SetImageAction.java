/*
 * Adds one image, chosen through the image picker library and kept from construction, to the
 * collage when the action is executed.
 */
package app.collage.editor.action;

import android.content.Context;

import app.collage.editor.Editor;
import app.collage.Collage;

import com.nguyenhoanglam.imagepicker.model.Image;

public class SetImageAction extends StateAction {

    public final Image image;

    public SetImageAction(Editor state, Image image) {
        super(state);
        this.image = image;
    }

    @Override
    public void execute(Context context, Collage collage) {
        collage.addImage(image);
    }
}
