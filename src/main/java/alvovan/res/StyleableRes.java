/*
 * Re-exports the styleable arrays and attribute indexes of three shared views from the generated R
 * class. Each int[] is the attribute set passed to obtainStyledAttributes. The int constants after
 * it are indexes into the TypedArray that call returns, so each index pairs only with its own
 * array.
 */
package alvovan.res;

/**
 * Styleable attribute arrays and indices of the shared gui views, taken from the generated R.
 */
public final class StyleableRes {
    public static final int[] AudioVolumeAdjusterView = com.calvalia.R.styleable.AudioVolumeAdjusterView;
    public static final int AudioVolumeAdjusterView_iconDrawable = com.calvalia.R.styleable.AudioVolumeAdjusterView_iconDrawable;
    public static final int AudioVolumeAdjusterView_iconOverlayColor = com.calvalia.R.styleable.AudioVolumeAdjusterView_iconOverlayColor;
    public static final int[] CircularImageButton = com.calvalia.R.styleable.CircularImageButton;
    public static final int CircularImageButton_imgSrc = com.calvalia.R.styleable.CircularImageButton_imgSrc;
    public static final int CircularImageButton_showNewBadge = com.calvalia.R.styleable.CircularImageButton_showNewBadge;
    public static final int[] RangeSeekBar = com.calvalia.R.styleable.RangeSeekBar;
    public static final int RangeSeekBar_textFontSize = com.calvalia.R.styleable.RangeSeekBar_textFontSize;
}
