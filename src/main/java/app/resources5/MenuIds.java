/*
 * Holds fixed int ids, one per menu name, for the collage, editor, file list and image crop menus.
 * Being static final int literals, they are compile-time constants that Java copies into each
 * class that reads them, so changing one needs those classes to be recompiled.
 */
package app.resources5;

public final class MenuIds {
    public static final int clg_aspect_ratio             = 2131558403;
    public static final int clg_item_menu                = 2131558404;
    public static final int clg_menu                     = 2131558405;
    public static final int editor_adjust_menu           = 2131558406;
    public static final int editor_text_menu             = 2131558407;
    public static final int files_list_multi_choice      = 2131558408;
    public static final int files_list_single_choice     = 2131558409;
    public static final int image_crop_options_menu      = 2131558413;
    public static final int image_editor_activity_menu   = 2131558414;
    public static final int image_editor_menu            = 2131558415;
}
