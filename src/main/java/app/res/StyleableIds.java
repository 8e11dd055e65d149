/*
 * Re-exports the styleable array and attribute index used to read the isSplitMode attribute.
 */
package app.res;

public final class StyleableIds {
    public static final int[] RangeSeekBarWithButtons = com.calvalia.R.styleable.RangeSeekBarWithButtons;
    public static final int RangeSeekBarWithButtons_isSplitMode = com.calvalia.R.styleable.RangeSeekBarWithButtons_isSplitMode;
}
