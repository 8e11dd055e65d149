/*
 * Maps menu and icon resource ids to and from fixed integer codes for the Bundle. Each menu
 * encodes to 200, which decodes back to image_editor_menu, and each icon encodes to 100, which
 * decodes to ic_save_large.
 */
package image.editor.config;

import app.resources8.DrawableIds;
import app.resources8.EditorMenuIds;

public class ImageEditorConfigMapper {
    public static int decodeEditorMenu(int encodedEditorMenu) {
        int res = DrawableIds.ic_save_large;
        if (encodedEditorMenu == 200) {
            res = EditorMenuIds.image_editor_menu;
        }
        return res;
    }

    public static int encodeEditorMenu(int menu) {
        int res = 200;
        return res;
    }

    public static int decodeSaveIcon(int encodedIcon) {
        int res = DrawableIds.ic_save_large;
        return res;
    }

    public static int encodeSaveIcon(int icon) {
        int res = 100;
        return res;
    }
}
