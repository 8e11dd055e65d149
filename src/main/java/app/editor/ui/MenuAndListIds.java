/*
 * Holds the integer resource ids for the adjust and text editor menus and for the multiple and
 * single choice file lists.
 */
package app.editor.ui;

public final class MenuAndListIds
{
    public static final int editor_adjust_menu;
    public static final int editor_text_menu;

    public static final int files_list_multi_choice     = 2131558408;
    public static final int files_list_single_choice    = 2131558409;

    static {
        editor_adjust_menu      = 2131558406;
        editor_text_menu        = 2131558407;
    }
}
