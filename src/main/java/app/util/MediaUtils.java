/*
 * Turns content and file uris into media store ids, file system paths and display names. getPath
 * and getFileDisplayName fall back on queryString, which reads one column of the first matching
 * row and always closes its cursor. Document uris are first split into a type and an id at the
 * colon. Failures end as -1 or null rather than exceptions.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

/**
 * Resolves the uris that pickers and other apps hand in: media store ids, file paths and display
 * names.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Authorities are compared exactly, and a uri without an authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * The media store id of a media uri (content://media/.../<id>) or of a document uri
     * ("image:<id>", or the download id of a downloads document); -1 when the uri holds none.
     */
    public static int getMediaId(Context context, Uri uri) {
        String idText = null;
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Keeps the text after the first colon, or the whole id when there is none.
                // Example: "image:42" gives "42", and a plain downloads id "17" stays "17".
                idText = docId.substring(docId.indexOf(':') + 1);
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    && MediaStore.AUTHORITY.equals(uri.getAuthority())) {
                idText = uri.getLastPathSegment();
            }
            // A non-numeric id makes parseInt throw NumberFormatException, which is caught below.
            return idText == null ? -1 : Integer.parseInt(idText);
        } catch (RuntimeException e) {
            AppLog.warn("MediaUtils.getMediaId, no id in: " + uri);
            return -1;
        }
    }

    /** The file path behind a file, media or document uri; null when it can't be found. */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // The limit of 2 keeps later colons in the path part: "primary:DCIM/a:b.jpg" splits
            // into "primary" and "DCIM/a:b.jpg".
            String[] parts = docId.split(":", 2);
            // Only the primary volume maps to a known directory; other volumes fall through to the
            // generic query at the end.
            if (isExternalStorageDocument(uri) && parts.length == 2 && "primary".equalsIgnoreCase(parts[0])) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            if (isMediaDocument(uri) && parts.length == 2) {
                Uri contentUri;
                if ("image".equals(parts[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(parts[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(parts[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Other media types have no matching collection, so no path is returned.
                    return null;
                }
                // Reads the DATA column of the row whose _ID equals the document's id, in the
                // collection chosen above.
                return queryString(context, contentUri, MediaStore.MediaColumns.DATA,
                        MediaStore.MediaColumns._ID + "=?", new String[] {parts[1]});
            }
        }
        // Other content uris, downloads documents included, are asked for DATA directly; a
        // provider without that column yields null.
        return queryString(context, uri, MediaStore.MediaColumns.DATA, null, null);
    }

    /** The name that the provider shows for the uri, or null. */
    public static String getFileDisplayName(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        return queryString(context, uri, OpenableColumns.DISPLAY_NAME, null, null);
    }

    private static String queryString(Context context, Uri uri, String column, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] {column}, selection, args, null);
            // An empty result makes moveToFirst false, and the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider leaves out the requested column.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (RuntimeException e) {
            AppLog.warn("MediaUtils.queryString, " + column + " of " + uri + ": " + e);
        } finally {
            // Runs on every path, including the return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
