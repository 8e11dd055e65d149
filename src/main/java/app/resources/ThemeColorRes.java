/*
 * Holds one color resource id as a fixed int literal, not from R.
 */
package app.resources;

public class ThemeColorRes {
    public static final int md_primary_dark = 0x7f060224;
}
