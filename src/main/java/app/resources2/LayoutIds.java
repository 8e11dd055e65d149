package app.resources2;

/**
 * Screen layouts, as the generated R numbers them.
 */
public final class LayoutIds {
    public static final int clg_activity_manager = com.calvalia.R.layout.clg_activity_manager;
}
