/*
 * Holds one integer constant, md_primary_dark, as a static final field.
 */
package lib.app;

public class ColorIds {
    public static final int md_primary_dark = 0x7f060224;
}
