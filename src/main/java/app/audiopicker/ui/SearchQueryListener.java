/*
 * Callback that receives the new search text when the query changes.
 */
package app.audiopicker.ui;

public interface SearchQueryListener {
    void onQueryTextChange(String newText);
}
