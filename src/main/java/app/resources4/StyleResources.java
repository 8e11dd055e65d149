/*
 * Copies one theme style id from R under the same name.
 */
package app.resources4;

public final class StyleResources {
    public static final int fpick_MyCustomTheme = com.calvalia.R.style.fpick_MyCustomTheme;
}
