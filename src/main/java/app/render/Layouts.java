/*
 * Re-exports the player view's layout id as a constant in this package.
 */
package app.render;

import com.calvalia.R;

/**
 * Layout of the GL player view, read from the generated R.
 */
public final class Layouts {
    public static final int bralatra_player_view = R.layout.bralatra_player_view;
}
