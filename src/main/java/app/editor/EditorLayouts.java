/*
 * The adjust panel's R layout id; LayoutRes repeats the same value.
 */
package app.editor;

/**
 * Layouts of the image editor's tool panels, as the generated R numbers them.
 */
public final class EditorLayouts {
    public static final int editor_adjust_fragment = com.calvalia.R.layout.editor_adjust_fragment;
}
