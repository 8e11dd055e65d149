/*
 * Keeps one shared cursor over the external audio MediaStore table and turns its rows into
 * MediaInfo objects, either by list position or by single id or Uri lookups. Filters for type,
 * artist, album, title and folder are combined by buildFilterString into the query's selection.
 * refreshCursor closes the old cursor and queries again, and notifyListeners posts a message to a
 * main-looper handler that calls each registered UpdateListener. Filter setters do not requery
 * themselves, so callers set filters first and then call refresh or initialize. Media-info cache
 * additions and SD card state changes both trigger refresh.
 */
package app.audio.list;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import audio.cache.AudioInfoCache;
import app.cache.AVInfoListener;
import app.file.FileUtils;
import app.media.model.MediaInfo;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.MediaUtils;
import media.library.MediaLibrary;

import com.media.common.av.AVInfo;
import com.media.common.scan.SDCardBroadcastReceiver;
import com.util.exp.MediaFailException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

// Manages the MediaStore audio list cursor and its filters.

public class AudioListManager implements AVInfoListener, SDCardBroadcastReceiver.SDCardStateListener
{
	/**
	 * Created lazily on the first getInstance call; the constructor is also public, so other
	 * instances can exist alongside this one.
	 */
	public static AudioListManager instance = null;
	public static AudioListManager getInstance() { if (instance==null) { instance = new AudioListManager(); } return instance; }

	/**
	 * Shared by the list cursor and the by-id lookup, and readMediaInfo reads every one of these
	 * columns, so each must stay in this projection.
	 */
	public static final String[] PROJECTION = new String[] {
		MediaStore.Audio.Media._ID,
		MediaStore.Audio.Media.DATA,
		MediaStore.Audio.Media.TITLE,
		MediaStore.Audio.Media.TITLE_KEY,
		MediaStore.Audio.Media.ARTIST,
		MediaStore.Audio.Media.ARTIST_ID,
		MediaStore.Audio.Media.ALBUM,
		MediaStore.Audio.Media.DURATION,
		MediaStore.Audio.Media.MIME_TYPE,
		MediaStore.Audio.Media.IS_RINGTONE,
		MediaStore.Audio.Media.IS_ALARM,
		MediaStore.Audio.Media.IS_NOTIFICATION,
		MediaStore.Audio.Media.IS_MUSIC,
		MediaStore.Audio.Media.SIZE
	};

	public Cursor cursor = null;
	public ContentResolver contentResolver = null;

	/**
	 * Used as the query's ORDER BY with no direction, so rows come in ascending date-added order
	 * unless this is changed before a requery.
	 */
	public String sortOrder = MediaStore.Audio.Media.DATE_ADDED;
	// bit flags: 1 music, 2 ringtone, 4 notification, 8 alarm
	public int filterType = -1;
	public String artistFilter = null;
	public String albumFilter = null;
	public String folderFilter = null;
	public String titleFilter = null;

	/**
	 * Reported by isDirty and cleared after an SD card state refresh.
	 */
	public boolean dirty = false;

	/**
	 * Listeners in registration order; registerUpdateListener rejects a second copy of the same
	 * instance by identity.
	 */
	public Vector<UpdateListener> listeners = null;
	public Handler handler = null;
	public interface UpdateListener { void onAudioListUpdated(); }
	
