/*
 * Holds one slide-out animation id copied from R.anim.
 */
package app.effects;

/**
 * Animation resource identifiers of the panels that slide away, taken from the generated R.
 */
public final class PushAnimRes {
    public static final int push_down_out = com.calvalia.R.anim.push_down_out;
}
