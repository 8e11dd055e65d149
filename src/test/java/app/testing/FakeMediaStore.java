/*
 * Stands in for the media store content provider in tests. Inserted rows are kept per uri path,
 * each given a running _id, and put at the front of their table so queries list the newest first.
 * A query on a table uri returns every row. A query on a row uri falls back to the parent table
 * and keeps only that id. Deletion understands one selection form only. State lives in the
 * provider instance, so it lasts as long as the instance that Robolectric registered.
 */
package app.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media store for tests: rows that a test inserts under a media store uri, answered
 * newest first to queries of that uri (or of one row's uri), and deleted by id.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Keyed by the uri's path; each list is ordered newest first because inserts go to index 0.
     */
    private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
    /**
     * One counter for all tables, so ids are unique across tables, start at 1 and are never reused
     * after a delete.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values so that later changes to their ContentValues do not alter the
        // stored row.
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        List<ContentValues> table = tables.get(uri.getPath());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(uri.getPath(), table);
        }
        table.add(0, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> table = tables.get(uri.getPath());
        Long id = null;
        // No table at this path: the last segment is taken as a row id, for example a path ending
        // in /media/3 reads the /media table and keeps the row with _id 3.
        if (table == null && uri.getPathSegments().size() > 0) {
            table = tables.get(uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
            id = ContentUris.parseId(uri);
        }
        // The projection must be non-null; it alone decides the columns, and a column absent from
        // a row comes back as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (table != null) {
            for (ContentValues row : table) {
                if (id != null && row.getAsLong("_id").longValue() != id) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Answers the one form the app sends: "_ID=<id>" on a table uri.
        List<ContentValues> table = tables.get(uri.getPath());
        // Any other selection, or an unknown table, removes nothing and reports 0.
        if (table == null || selection == null || !selection.toLowerCase().startsWith("_id=")) {
            return 0;
        }
        // Skips the four characters of "_id=" and trims, so "_ID= 7" parses to 7.
        long id = Long.parseLong(selection.substring(4).trim());
        int before = table.size();
        table.removeIf(row -> row.getAsLong("_id").longValue() == id);
        // The number of rows removed, 0 or 1 since ids are unique.
        return before - table.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