	public AudioListManager() {
		listeners = new Vector<UpdateListener>();
		// Bound to the main looper so onAudioListUpdated runs on the UI thread whichever thread
		// called notifyListeners.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (listeners.isEmpty()) {
					return;
				}
				// arg1 == 1 marks an update message, the only kind notifyListeners sends; any
				// other message is ignored.
				if (msg.arg1 == 1) {
					for (int i=0; i<listeners.size(); i++) {
						((UpdateListener)listeners.elementAt(i)).onAudioListUpdated();
					}
				}
			}
		};
	}

	/**
	 * Removes only the first entry identical (==) to listener; an unknown listener is a no-op.
	 */
	public void unregisterUpdateListener(UpdateListener listener) {
		for (int i=0; i<listeners.size(); i++) {
			if (listeners.elementAt(i) == listener) {
				listeners.remove(i);
				return;
			}
		}    
	}

	/**
	 * Any cache addition requeries the whole list and notifies listeners, whatever the id.
	 */
	@Override
	public void onAVInfoAdded(int id, AVInfo avInfo) {
		AppLog.debug("AudioListManager.onAVInfoAdded, id: "+id);
		refresh();
	}

	public boolean isDirty() { 
		return this.dirty; 
	}

	// -------------------
	// Filters
	// -------------------

	public void clearFilters() {
		AppLog.debug("AudioListManager.clearFilters");
		this.filterType = -1;
		this.artistFilter = null;
		this.albumFilter = null;
		this.folderFilter = null;
		this.titleFilter = null;
	}
	
	// -------------------
	// Cursor wrappers
	// -------------------

	public final void closeCursor(Cursor c) {
		// Null and already-closed cursors are skipped, so this can be called on a cursor in any
		// state.
		if (c != null) {
			if (c.isClosed() == false) {
				c.close();
			} 
		}
	}

	/**
	 * Falls back to the app context from MediaLibrary when initialize has not yet set the
	 * resolver.
	 */
	public final ContentResolver getContentResolver() {
		if (contentResolver == null) {
			contentResolver = MediaLibrary.getAppContext().getContentResolver();
		}
		return contentResolver;
	}

	/**
	 * Returns 0 rather than throwing when no cursor exists or it has been closed.
	 */
	public int getCursorCount() {
		if ((cursor != null) && (cursor.isClosed() == false)) {
			return cursor.getCount();
		}
		return 0;
	}

	/**
	 * Serializes the moveToPosition calls in getItem and getItemAt.
	 */
	public Object cursorLock = new Object();

	/**
	 * Requeries and notifies listeners on a mount state change, then clears dirty.
	 */
	@Override
	public void onSDCardStateChanged(Context context, Intent intent) {
		refresh();
		dirty = false;
	}

	/**
	 * Builds the cursor on first use; positions outside the rows give null. With 10 rows, -1 and
	 * 10 both return null, while 9 reads the last row and stores 9 in mediaInfo.position.
	 */
	public MediaInfo getItem(int position) {
		if (cursor == null) {
			refreshCursor();
		}

		MediaInfo mediaInfo = null;
		if ((position >= 0) && (cursor != null) && (position<cursor.getCount())) {
			synchronized(cursorLock) { 
				cursor.moveToPosition(position);
			}
			mediaInfo = readMediaInfo(cursor);
			if (mediaInfo != null) {
				mediaInfo.position = position;
			}
		}
		return mediaInfo;
	}

	public int getCount() {
		if ((cursor != null) && (cursor.isClosed() == false)) {
			return cursor.getCount();
		}
		return 0;
	}

	/**
	 * Starts with a non-empty-title condition so every later clause can simply be appended with
	 * AND. Example: filterType 5 (music and notification) with titleFilter O'Neil gives title !=
	 * '' AND (is_music=1 OR is_notification=1 ) AND title LIKE '%O''Neil%'.
	 */
	public final String buildFilterString() {

		StringBuilder where = new StringBuilder();
		where.append(MediaStore.Audio.Media.TITLE + " != ''");
		// The cleared value -1 and 0 both skip the type clause; for a positive value each set flag
		// adds one OR term, in the order music, ringtone, alarm, notification.
		if (filterType > 0) {
			where.append(" AND (");
			final List<String> options = new ArrayList<>();
			if ((filterType & 1) != 0) {
				options.add(MediaStore.Audio.AudioColumns.IS_MUSIC + "=1");
			}
			if ((filterType & 2) != 0) {
				options.add(MediaStore.Audio.AudioColumns.IS_RINGTONE + "=1");
			}
			if ((filterType & 8) != 0) {
				options.add(MediaStore.Audio.AudioColumns.IS_ALARM + "=1");
			}
			if ((filterType & 4) != 0) {
				options.add(MediaStore.Audio.AudioColumns.IS_NOTIFICATION + "=1");
			}
			where.append(TextUtils.join(" OR ", options));
			where.append(" )");
		}
		// Artist and album ids are appended without quotes, so they must be numeric strings.
		if (artistFilter != null) {
			where.append(" AND " + 
					MediaStore.Audio.Media.ARTIST_ID +
					"=" + this.artistFilter);
		}
		if (albumFilter != null) {
			where.append(" AND " + 
					MediaStore.Audio.Media.ALBUM_ID +
					"=" + this.albumFilter);
		}

		// Single quotes are doubled so the value stays inside the SQL literal; % and _ in the
		// value still act as LIKE wildcards.
		if (titleFilter != null) {
			where.append(" AND ");
			where.append(MediaStore.Audio.Media.TITLE);
			where.append(" LIKE '%");
			where.append(this.titleFilter.replace("'", "''"));
			where.append("%'");
		}

		// The folder is matched as a substring anywhere in the file path, so subfolders and other
		// paths containing the same text also match.
		if (folderFilter != null) {
			where.append(" AND ");
			where.append(MediaStore.Audio.Media.DATA);
			where.append(" LIKE '%");
			where.append(this.folderFilter.replace("'", "''"));
			where.append("%'");
		}

		AppLog.debug("AudioListManager.getFilterStr: "+where.toString());
		return where.toString();
	}
	
	// -------------------
	// get MediaInfo
	// -------------------

	// get MediaInfo info by Media id
	public MediaInfo getMediaInfoById(int mediaId) {
		AppLog.debug("AudioListManager.getMediaInfo(mediaId)");
		// Queries one row by _id with no sort order; a query exception is logged and reported,
		// then treated like an empty result, which returns null.
		String selection = "_id=" + String.valueOf(mediaId);
		Cursor cursor = null;
		try{
			cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null, null);
		} catch(Throwable th) {
			AppLog.error(th.toString());
			CrashlyticsWrapper.recordException(th);
		}
		if ((cursor == null) || (cursor.getCount() == 0)) {
			AppLog.debug("AudioListManager.getMediaInfo(mediaId), Cursor is NULL"); 
			closeCursor(cursor);
			return null;
		}

		// Reads only the first row and closes the temporary cursor before returning.
		cursor.moveToFirst();
		MediaInfo mediaInfo = readMediaInfo(cursor);
		closeCursor(cursor);
		return mediaInfo;
	}

	// get MediaInfo info by Media URI
	public MediaInfo getMediaInfoByUri(Uri uri, Context context) {
		// Tries the MediaStore id first; when that gives no row, a MediaInfo is built from the
		// file path alone.
		int mediaId = MediaUtils.getMediaId(context,uri);
		
		MediaInfo mediaInfo = null;
		if (mediaId >= 0) {
			mediaInfo = getMediaInfoById(mediaId);
		} else {
			AppLog.error("AudioListManager.getMediaInfo(URI), mediaId < 0 ");
			CrashlyticsWrapper.recordException(new MediaFailException());
		}
		
		if (mediaInfo == null) {
			// Uri Music not scan, using Uri Path quick play
			final String mediaPath = MediaUtils.getPath(context, uri);
			if (mediaPath == null) {
				AppLog.error("AudioListManager.getMediaInfo(URI), path is Null!");
				CrashlyticsWrapper.recordException(new MediaFailException());
			}else{
				AppLog.info("AudioListManager.getMediaInfo(URI), mediaPath:  " + mediaPath);

				// The random id lies between 0 and -2147483646; for example Math.random() of 0.5
				// gives -1073741823 after truncation toward zero.
				mediaInfo = new MediaInfo();
				mediaInfo.path = mediaPath;
				mediaInfo.setTitle(FileUtils.getFileName(mediaPath));

				// random negative id, as the media has no MediaStore id
				mediaInfo.mediaId = (int)(0 - 2147483647 * Math.random()); 
			}
		}

		// MediaStore results already carry a content Uri from readMediaInfo, so only the path
		// fallback takes the caller's Uri here.
		if ( (mediaInfo != null) && (mediaInfo.getUri() == null)) {
			mediaInfo.setUri(uri);
		}
		return mediaInfo;
	}

	/**
	 * Reads the row at the cursor's current position, so callers must position the cursor first.
	 * _ID is read as a string and parsed, and the content Uri is then built from that id.
	 */
	public final MediaInfo readMediaInfo(Cursor cursor) 
	{
		if (cursor == null) {
			return null;
		}
		MediaInfo mediaInfo = new MediaInfo();
		mediaInfo.reset();

		mediaInfo.mediaId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
		mediaInfo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
		mediaInfo.setFormat(FileUtils.getFileExtension(mediaInfo.path));
		mediaInfo.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
		mediaInfo.titleKey = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE_KEY));
		mediaInfo.album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
		mediaInfo.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
		mediaInfo.artistId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
		mediaInfo.setDuration(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
		mediaInfo.music = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
		mediaInfo.ringtone = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
		mediaInfo.notification = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
		mediaInfo.alarm = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
		mediaInfo.alarm = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
		mediaInfo.setSize(cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)));
		mediaInfo.setUri(buildMediaUri(mediaInfo));

		return mediaInfo;
	}

	/**
	 * For id 42 this gives the external audio content Uri with /42 appended.
	 */
	public final Uri buildMediaUri(MediaInfo mediaInfo) {
		return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaInfo.mediaId);
	}

	/**
	 * Same lookup as getItem: lazy cursor build, range check, then a read of the positioned row.
	 */
	public MediaInfo getItemAt(int position) {
		if (cursor == null) {
			refreshCursor();
		}

		MediaInfo mediaInfo = null;
		if ((position >= 0) && (cursor != null) && (position<cursor.getCount())) {
			synchronized(cursorLock) { 
				cursor.moveToPosition(position);
			}
			mediaInfo = readMediaInfo(cursor);
			if (mediaInfo != null) {
				mediaInfo.position = position;
			}
		}
		return mediaInfo;
	}

	/**
	 * Registers the audio info cache, switches to the application context's resolver, replaces any
	 * open cursor with a new filtered query and notifies listeners. A null context returns before
	 * anything changes. A null query result leaves cursor null, which getCount reports as 0 and
	 * getItem retries.
	 */
	public void initialize(Context appContext) {
		if (appContext == null) {
			AppLog.error("AudioListManager.initialize, context is NULL!");
			return;
		}

		AudioInfoCache.getInstance().register();

		contentResolver = appContext.getApplicationContext().getContentResolver();

		if ((cursor != null) && (cursor.isClosed() == false)) {
			cursor.close();
		}

		String selection = buildFilterString();
		cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null, sortOrder);
		if (cursor == null) {
			AppLog.error("AudioListManager.initialize, cursor is null!");
			CrashlyticsWrapper.recordException(new NullPointerException(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()+" | "+selection)); 
		}
		AppLog.debug("AudioListManager.initialize, created new cursor...");

		notifyListeners();
	}

	//-------------
	// Listen to audio list updates

	public final boolean containsListener(UpdateListener listener) {
		for (int i=0; i<listeners.size(); i++) {
			if (listeners.elementAt(i) == listener) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Posts nothing when no listener is registered; otherwise one message is queued, so listeners
	 * run later on the main thread and not inside this call.
	 */
	public final void notifyListeners() {
		AppLog.debug("AudioListManager.notifyAudioListUpdate, listener count: "+listeners.size());
		if (listeners.size() == 0) {
			return;
		}

		Message m = Message.obtain(this.handler);
		m.arg1 = 1;
		m.obj = null;
		m.sendToTarget();
	}

	public void refresh() {
		AppLog.debug("AudioListManager.refresh");
		refreshCursor();
		notifyListeners();
	}

	/**
	 * The field is nulled right after closing, so a failed query leaves null rather than a closed
	 * cursor.
	 */
	public final void refreshCursor() {
		closeCursor(cursor);
		cursor = null;

		String selection = buildFilterString();
		cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null, sortOrder);
		if (cursor == null) {
			AppLog.error("AudioListManager.refreshCursor, cursor is null!");
			CrashlyticsWrapper.recordException(new NullPointerException(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()+" | "+selection));
		}
	}

	/**
	 * Returns false and logs when the same instance is already registered.
	 */
	public boolean registerUpdateListener(UpdateListener listener) {
		if (containsListener(listener) == false) {
			listeners.add(listener);
			return true;
		} else {
			AppLog.error("AudioListManager::registerUpdateListener, already registered!");
		}
		return false;
	}

	/**
	 * Like the other setters, this takes effect only at the next refresh, initialize or lazy
	 * cursor build.
	 */
	public void setAlbumFilter(String albumFilter) {
		AppLog.debug("AudioListManager.setAlbumFilter: "+albumFilter);
		this.albumFilter = albumFilter;
	}

	public void setArtistFilter(String artistFilter) {
		AppLog.debug("AudioListManager.setArtistFilter: "+artistFilter);
		this.artistFilter = artistFilter;
	}

	public void setFolderFilter(String folderFilter) {
		AppLog.debug("AudioListManager.setFolderFilter: "+folderFilter);
		this.folderFilter = folderFilter;
	}

	/**
	 * Null, empty or whitespace-only input clears the filter; other input is trimmed, so "  rock "
	 * becomes LIKE '%rock%'.
	 */
	public void setTitleFilter(String titleFilter) {
		if (titleFilter == null) {
			this.titleFilter = null;
		} else if (titleFilter.trim().length() == 0) {
			this.titleFilter = null;
		} else {
			this.titleFilter = titleFilter.trim();
		}    	
	}

}
