/*
 * Serves the device media store to tests from an in-memory SQLite database. insert maps the uri
 * path to a table, creating it and adding a column for any key it doesn't have yet. query reads
 * the same table back, and treats a trailing numeric segment as a row id. openFile finds a row's
 * _data path through query and opens that file read-only. Tables and columns only ever grow on
 * insert, delete and update change nothing, and getType gives no type.
 */
package app.audiopicker.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Set;

/**
 * The device's media store for tests, on SQLite: each media store uri is a table of the rows a test
 * inserts, queried with the selection and sort order the app sends; a row's uri opens its _data file.
 */
public class SqlMediaStore extends ContentProvider {
    /**
     * Made in onCreate; every table lives only as long as this provider instance.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // create(null) opens a database held in memory, so nothing is kept between test runs.
        db = SQLiteDatabase.create(null);
        return true;
    }

    /**
     * Drops the leading slash and turns each remaining slash into an underscore; e.g.
     * /external/audio/media becomes external_audio_media, and a row uri ending in /5 gives a name
     * ending in _5.
     */
    private static String table(Uri uri) {
        return uri.getPath().substring(1).replace('/', '_');
    }

    private boolean hasTable(String table) {
        // The table name goes in as a bound argument; a row means the table exists.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        }
    }

    private Set<String> columns(String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(1));
            }
        }
        return columns;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (!hasTable(table)) {
            // A new table holds only the _id key, which AUTOINCREMENT numbers from 1.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        Set<String> columns = columns(table);
        for (String column : values.keySet()) {
            // Set.add is true only for a name not present yet, so each new key adds one untyped
            // column and repeated keys are skipped.
            if (columns.add(column)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            }
        }
        // Appends the new row id to the table uri, giving a row uri that query resolves back to
        // this row.
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        // When the full name isn't a table and the last segment is all digits, the uri is read as
        // a row uri; e.g. .../media/7 reads table ..._media with _id=7, ANDed with any caller
        // selection kept in parentheses.
        if (!hasTable(table) && uri.getLastPathSegment().matches("\\d+")) {
            table = table.substring(0, table.lastIndexOf('_'));
            selection = "_id=" + uri.getLastPathSegment() + (selection == null ? "" : " AND (" + selection + ")");
        }
        if (!hasTable(table)) {
            // An unknown table gives an empty cursor over the requested columns instead of
            // failing.
            return new MatrixCursor(projection);
        }
        // Every media store column exists: one that no row has set reads as null.
        Set<String> columns = columns(table);
        // Cloned so that rewriting entries leaves the caller's projection array untouched.
        String[] select = projection.clone();
        for (int i = 0; i < select.length; i++) {
            if (!columns.contains(select[i])) {
                select[i] = "NULL AS " + select[i];
            }
        }
        return db.query(table, select, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Going through query gives row uris the same id rewriting; only the first row's path is
        // opened, and no row means FileNotFoundException.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opens read-only whatever mode was asked for.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
