package alvovan.res;

/**
 * Styleable attribute arrays and indices of the shared gui views, taken from the generated R.
 */
public final class StyleableRes {
    public static final int[] AudioVolumeAdjusterView = com.calvalia.R.styleable.AudioVolumeAdjusterView;
    public static final int AudioVolumeAdjusterView_iconDrawable = com.calvalia.R.styleable.AudioVolumeAdjusterView_iconDrawable;
    public static final int AudioVolumeAdjusterView_iconOverlayColor = com.calvalia.R.styleable.AudioVolumeAdjusterView_iconOverlayColor;
}
