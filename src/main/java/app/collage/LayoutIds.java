/*
 * Copies the layout ids of the collage fragments and list items from the generated R class into
 * constants of this package. These cover the viewer, the menus, the clip, background colour,
 * rotate and scroll panels, photo adding, and layout selection and replacement, with item layouts
 * for the clip and layout lists.
 */
package app.collage;

/**
 * The collage screens' layouts, as the generated R numbers them.
 */
public final class LayoutIds {
    public static final int clg_clip_select_item = com.calvalia.R.layout.clg_clip_select_item;
    public static final int clg_fragment_background_color = com.calvalia.R.layout.clg_fragment_background_color;
    public static final int clg_fragment_clip = com.calvalia.R.layout.clg_fragment_clip;
    public static final int clg_fragment_collage_viewer = com.calvalia.R.layout.clg_fragment_collage_viewer;
    public static final int clg_fragment_item_menu = com.calvalia.R.layout.clg_fragment_item_menu;
    public static final int clg_fragment_layout_replace = com.calvalia.R.layout.clg_fragment_layout_replace;
    public static final int clg_fragment_layout_select = com.calvalia.R.layout.clg_fragment_layout_select;
    public static final int clg_fragment_menu = com.calvalia.R.layout.clg_fragment_menu;
    public static final int clg_fragment_photo_add = com.calvalia.R.layout.clg_fragment_photo_add;
    public static final int clg_fragment_rotate = com.calvalia.R.layout.clg_fragment_rotate;
    public static final int clg_fragment_scroll = com.calvalia.R.layout.clg_fragment_scroll;
    public static final int clg_layout_select_item = com.calvalia.R.layout.clg_layout_select_item;
}
