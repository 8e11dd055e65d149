/*
 * Mirrors the share dialog fragment and list row layout ids from R under the same names.
 */
package app.resource2;

/**
 * Layout resource identifiers of the share dialog, taken from the generated R.
 */
public final class LayoutIds {
    public static final int fragment_share_dialog = com.calvalia.R.layout.fragment_share_dialog;
    public static final int share_list_item = com.calvalia.R.layout.share_list_item;
}
