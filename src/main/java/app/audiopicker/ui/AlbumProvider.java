/*
 * Declares a source of album entries, read by position, that loads for a search query and can be
 * refreshed.
 */
package app.audiopicker.ui;

import android.content.Context;

import com.evmera.models.AlbumInfo;

public interface AlbumProvider {
    void loadAlbums(Context context, String searchQuery);
    AlbumInfo getAlbumInfo(int position);
    void refresh(Context context);
    int getCount();
}
