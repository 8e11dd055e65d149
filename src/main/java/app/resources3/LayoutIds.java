/*
 * Copies the layout ids of the premium terms and ad removal screens, the three asset store
 * activities and a gradient home layout from R under the same names; values are taken from R when
 * the class loads.
 */
package app.resources3;

/**
 * Layout resource identifiers of the asset store and premium screens, taken from the generated R.
 */
public final class LayoutIds {
    public static final int activity_premium_terms = com.calvalia.R.layout.activity_premium_terms;
    public static final int activity_remove_ads = com.calvalia.R.layout.activity_remove_ads;
    public static final int astore_activity_alvovan_asset_store = com.calvalia.R.layout.astore_activity_alvovan_asset_store;
    public static final int astore_activity_asset_store = com.calvalia.R.layout.astore_activity_asset_store;
    public static final int astore_activity_collage_maker_asset_store = com.calvalia.R.layout.astore_activity_collage_maker_asset_store;
    public static final int home_gradient = com.calvalia.R.layout.home_gradient;
}
