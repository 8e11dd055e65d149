/*
 * Holds integer menu resource identifiers for the editor screens, the file list choice modes and
 * the crop options, so other classes refer to these constants instead of literal values.
 */
package app.resources8;

public final class EditorMenuIds {
    public static final int editor_adjust_menu = 2131558406;
    public static final int editor_text_menu = 2131558407;
    public static final int files_list_multi_choice = 2131558408;
    public static final int files_list_single_choice = 2131558409;
    public static final int image_crop_options_menu = 2131558413;
    public static final int image_editor_activity_menu = 2131558414;
    public static final int image_editor_menu = 2131558415;
}
