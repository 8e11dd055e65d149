/*
 * Exposes the album and artist providers, a loading flag and the registration of search-query
 * listeners.
 */
package app.audiopicker.ui;

public interface MediaLibrary {
    void setLoading(boolean albumLoading);
    void addQueryListener(SearchQueryListener listener);
    void removeQueryListener(SearchQueryListener listener);
    AlbumProvider getAlbums();
    ArtistProvider getArtists();
}
