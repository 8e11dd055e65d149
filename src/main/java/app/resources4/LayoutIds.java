/*
 * Copies the fpick layout ids from R: activities for the font list and the online font list, their
 * view holder rows, a languages fragment and its list item.
 */
package app.resources4;

import com.calvalia.R;

public final class LayoutIds {
    public static final int fpick_activity_font_list = R.layout.fpick_activity_font_list;
    public static final int fpick_activity_online_font_list = R.layout.fpick_activity_online_font_list;
    public static final int fpick_viewholder_item_font_list = R.layout.fpick_viewholder_item_font_list;
    public static final int fpick_viewholder_item_online_font_list = R.layout.fpick_viewholder_item_online_font_list;
    public static final int fpick_fragment_online_font_languanges = R.layout.fpick_fragment_online_font_languanges;
    public static final int fpick_languages_list_item = R.layout.fpick_languages_list_item;
}
