/*
 * Re-exports the generated R ids of the collage editor screen's views as constants in app.common:
 * two toolbar buttons, three containers and two ad views, each equal to the R field of the same
 * name.
 */
package app.common;

/**
 * The views of the collage editor screen, as the generated R numbers them.
 */
public final class ViewIds {
    public static final int btn_back = com.calvalia.R.id.btn_back;
    public static final int btn_save = com.calvalia.R.id.btn_save;
    public static final int collage_view_fragment_container = com.calvalia.R.id.collage_view_fragment_container;
    public static final int collage_menu_fragment_container = com.calvalia.R.id.collage_menu_fragment_container;
    public static final int collage_premium_bar_container = com.calvalia.R.id.collage_premium_bar_container;
    public static final int adView = com.calvalia.R.id.adView;
    public static final int ad_layout = com.calvalia.R.id.ad_layout;
}
