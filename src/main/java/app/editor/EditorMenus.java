/*
 * Integer identifiers for the editor's menus. The aspect-ratio screen passes one of them to its
 * loop bar to fill the crop options. The values are plain constants with no logic.
 */
package app.editor;

public final class EditorMenus {
    public static final int editor_adjust_menu = 0x7f0d0006;
    public static final int editor_text_menu = 0x7f0d0007;
    public static final int files_list_multi_choice = 0x7f0d0008;
    public static final int files_list_single_choice = 0x7f0d0009;
    public static final int image_crop_options_menu = 0x7f0d000d;
    public static final int image_editor_activity_menu = 0x7f0d000e;
    public static final int image_editor_menu = 0x7f0d000f;
}
