/*
 * Wraps a MediaStore album query in a cursor that backs a list. loadAlbums and refresh set or
 * clear the search filter and call reload, which closes the previous cursor, runs queryAlbums and
 * caches the column indexes. getAlbumInfo and getCount then read from that cursor. needsReload is
 * set true by closeCursor and false after each query, so getAlbumInfo returns null until a query
 * has run.
 */
package app.audiopicker.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.evmera.models.AlbumInfo;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

public class AlbumListManager implements AlbumProvider{
    public Cursor cursor;
    public boolean needsReload = true;
    public int idColumn;
    public int albumNameColumn;
    public int songCountColumn;
    public static final String[] albumColumns = {
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS
    };

    @Override
    public AlbumInfo getAlbumInfo(int position){
        String id;
        String albumName;
        String songCount;
        // Returns null when no query has finished since the last closeCursor, or when the query
        // gave no cursor; the cached column indexes are only meaningful after a query.
        if (cursor != null && !needsReload) {

            // The result of moveToPosition is not checked, so position must lie within 0 to
            // getCount() - 1.
            cursor.moveToPosition(position);
            id = cursor.getString(idColumn);
            albumName = cursor.getString(albumNameColumn);
            songCount = cursor.getString(songCountColumn);
            return new AlbumInfo(albumName, songCount, id);
        }
        return null;
    }
    @Override
    public int getCount(){
        if (cursor!=null){
            return cursor.getCount();
        }
        else return 0;
    }
    public String filter = null;
    @Override
    public void loadAlbums(Context context, String search){
        // don't reload if no search string
        if (search == null) return;
        // A blank search such as "  " leaves the current filter and cursor untouched.
        if (search.trim().isEmpty()) return;
        filter = search;
        reload(context);
    }
    @Override
    public void refresh(Context context){
        filter = null;
        reload(context);
    }
    public void closeCursor() {
        needsReload = true;
        if (cursor!=null && !cursor.isClosed()) {
            cursor.close();
            cursor = null;
        }
    }
    public final String buildSelection() {
        // appended to select to filter by search
        if (filter == null) return null;
        StringBuilder builder = new StringBuilder();
        builder.append(MediaStore.Audio.Albums.ALBUM + " != ''");
        if (filter != null) {
            builder.append(" AND ");
            builder.append(MediaStore.Audio.Albums.ALBUM)
                    .append(" LIKE '%")
                    .append(filter.replace("'", "''"))
                    .append("%'");

        }
        AppLog.debug("AlbumListManager.getFilterStr: "+builder.toString());
        return builder.toString();
    }
    public void queryAlbums(Context context) {
        ContentResolver musicResolver = context.getContentResolver();
        Uri albumUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
        String selection = buildSelection();
        cursor = musicResolver.query(albumUri, albumColumns, selection, null, null);
        needsReload = false;
        // Column indexes are only updated when the cursor has at least one row; an empty result
        // keeps the previous indexes.
        if(cursor!=null && cursor.moveToFirst()) {
            //get columns
            idColumn = cursor.getColumnIndex
                    (MediaStore.Audio.Albums._ID);
            albumNameColumn = cursor.getColumnIndex
                    (MediaStore.Audio.Albums.ALBUM);
            songCountColumn = cursor.getColumnIndex
                    (MediaStore.Audio.Albums.NUMBER_OF_SONGS);
        }
    }
    public final void reload(Context context) {
        try {
            // The old cursor is closed before the cursor field is overwritten by the new query.
            closeCursor();
            queryAlbums(context);
        }
        catch (Throwable t){
            CrashlyticsWrapper.recordException(t);
        }
    }

}
