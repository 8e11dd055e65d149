/*
 * Keeps one shared cursor over the external video media store, ordered by a column chosen from a
 * shared preference, and copies its rows into VideoInfo objects on demand. Change notices are
 * posted as Messages to a Handler on the main looper, which calls every registered
 * VideoListListener, so callbacks run on the main thread and never inside the notifying call.
 * cursorLock guards closing, reopening and positioning of the shared cursor, while pinnedVideos is
 * guarded by its own monitor. initialize sets the resolver, sort column, cursor and column indexes
 * and registers for player action events; getVideoAt calls it lazily if no cursor exists yet.
 * Lookups by id, path, uri or MediaAccessData run their own short-lived queries and do not move
 * the shared cursor.
 */
package app.video.list;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import app.player.action2.ActionExecutor;
import app.player.action2.ActionEventListener;
import app.player.action2.PlayerAction;
import app.player.action2.ThumbnailLoadAction;
import app.player.PlayerActionType;
import app.media.canvas.MediaAccessData;
import app.util.CrashlyticsWrapper;
import app.util.AppLog;
import app.util.MediaUtils;
import app.file.FileUtils;
import app.obsato.VideoInfoCache;
import media.library.MediaLibrary;

import com.media.common.scan.SDCardBroadcastReceiver;
import com.media.video.data.VideoInfo;
import com.util.exp.MediaFailException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class VideoListManager implements ActionEventListener,
        SharedPreferences.OnSharedPreferenceChangeListener, SDCardBroadcastReceiver.SDCardStateListener
 {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static VideoListManager instance = null;

    /**
     * Columns requested by every query here; cursor column order follows this array, so for these
     * cursors _ID resolves to index 0 and DATA to index 1.
     */
    public static final String[] PROJECTION_COLUMNS = new String[] { 
        MediaStore.Video.Media._ID, 
        MediaStore.Video.Media.DATA, 
        MediaStore.Video.Media.DISPLAY_NAME, 
        MediaStore.Video.Media.DURATION, 
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.RESOLUTION,
        MediaStore.Video.Media.TAGS, 
        "date_modified"
    };


    /**
     * Column indexes stay -1 until updateColumnIndexes runs; getColumnIndex also yields -1 for a
     * column the cursor lacks. They are shared fields, rewritten each time a row is copied from
     * any cursor.
     */
    public int idColumnIndex = -1;
    public int dataColumnIndex = -1;
    public int displayNameColumnIndex = -1;
    public int sizeColumnIndex = -1;
    public int durationColumnIndex = -1;
    public int resolutionColumnIndex = -1;
    public int tagsColumnIndex = -1;
    public int dateModifiedColumnIndex = -1;


    /**
     * Main list cursor; null before initialize or after a failed query, and replaced under
     * cursorLock by reopenCursor and initialize.
     */
    public Cursor cursor = null;
    public ContentResolver contentResolver = null;
    /**
     * Default column until readSortOrder applies the preference, whose own default maps to
     * DATE_TAKEN.
     */
    public String sortColumn = MediaStore.Video.Media.DISPLAY_NAME;
    /**
     * No setter exists for sortOrder, so every query built from getSortClause sorts descending.
     */
    public String sortOrder = "DESC";
    /**
     * Listeners are called in registration order by the handler; the Vector's own locking covers
     * adds and removes during iteration by index.
     */
    public Vector<VideoListListener> listeners = null;
    
    /**
     * Pinned videos keyed by ownerId; all access here synchronizes on this map, and its size is
     * what onCountChanged reports.
     */
    public Map<Integer, VideoInfo> pinnedVideos = null;

    /**
     * initialized becomes true only at the end of a successful initialize; needsRefresh is what
     * isDirty reports and is cleared after an SD card reload.
     */
    public boolean initialized = false, needsRefresh = false;
    
    /**
     * Video whose fields reload refreshes in place; delete clears it when its mediaId matches the
     * deleted one.
     */
    public VideoInfo currentVideo = null;
    
    /**
     * Held while the cursor is closed, requeried, positioned or read, so a reader never sees a
     * cursor half-replaced.
     */
    public Object cursorLock = new Object();
    /**
     * When non-null, queryVideos filters by display name instead of by non-zero size.
     */
    public String searchKeyword = null;

    public VideoListManager()
    {
        listeners = new Vector<>();
        new ArrayList<>();
        pinnedVideos = new HashMap<>();
    }
    
    
    /**
     * Lazily creates the shared instance with no locking, so it is meant to be first reached from
     * one thread.
     */
    public static VideoListManager getInstance()
    {
        if (VideoListManager.instance == null)
            VideoListManager.instance = new VideoListManager();
        
        return VideoListManager.instance;
    }
    
    /**
     * A method to notify the listener that its content has changed, it needs
     * to update its item list/view
     */
    public final void notifyListChanged() {

        // Nothing is posted without listeners; the handler also drops messages if the list is
        // empty by the time they arrive.
        if (listeners.size() == 0)
            return;

        // Message.obtain takes a pooled Message bound to handler; sendToTarget queues it, and arg1
        // selects the callback in handleMessage.
        Message msg = Message.obtain(this.handler);
        msg.arg1 = 1; // List changed
        msg.obj = null;
        msg.sendToTarget();
    }
    
    /**
     * A method to notify the listener that the count of pinned videos is changed
     */
    public final void notifyPinnedChanged() {

        // Posts no count; handleMessage reads pinnedVideos.size() when the message is delivered.
        if (listeners.size() == 0)
            return;

        Message msg = Message.obtain(this.handler);
        msg.arg1 = 4; // Pinned count changed
        msg.obj = null;
        msg.sendToTarget();
    }
    
    public final void notifyItemDeleted(VideoInfo videoInfo) {

        if (listeners.size() == 0)
            return;

        // The VideoInfo rides in msg.obj and reaches listeners later on the main thread, so they
        // see its fields as they are at delivery time.
        Message msg = Message.obtain(this.handler);
        msg.arg1 = 2; // Item deleted
        msg.obj = videoInfo;
        msg.sendToTarget();
    }

    public final void notifyItemUpdated(VideoInfo videoInfo) {

        if (listeners.size() == 0)
            return;

        // Code 3 makes the handler call onItemUpdated on every listener with this object.
        Message msg = Message.obtain(this.handler);
        msg.arg1 = 3; // Item updated
        msg.obj = videoInfo;
        msg.sendToTarget();
    }

    /**
     * Refreshes currentVideo first so listeners redrawing after the list-changed message see its
     * new fields, then requeries the list.
     */
    public void reload()
    {
        if (this.currentVideo != null)
            refreshCurrentVideo();
        
        this.reopenCursor();
        this.notifyListChanged();
    }
    
    public final void reopenCursor()
    {
        // Without an existing cursor the query runs without taking cursorLock; otherwise the old
        // cursor is closed and replaced under the lock.
        if (cursor == null)
            this.queryVideos();
        else
        {
            synchronized(cursorLock) 
            {
                if (cursor != null)
                {
                    cursor.close();
                    cursor = null;
                }
                
                this.queryVideos();
                
                // force the cursor to load its rows
                if (cursor != null)
                    cursor.getCount();
            }
        }
    }

   
    /**
     * Requeries only the row with currentVideo's mediaId and overwrites the fields of that same
     * object, so any holder of the reference sees the new values; if the row no longer exists the
     * object is left as it was.
     */
    public final void refreshCurrentVideo()
    {
        if (this.currentVideo == null)
            return;
        
        long videoId = this.currentVideo.mediaId;
        
        // The id is a long, so concatenating it into the selection yields plain text such as
        // _ID=42.
        final Cursor videoCursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VideoListManager.PROJECTION_COLUMNS, 
                "_ID=" + videoId,
                null,
                getSortClause());
        
        if(videoCursor != null && videoCursor.getCount() != 0)
        {
            videoCursor.moveToPosition(0);
            this.fillVideoInfo(this.currentVideo, videoCursor, true);
            videoCursor.close();
        }
    }
    
    public void setSortColumn(String sortCol)
    {
        this.sortColumn = sortCol;
    }
    
    
    /**
     * Unpinning notifies only when an entry was actually removed; pinning always notifies,
     * replacing any object already stored under the same ownerId. Audio/video info is loaded while
     * the map's lock is held, so isPinned callers wait for it.
     */
    public void setPinned(VideoInfo videoInfo, boolean pinned)
    {
        synchronized(pinnedVideos)
        {
            if (! pinned)
            {
                if (this.pinnedVideos.containsKey(videoInfo.ownerId))
                {
                    this.pinnedVideos.remove(videoInfo.ownerId);
                    this.notifyPinnedChanged();
                }
            }
            else
            {
                //load av info for the pinned video
                VideoInfoCache.getInstance().loadAVInfo(videoInfo, null);
                
                this.pinnedVideos.put(videoInfo.ownerId, videoInfo);
                this.notifyPinnedChanged();
            }
        }
    }
    
    /**
     * Membership is by ownerId only, so a different VideoInfo object for the same media row counts
     * as pinned.
     */
    public boolean isPinned(VideoInfo videoInfo)
    {
        synchronized(pinnedVideos)
        {
            return this.pinnedVideos.containsKey(videoInfo.ownerId);
        }
    }
    
    /**
     * Maps each projection column name to its index in the given cursor. If a lookup throws, the
     * indexes set before the failure keep their new values, the rest keep their old ones, and the
     * error is logged and recorded instead of thrown.
     */
    public final void updateColumnIndexes(Cursor currentCursor)
    {
        try
        {
            this.idColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media._ID);
            this.dataColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.DATA);
            this.displayNameColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            this.sizeColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.SIZE);
            this.durationColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            this.resolutionColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION);
            this.tagsColumnIndex = currentCursor.getColumnIndex(MediaStore.Video.Media.TAGS);
            this.dateModifiedColumnIndex = currentCursor.getColumnIndex("date_modified");

        } catch (final Throwable tr) 
        {
            AppLog.error("VideoListManager.updateColumnIndexes"
                    + ", m_IdColumnIndex : " + this.idColumnIndex
                    + " m_DataColumnIndex: " + this.dataColumnIndex
                    + " m_DisplayNameColumnIndex: " + this.displayNameColumnIndex
                    + " m_SizeColumnIndex: " + this.sizeColumnIndex
                    + " m_DurationColumnIndex: " + this.durationColumnIndex
                    + " m_ResolutionColumnIndex: " + this.resolutionColumnIndex
                    + " m_TagsColumnIndex: " + this.tagsColumnIndex);
            
            AppLog.error("VideoListManager.updateColumnIndexes, cursor: " + currentCursor);
            
            CrashlyticsWrapper.recordException(tr);
        }
    }


    /**
     * Bound to the main looper, so every listener callback runs on the main thread. Each arg1 code
     * calls one callback on every listener: 1 onListChanged, 2 onItemAdded with msg.obj, 3
     * onItemUpdated with msg.obj, 4 onCountChanged with the current pinned count, 5
     * onThumbnailLoaded with msg.arg2.
     */
    public Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (listeners.isEmpty())
                return;
            
            if (msg.arg1 == 1)//list changed
            {
                for(int i =0; i< listeners.size(); i++)
                    listeners.elementAt(i).onListChanged();
            }
            else if (msg.arg1 == 2)
            {
                for(int i =0; i< listeners.size(); i++)
                    listeners.elementAt(i).onItemAdded((VideoInfo) msg.obj);
            }
            else if (msg.arg1 == 3)
            {
                for(int i =0; i< listeners.size(); i++)
                    listeners.elementAt(i).onItemUpdated((VideoInfo) msg.obj);
            }
            else if (msg.arg1 == 4)
            {
                // The count is read at delivery, so three quick pin changes that post three
                // messages all report the final size.
                for(int i =0; i< listeners.size(); i++)
                    listeners.elementAt(i).onCountChanged(pinnedVideos.size());
            }
            else if (msg.arg1 == 5)//thumbnail loaded
            {
                // After all listeners return, the bitmap in msg.obj is recycled, so a listener
                // must not keep a reference to it past this call.
                for(int i =0; i< listeners.size(); i++)
                    listeners.elementAt(i).onThumbnailLoaded(msg.arg2);
                
                ((Bitmap) msg.obj).recycle();
            }
        }
    };


    public boolean isDirty()
    {
        return this.needsRefresh;
    }


    @Override
    public boolean isEnabled()
    {
        return false;
    }


    @Override
    public void onActionStarted(PlayerAction playerAction)
    {
        AppLog.verbose("VideoListManager.executionStarted");
        
    }


    /**
     * A finished thumbnail load posts a list change so visible rows redraw with the new thumbnail;
     * other action types are ignored.
     */
    @Override
    public void onActionFinished(PlayerAction playerAction)
    {

        PlayerActionType actionType = playerAction.getType();
        
        if (actionType == PlayerActionType.PLAYER_ACTION_LOAD_THUMBNAIL)             
        {
            ThumbnailLoadAction loadAction = (ThumbnailLoadAction) playerAction;
            this.notifyListChanged();
        }
    }


    @Override
    public void onActionFailed(PlayerAction playerAction)
    {
        PlayerActionType actionType = playerAction.getType();
        if (actionType == PlayerActionType.PLAYER_ACTION_LOAD_THUMBNAIL)             
        {
            ThumbnailLoadAction loadAction = (ThumbnailLoadAction) playerAction;
        }
        
    }


    /**
     * A canceled thumbnail load that still produced a thumbnail for currentVideo posts an item
     * update for it; the video's ownerId is compared with currentVideo.mediaId, which
     * fillVideoInfo sets to the same value. Every canceled thumbnail load then posts a list
     * change.
     */
    @Override
    public void onActionCanceled(PlayerAction playerAction)
    {
        AppLog.verbose("VideoListManager.executionCompleted");
        
        PlayerActionType actionType = playerAction.getType();
        if (actionType == PlayerActionType.PLAYER_ACTION_LOAD_THUMBNAIL)             
        {
            ThumbnailLoadAction loadAction = (ThumbnailLoadAction) playerAction;
            if (loadAction.getThumbnail() != null && this.currentVideo != null)
            {
                VideoInfo videoInfo = loadAction.getVideoInfo();
                if (videoInfo.ownerId == this.currentVideo.mediaId)
                {
                    this.notifyItemUpdated(currentVideo);
                }
            }
            
            this.notifyListChanged();
        }

    }


    /**
     * A card mount or unmount changes which rows exist, so the list is fully reloaded and the
     * dirty flag cleared afterwards.
     */
    @Override
    public void onSDCardStateChanged(Context context, Intent intent)
    {
        this.reload();
    	this.needsRefresh = false;
    }
    
    /**
     * Assigns cursor without taking cursorLock; reopenCursor calls it while holding the lock. A
     * keyword is bound as a LIKE argument wrapped in %, so cat becomes %cat% and matches any
     * display name containing it; % and _ typed by the user act as wildcards. The keyword branch
     * does not apply the size != 0 filter used by the plain branch and initialize.
     */
    public final void queryVideos()
    {
        if (this.searchKeyword != null)
        {
            this.cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VideoListManager.PROJECTION_COLUMNS, 
                    MediaStore.Video.Media.DISPLAY_NAME + " LIKE ?",
                    new String[] { "%" + this.searchKeyword + "%" },
                    getSortClause());
        }
        else
        {
            this.cursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VideoListManager.PROJECTION_COLUMNS, 
                    MediaStore.Video.Media.SIZE + " != 0",
                    null,
                    getSortClause());
        }
    }

    /**
     * Returns the number of rows the resolver removed, or 0 when the delete throws, in which case
     * nothing else happens. A result of 0 without an exception is only logged; unpinning,
     * notification, clearing currentVideo and the requery still run.
     */
    public int delete(VideoInfo videoInfo)
    {
        int result = 0;
        
        try
        {
            result =  getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_ID=" + videoInfo.mediaId, null);
        }
        catch (Throwable e) 
        {
        	AppLog.error("VideoListManager.delete, getContentResolver().delete Exception! _ID=" + videoInfo.mediaId
                + " fullpath: " + videoInfo.fullPath);
            CrashlyticsWrapper.recordException(e);
            return 0;
        }
        
        if(result == 0) 
            AppLog.error("VideoListManager.delete, getContentResolver().delete failed! _ID=" + videoInfo.mediaId
                + " fullpath: " + videoInfo.fullPath);
        else            
            AppLog.info("VideoListManager.delete, getContentResolver().delete success! _ID=" + videoInfo.mediaId
                + " fullpath: " + videoInfo.fullPath);
        
        // Removing the pin posts its own count-changed message before the deletion message.
        if (this.isPinned(videoInfo))
        {
            this.setPinned(videoInfo, false);
        }

        this.notifyItemDeleted(videoInfo);
        
        if (this.currentVideo != null && this.currentVideo.mediaId == videoInfo.mediaId)
            this.currentVideo = null;
        
        // Requery failures are logged and recorded instead of thrown, so the caller still receives
        // the delete count.
        try
        {
            this.reopenCursor();

            this.notifyListChanged();
        } 
        catch (Throwable e) 
        {
            AppLog.error(e.getMessage());
            CrashlyticsWrapper.recordException(e);
        }

        return result;
        
    }
    
    /**
     * Copies the row at the cursor's current position into videoInfo. Indexes are resolved from
     * this cursor on every call because the shared index fields may last have been set from a
     * different cursor.
     */
    public final void fillVideoInfo(VideoInfo videoInfo, Cursor pCursor, boolean loadAvInfo)
    {
        updateColumnIndexes(pCursor);

        videoInfo.mediaId = pCursor.getInt(this.idColumnIndex);
        videoInfo.ownerId = videoInfo.mediaId;
        videoInfo.fullPath = pCursor.getString(this.dataColumnIndex);
        videoInfo.tags = pCursor.getString(this.tagsColumnIndex);
        String dateModifiedStr = pCursor.getString(this.dateModifiedColumnIndex);
        
        if (dateModifiedStr != null && ! dateModifiedStr.isEmpty())
        {
            try
            {
                long size = Long.parseLong(dateModifiedStr);
                videoInfo.setSize(size);
            }
            catch(Throwable e)
            {
                // not a number, keep the default
            }
        }
        
        // Name and format come from the path; displayName starts as the file name and is replaced
        // by the DISPLAY_NAME column without its extension when present, so clip.mp4 becomes clip.
        videoInfo.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(videoInfo.fullPath);
        videoInfo.setFormat(FileUtils.getFileExtension(videoInfo.fullPath));
        
        videoInfo.displayName = videoInfo.fileNameWithoutExt;
        try
        {
            String displayName = pCursor.getString(this.displayNameColumnIndex);
            
            if (displayName != null && displayName.length() > 0)
            {
                videoInfo.displayName = FileUtils.getFileNameWithoutExtension(displayName);
            }
        }
        catch(Throwable e) 
        {
            AppLog.error("VideoListManager.getVideoInfoAtCurrentPosition - Exception caught");
            CrashlyticsWrapper.recordException(e);
        }
        
        videoInfo.size = pCursor.getLong(this.sizeColumnIndex);
        videoInfo.setDuration(pCursor.getInt(this.durationColumnIndex));
        
        
        // Splits width and height at the first x, case-insensitive: for 1920x1440, xPos is 4,
        // width parses 1920 and height parses 1440. Without an x, xPos is -1, substring throws,
        // and the error is logged; the raw string is still stored because setResolutionStr runs
        // first.
        String resolution = pCursor.getString(this.resolutionColumnIndex);
        if ( resolution != null && resolution.length()>0)//"1920x1440"
        {
            int xPos = resolution.toLowerCase().indexOf("x");
            
            try 
            { 
                videoInfo.setResolutionStr(resolution);
                videoInfo.setWidth(Integer.parseInt(resolution.substring(0, xPos).trim()));
                videoInfo.setHeight(Integer.parseInt(resolution.substring(xPos + 1).trim()));
            }
            catch(Throwable e)
            {
                AppLog.error("VideoListManager.fillVideoInfoFromCursor, exception getting resolution: " + resolution);
                CrashlyticsWrapper.recordException(e);
            }
        }
        
        // Content uri is the video collection uri with the id appended, for example ending in /42
        // for mediaId 42.
        videoInfo.uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoInfo.mediaId));
        
    }
    
    /**
     * Falls back to the application context's resolver when initialize has not set one yet.
     */
    public final ContentResolver getContentResolver()
    {
        if (this.contentResolver == null)
            this.contentResolver = MediaLibrary.getAppContext().getContentResolver();
        
        return this.contentResolver;
    }
    
    /**
     * Maps the preference to a sort column, defaulting to date and thus DATE_TAKEN; an unknown
     * value leaves the column unchanged. Returns the column in use before the call and does not
     * requery, so callers must reload for the new order to show.
     */
    public final String readSortOrder(SharedPreferences prefs)
    {
        String prevSortColumn = this.sortColumn;
        String sortPref = prefs.getString("pref.sorting_order", "date");

        if (sortPref.equals("name"))
        {
            this.setSortColumn(MediaStore.Video.Media.DISPLAY_NAME);
        }
        else if (sortPref.equals("date"))
        {
            this.setSortColumn(MediaStore.Video.Media.DATE_TAKEN);
        }
        else if (sortPref.equals("size"))
        {
            this.setSortColumn(MediaStore.Video.Media.SIZE);
        }
        else if (sortPref.equals("duration"))
        {
            this.setSortColumn(MediaStore.Video.Media.DURATION);
        }
        
        return prevSortColumn;
    }
    
    
    /**
     * Reloads only when the preference maps to a column different from the current one, so
     * rewriting the same value costs no query; unknown values are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String pKey)
    {
        if(pKey.equals("pref.sorting_order"))
        {
            String sortPref = sharedPreferences.getString(pKey, "date");

            if (sortPref.equals("name") && ! this.sortColumn.equals(MediaStore.Video.Media.DISPLAY_NAME))
            {
                this.setSortColumn(MediaStore.Video.Media.DISPLAY_NAME);
                this.reload();
            }
            else if (sortPref.equals("date") && ! this.sortColumn.equals(MediaStore.Video.Media.DATE_TAKEN))
            {
                this.setSortColumn(MediaStore.Video.Media.DATE_TAKEN);
                this.reload();
            }
            else if (sortPref.equals("size") && ! this.sortColumn.equals(MediaStore.Video.Media.SIZE))
            {
                this.setSortColumn(MediaStore.Video.Media.SIZE);
                this.reload();
            }
            else if (sortPref.equals("duration") && ! this.sortColumn.equals(MediaStore.Video.Media.DURATION))
            {
                this.setSortColumn(MediaStore.Video.Media.DURATION);
                this.reload();
            }
        }
    }
    

    
    /**
     * Builds the ORDER BY text, for example _size DESC when sorting by SIZE.
     */
    public final String getSortClause()
    {
        return this.sortColumn + " " + this.sortOrder;
    }
    
    
    /**
     * With no cursor, initializes when that never succeeded, otherwise reopens. The position must
     * lie in [0, count) of the current cursor or null is returned: with 10 rows, pos 10 gives
     * null. Moving and reading stay inside one cursorLock hold so another thread cannot move the
     * row in between; the nested lock in getCurrentVideoInfo is reentrant.
     */
    public VideoInfo getVideoAt(int pos, boolean loadAvInfo)
    {
        if (this.cursor == null)
        {
            AppLog.error("VideoListManager.getVideoAt, m_Cursor is null!");
            
            if (! initialized)
                this.initialize(MediaLibrary.getAppContext());
            else
                reopenCursor();
        }
        
        VideoInfo vInfo = null;
        
        synchronized(this.cursorLock)
        {
            if (pos < 0 || this.cursor == null || pos >= this.cursor.getCount())
            {
                AppLog.error("VideoListManager.getVideoAt, pos is not valid: " + pos);
                return null;
            }
    
            this.cursor.moveToPosition(pos);

            vInfo = this.getCurrentVideoInfo(loadAvInfo);
            vInfo.position = pos;
        }

        return vInfo;
    }
    
    
    /**
     * Runs a one-off query for a single _ID and returns null when the query throws, returns no
     * cursor, or finds no row. The row is copied inline rather than through fillVideoInfo, so
     * date_modified is not read here.
     */
    public VideoInfo getVideoInfoById(int id, boolean loadAvInfo)
    {
        Cursor videoCursor = null;
        try
        {
            videoCursor = getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VideoListManager.PROJECTION_COLUMNS, 
                    MediaStore.Video.Media._ID + "=" + String.valueOf(id),
                    null,
                    getSortClause());
        
        } 
        catch (Throwable e) 
        {
            AppLog.error(e.toString());
            CrashlyticsWrapper.recordException(e);
        }
        
        VideoInfo videoInfo = null;
        if ( videoCursor == null)
        {
            AppLog.warn("VideoListManager.getVideoInfo, Cursor is null!");
            return videoInfo;
        }
        
        if(videoCursor.moveToFirst())
        {
            videoInfo = new VideoInfo();
            videoInfo.reset();
        
            this.updateColumnIndexes(videoCursor);
        
            videoInfo.mediaId = videoCursor.getInt(this.idColumnIndex);
            videoInfo.ownerId = videoInfo.mediaId;
        
            videoInfo.fullPath = videoCursor.getString(this.dataColumnIndex);
            videoInfo.tags = videoCursor.getString(this.tagsColumnIndex);
            videoInfo.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(videoInfo.fullPath);
            videoInfo.setFormat(FileUtils.getFileExtension(videoInfo.fullPath));
            
            videoInfo.displayName = videoInfo.fileNameWithoutExt;
            
            try
            {
                String displayName = videoCursor.getString(this.displayNameColumnIndex);
                if (displayName != null && displayName.length() > 0)
                {
                    videoInfo.displayName = FileUtils.getFileNameWithoutExtension(displayName);
                }
            }
            catch(Throwable e) 
            {
                    AppLog.error("VideoListManager.getVideoInfoAtCurrentPosition - Exception caught");
                    CrashlyticsWrapper.recordException(e);
            }
            
            videoInfo.size = videoCursor.getLong(this.sizeColumnIndex);
            videoInfo.setDuration(videoCursor.getInt(this.durationColumnIndex));

            String resolution = videoCursor.getString(this.resolutionColumnIndex);
            if ( resolution != null && resolution.length()>0)//"1920x1440"
            {
                int xPos = resolution.toLowerCase().indexOf("x");
                try 
                { 
                    videoInfo.setResolutionStr(resolution);
                    videoInfo.setWidth(Integer.parseInt(resolution.substring(0, xPos)));
                    videoInfo.setHeight(Integer.parseInt(resolution.substring(xPos + 1)));
                }
                catch(Throwable e)
                {
                    AppLog.error("VideoListManager.fillVideoInfoFromCursor, exception getting resolution: " + resolution);
                    CrashlyticsWrapper.recordException(e);
                }
            }
        
            videoInfo.uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(videoInfo.mediaId));
        }

        // Closed whether or not a row was found.
        videoCursor.close();

        return videoInfo;
    }
    
    /**
     * Tries the media store id first unless the uri is a downloads document, then the file path
     * the uri resolves to if that file exists. When both fail, a MediaFailException is recorded
     * and null returned.
     */
    public VideoInfo getVideoInfoByUri(Uri uri, boolean loadAvInfo)
    {
        // Try the media store id first, unless the uri is a downloads document
        VideoInfo videoInfo = null;

        int mediaId = 0;
        AppLog.debug("VideoListManager.getVideoInfo(URI): " + uri.toString() + " SCHEME: " + uri.getScheme());
        mediaId = MediaUtils.getMediaId(MediaLibrary.getAppContext(), uri);
        
        if (mediaId > 0 && ! MediaUtils.isDownloadsDocument(uri))
            videoInfo = this.getVideoInfoById(mediaId, loadAvInfo);

        // Try as path
        if (videoInfo == null)
        {
            String path = MediaUtils.getPath(MediaLibrary.getAppContext(), uri);
            if (path != null && FileUtils.fileExists(path))
                videoInfo = this.getVideoInfoByPath(path);
        }

        if (videoInfo == null) CrashlyticsWrapper.recordException(new MediaFailException("VideoListManager.getVideoInfo(URI) NULL!"));

        return videoInfo;
        
    }
    
    
    /**
     * Tries the sources in order, id, list index, uri, path, and returns the first non-null
     * result. For mediaId 0 and index 3, the id lookup is skipped and getVideoAt(3) is used. The
     * list index lookup receives loadAvInfo, while the id and uri lookups receive
     * loadAvInfoFromUri.
     */
    public VideoInfo getVideoInfoForRequest(MediaAccessData pMediaAccessData, 
                                            boolean loadAvInfo, boolean loadAvInfoFromUri)
    {
        VideoInfo vInfo = null;
        
        if (pMediaAccessData.getMediaId() > 0)
            vInfo = this.getVideoInfoById(pMediaAccessData.getMediaId(), loadAvInfoFromUri);
        
        if (vInfo == null && pMediaAccessData.getMediaIndex() >= 0)
            vInfo = this.getVideoAt(pMediaAccessData.getMediaIndex(), loadAvInfo);
        
        if (vInfo == null && pMediaAccessData.getMediaUri() != null)
            vInfo = this.getVideoInfoByUri(pMediaAccessData.getMediaUri(), loadAvInfoFromUri);
        
        if (vInfo == null && pMediaAccessData.getMediaPath() != null)
            vInfo = this.getVideoInfoByPath(pMediaAccessData.getMediaPath());
        
        return vInfo;
    }
    
    
    /**
     * Matches the DATA column exactly; single quotes are doubled for the SQL literal, so
     * /sd/it's.mp4 becomes /sd/it''s.mp4. With no matching row but an existing file, a minimal
     * VideoInfo is built with only path, names and format set.
     */
    public VideoInfo getVideoInfoByPath(String fullVideoPath)
    {
        Cursor videoCursor = null;
        VideoInfo videoInfo = null;
        if ( fullVideoPath != null )
        {
            // escape single quotes for the SQL literal
            String escapedPath = fullVideoPath.replace("'", "''");
            try 
            {
                videoCursor = getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VideoListManager.PROJECTION_COLUMNS, 
                        MediaStore.Video.Media.DATA + "='" + escapedPath + "'",
                        null,
                        getSortClause());
            } 
            catch (Throwable e) 
            {
                AppLog.error("VideoListManager.getVideoInfo(String) - Exception : " + e.toString());
                CrashlyticsWrapper.recordException(e);
            }
            
            if(videoCursor != null && videoCursor.moveToFirst())
            {
                videoInfo = new VideoInfo();
                videoInfo.reset();
                this.fillVideoInfo(videoInfo, videoCursor, true);
                
                videoCursor.close();
            }
            else if(videoCursor != null)
            {
                videoCursor.close();
            }
            else if(videoCursor == null)
            {
                AppLog.error("VideoListManager.getVideoInfo(String), cursor is null. VIDEO: " + escapedPath);
            }
            
            if (videoInfo == null && FileUtils.fileExists(fullVideoPath))
            {
                videoInfo = new VideoInfo();
                // Math.random() times -1000000, truncated toward zero, gives a value from -999999
                // to 0, for example 0.25 becomes -250000, keeping it apart from positive media
                // store ids.
                videoInfo.mediaId = (int) (Math.random() * -1000000);

                videoInfo.fullPath = fullVideoPath;
                videoInfo.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(fullVideoPath);
                videoInfo.displayName = FileUtils.getFileNameWithoutExtension(fullVideoPath);

                videoInfo.setFormat(FileUtils.getFileExtension(fullVideoPath));
            }

        }
        else
        {
            AppLog.error("VideoListManager.getVideoInfo, fullVideoPath is NULL!");
        }

        return videoInfo;
    }
    
    /**
     * Reads whatever row the shared cursor is on, so callers must position it first, as getVideoAt
     * does under the same lock. Returns null before any cursor exists.
     */
    public final VideoInfo getCurrentVideoInfo(boolean loadAvInfo)
    {
        
        if ( cursor == null)
        {
            AppLog.error("VideoListManager.getVideoInfoAtCurrentPosition, m_Cursor is null!");
            return null;
        }
        

        synchronized(this.cursorLock)
        {
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.reset();
            
            this.fillVideoInfo(videoInfo, cursor, loadAvInfo);
    
            return videoInfo;
        }
    }
    
    /**
     * Order matters: the sort preference is read before the query so the ORDER BY reflects it, and
     * column indexes are resolved from the new cursor before listeners can request rows. If the
     * query returns null, initialized stays false and getVideoAt will try initialize again on its
     * next call.
     */
    public void initialize(Context context)
    {
        if (context == null)
        {
            AppLog.warn("VideoListManager.initialize context is Null!");
            return;
        }
        
        VideoInfoCache.getInstance().saveCache();
        
        this.contentResolver = context.getApplicationContext().getContentResolver();
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        
        this.readSortOrder(prefs);
        
        synchronized(cursorLock)
        {
        // Closes any previous cursor before replacing it so repeated initialize calls do not leak
        // open cursors.
        if ( cursor != null && ! cursor.isClosed())
        {
            cursor.close();
            cursor = null;
        }
        
        this.cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                VideoListManager.PROJECTION_COLUMNS, 
                MediaStore.Video.Media.SIZE + " != 0",
                null,
                getSortClause());
        }
        
        
        if (this.cursor == null)
        {
            AppLog.error("VideoListManager.initialize, cursor is null, cannot intialize!");
            CrashlyticsWrapper.recordException(new NullPointerException("" + MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
            return;
        }

        // force the cursor to load its rows
        this.cursor.getCount();
        
        this.updateColumnIndexes(cursor);
        
        // Registers for player action events so thumbnail load results reach the onAction
        // callbacks.
        ActionExecutor.getInstance().registerExecutionListener(this);
        this.initialized = true;
    }


}
