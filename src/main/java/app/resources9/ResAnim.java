/*
 * Copies one push-up-in animation id from R.
 */
package app.resources9;

/**
 * Animation resource identifiers, taken from the generated R.
 */
public final class ResAnim {
    public static final int push_up_in = com.calvalia.R.anim.push_up_in;
}
