/*
 * Gathers the layout ids of the online GIF and sticker screens as constants copied from the
 * generated R class. Callers can then reference them in one place.
 */
package app.ids;

/**
 * Layout ids of the online GIF and sticker store screens, read from the generated R.
 */
public final class LayoutIds {
    public static final int spick_activity_online_gifs = com.calvalia.R.layout.spick_activity_online_gifs;
    public static final int spick_online_gifs_list_item = com.calvalia.R.layout.spick_online_gifs_list_item;
    public static final int spick_sticker_packages_list_item = com.calvalia.R.layout.spick_sticker_packages_list_item;
    public static final int spick_activity_online_stickers = com.calvalia.R.layout.spick_activity_online_stickers;
    public static final int spick_activity_sticker_info = com.calvalia.R.layout.spick_activity_sticker_info;

    /**
     * The private constructor means no instance can be made outside the class.
     */
    private LayoutIds() {
    }
}
