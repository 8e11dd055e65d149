/*
 * Copies the gradient view's attribute array from R with the indexes of its background and title
 * attributes, which are positions within that array for TypedArray reads.
 */
package app.resources3;

/**
 * Attributes of the asset store's gradient button, taken from the generated R.
 */
public final class StyleableIds {
    public static final int[] AssetStoreGradientView = com.calvalia.R.styleable.AssetStoreGradientView;
    public static final int AssetStoreGradientView_btnBackground = com.calvalia.R.styleable.AssetStoreGradientView_btnBackground;
    public static final int AssetStoreGradientView_titleText = com.calvalia.R.styleable.AssetStoreGradientView_titleText;
}
