/*
 * Declares a source of artist entries, read by position, that loads for a search query and can be
 * refreshed.
 */
package app.audiopicker.ui;

import android.content.Context;

import com.evmera.models.ArtistInfo;

public interface ArtistProvider {
    void loadArtists(Context context, String searchQuery);
    ArtistInfo getArtistInfo(int position);
    void refresh(Context context);
    int getCount();
}
