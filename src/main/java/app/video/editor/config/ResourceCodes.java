/*
 * Converts menu and save-icon resource ids to small integer codes for storing in a bundle, and
 * converts the codes back.
 */
package app.video.editor.config;

import app.drawable.DrawableIds;
import app.drawable.EditorMenuIds;

/**
 * Mapping resources to codes for save/restore
 */
public class ResourceCodes {

    public static int codeToMenu(int code) {
        switch (code) {
            case 200:
                return EditorMenuIds.video_editor_menu;
            case 201:
                return EditorMenuIds.video_compress_menu;
            case 202:
                return EditorMenuIds.video_toolbox_menu;
            default:
                // An unknown menu code returns this drawable id instead of a menu id.
                return DrawableIds.ic_save_large;
        }
    }

    public static int menuToCode(int menu) {
        if (menu == EditorMenuIds.video_editor_menu) {
            return 200;
        }
        if (menu == EditorMenuIds.video_compress_menu) {
            return 201;
        }
        if (menu == EditorMenuIds.video_toolbox_menu) {
            return 202;
        }
        // An unknown menu id is stored as 200, so it restores as the editor menu.
        return 200;
    }

    public static int codeToSaveIcon(int code) {
        switch (code) {
            // Default shares the branch with 100, so any unknown code yields the save icon.
            default:
            case 100:
                return DrawableIds.ic_save_large;
            case 101:
                return DrawableIds.ic_compress_large;
        }
    }

    public static int saveIconToCode(int saveIcon) {
        if (saveIcon == DrawableIds.ic_compress_large) {
            return 101;
        }
        return 100;
    }
}
