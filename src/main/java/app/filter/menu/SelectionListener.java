/*
 * Callback for a tapped filter, given its adapter position and item.
 */
package app.filter.menu;

public interface SelectionListener {

    public void onItemSelected(final int position, final FilterItem item);
}
