/*
 * Implements ArtistProvider over a MediaStore artists query, holding one Cursor at a time.
 * loadArtists and refresh set or clear a name filter and call reload, which closes the current
 * cursor and runs a new query whose selection comes from buildFilter. getCount and getArtistInfo
 * then read rows from that cursor by position, using column indices captured when the query
 * returned at least one row. A failure during reload is recorded and not rethrown; if the query
 * itself throws, the cursor stays null and getCount reports 0.
 */
package app.audiopicker.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.evmera.models.ArtistInfo;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

public class ArtistCursor implements ArtistProvider {
    /**
     * The positional comments show the order, but query looks the indices up by name, so
     * reordering needs no other change.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Audio.Artists._ID, // 0
            MediaStore.Audio.Artists.ARTIST, // 1
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, // 2
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS // 3
    };

    public Cursor cursor;

    public int idColumn;
    public int artistColumn;
    public int albumsColumn;
    public int tracksColumn;

    /**
     * While true, getArtistInfo returns null; query sets it to false even when the resolver
     * returns a null cursor.
     */
    public boolean closed = true;

    /**
     * Null means no name filter: buildFilter then returns null and every artist is queried.
     */
    public String filterText = null;

    @Override
    public void loadArtists(Context context, String filter) {

        // Null or blank filters are ignored and the previous result stays in place; refresh is the
        // way to drop a filter.
        if(filter==null)
            return;
        if(filter.trim().isEmpty())
            return;

        filterText = filter;
        reload(context);
    }

    @Override
    public ArtistInfo getArtistInfo(int position) {

        if(cursor != null && !closed){

            ArtistInfo artistInfo = null;
            // position should be in [0, getCount()). All four columns, including the numeric id
            // and counts, are read as strings and passed in the order name, albums, tracks, id.
            cursor.moveToPosition(position);
            String id     = cursor.getString(idColumn);
            String name   = cursor.getString(artistColumn);
            String albums = cursor.getString(albumsColumn);
            String tracks = cursor.getString(tracksColumn);
            artistInfo    = new ArtistInfo(name, albums, tracks, id);
            return artistInfo;
        }

        return null;
    }

    @Override
    public void refresh(Context context){

       filterText = null;
       reload(context);

    }

    public ArtistCursor(){

    }

    public void close()
    {
        closed = true;

        // Closing releases the cursor's resources, and nulling the field makes getCount report 0.
        if(this.cursor != null && !this.cursor.isClosed())
        {
            this.cursor.close();
            this.cursor = null;
        }
    }

    public final String buildFilter()
    {
        if(filterText==null)
            return null;

        // With filterText Bob's the selection becomes artist != '' AND artist LIKE '%Bob''s%':
        // single quotes are doubled so the text stays inside the SQL string literal, and the
        // empty-name clause is added only when filtering.
        StringBuilder sb = new StringBuilder();
        sb.append(MediaStore.Audio.Artists.ARTIST + " != ''");

        if (filterText != null) {
            sb.append(" AND ");
            sb.append(MediaStore.Audio.Artists.ARTIST + " LIKE '%" + filterText.replace("'", "''") + "%'");

        }
        String f = sb.toString();
        AppLog.debug("ArtistListManager.getFilterStr: " + f);
        return f;
    }

    public void query(Context context)
    {
        ContentResolver res = context.getContentResolver();
        Uri artistUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
        String sortOrder = null;

        // No selection arguments and no sort order are passed, so rows come in the provider's
        // default order.
        this.cursor = res.query(artistUri, PROJECTION, buildFilter(), null, sortOrder);
        closed = false;

        // Column indices are refreshed only when the result has at least one row.
        if(this.cursor != null && this.cursor.moveToFirst()){
            idColumn     = cursor.getColumnIndex(MediaStore.Audio.Artists._ID);
            artistColumn = cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST);
            albumsColumn = cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS);
            tracksColumn = cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS);
        }
    }

    public final void reload(Context context)
    {
        // Closing first keeps at most one cursor open; any throwable is recorded through the
        // wrapper and not rethrown.
        try {
            // close the old
            close();
            // reload with filters
            query(context);
        }
        catch (Throwable t)
        {
            CrashlyticsWrapper.recordException(t);
        }
    }

    @Override
    public int getCount()
    {
        // A null cursor, after close or a failed query, counts as zero rows.
        if(this.cursor!=null)
            return this.cursor.getCount();
        else
            return 0;
    }
}
