/*
 * Keeps one shared MediaStore cursor over external images with a non-zero size, sorted by a column
 * chosen from preferences, and turns its rows into ImageInfo records. Readers either move the
 * shared cursor by position under cursorLock, or run their own short one-row queries by id or path
 * that are closed after use. Reloads close and replace the shared cursor under the same lock.
 * Change notices go through a main-looper Handler, so every listener callback runs on the main
 * thread whichever thread caused the change. initialize should be called first; getResolver and
 * checkCursor rebuild the resolver and cursor lazily if it was not.
 */
package app.imagelist;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import app.bitmap.ImageUtility;
import app.file.FileUtils;
import app.media.canvas.MediaAccessData;
import media.library.MediaLibrary;
import app.media.model2.ImageInfo;
import app.player.PlayerActionType;
import app.player.action2.ActionEventListener;
import app.player.action2.ActionExecutor;
import app.player.action2.PlayerAction;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.MediaUtils;

import com.media.common.scan.SDCardBroadcastReceiver;

import java.util.Vector;

public class ImageListManager implements ActionEventListener, SharedPreferences.OnSharedPreferenceChangeListener, SDCardBroadcastReceiver.SDCardStateListener{

	/**
	 * Lazily created process-wide instance returned by getInstance.
	 */
	public static ImageListManager 		instance 		= null;

	public ContentResolver					resolver		= null;
	public String[] 						projection 		= null;

	/**
	 * Column positions cached from the first cursor that supplies them and reused for every later
	 * cursor. Each stays -1 until found.
	 */
	public int idIndex 						= -1;
	public int dataIndex 						= -1;
	public int displayNameIndex 				= -1;
	public int sizeIndex 						= -1;
	public int orientationIndex 				= -1;
	public int heightIndex 					= -1;
	public int widthIndex 						= -1;
	public int descriptionIndex 				= -1;
	public int dateModifiedIndex 				= -1;

	public Cursor							cursor			= null;
	public String 							sortColumn	 	= MediaStore.Images.Media.DISPLAY_NAME;	//default
	/**
	 * Appended after the sort column to form the ORDER BY text, e.g. "_size DESC".
	 */
	public String							sortOrder		= "DESC"; // default
	
	public Vector<ImageListListener>				listeners 		= null;
	public Handler									handler			= null;
	/**
	 * Only ever reset to false in the shown code, after an SD card state change.
	 */
	public boolean									updating		= false;

	/**
	 * Guards moving, reading, closing and replacing the shared cursor, so a reader never works on
	 * a cursor that another thread has closed.
	 */
	public Object									cursorLock		= new Object();

	public ImageListManager()
	{
		this.listeners = new Vector<ImageListListener>();

		this.projection = new String[] {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.SIZE,
			MediaStore.Images.Media.DESCRIPTION,
			MediaStore.Images.Media.HEIGHT,
			MediaStore.Images.Media.WIDTH,
			MediaStore.Images.Media.DATE_MODIFIED
        };
		
		// Message codes: arg1 1 means the whole list changed, and arg1 2 means one item changed at
		// index arg2. Any other code is dropped.
		this.handler = new Handler( Looper.getMainLooper()){
			@Override
			public void handleMessage( Message message ){
				if( ImageListManager.this.listeners.isEmpty() ){
					return;
				}
				if( message.arg1 == 1 ){
					for( int index = 0; index < ImageListManager.this.listeners.size(); index++ ){
						ImageListManager.this.listeners.elementAt( index ).onListChanged();
					}
				} else if( message.arg1 == 2 ){ // updates
					for( int index = 0; index < ImageListManager.this.listeners.size(); index++ ){
						ImageListManager.this.listeners.elementAt( index ).onItemChanged( message.arg2 );
					}
				}
			}
		};

	}
	
	/**
	 * Creates the instance on first call with no locking, so the first call should come from one
	 * thread.
	 */
	public static ImageListManager getInstance()
	{
		if( instance == null ) instance = new ImageListManager();
		return instance;
	}
	
	/**
	 * Resolves the sort column from preferences, opens the shared cursor, caches column indices,
	 * registers with the action executor, and posts a list-changed notice. A null context or a
	 * null query result returns early, with no registration and no notice.
	 */
	public void initialize( Context context )
	{
		AppLog.debug( "ImageListManager.initialize" );

		if( context == null ){
			AppLog.error( "ImageListManager.initialize, context is NULL!" );
			return;
		}

		// The application context is held rather than the caller's, so the manager does not keep
		// an activity alive.
		this.resolver = context.getApplicationContext().getContentResolver();

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( context );

		this.sortColumn		= this.sortColumnFrom( preferences );

		String sort_order 	= this.sortColumn + " " + this.sortOrder;

		AppLog.debug( "ImageListManager.initialize, sort order: " + this.sortColumn );

		this.cursor = this.getResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size != 0", null, sort_order );

		if( this.cursor == null ){
			AppLog.error( "ImageListManager.initialize, cursor is null, cannot intialize!" );
			return;
		}

		// Touches the row count right away so the query result is in place before the first read.
		this.cursor.getCount();

		// cache column indices
		this.cacheColumnIndices();

		ActionExecutor.getInstance().registerExecutionListener( this );

		this.notifyListChanged();
	}
	
	public void addListener( ImageListListener listener )
	{
		// Registering the same listener twice is ignored, so it is called once per notice.
		if( !hasListener( listener ) ){
			this.listeners.addElement( listener );
		}
	}
	
	public final boolean hasListener( ImageListListener listener )
	{
		for( ImageListListener l : this.listeners ){
			if( l.equals( listener ) ) {
				return true;
			}
		}
		return false;
	}
	
	public final void notifyItemChanged( int itemIndex )
	{
		AppLog.verbose( "ImageListManager.notifyUpdates" );

		// Obtaining the message with the handler as target means sendToTarget queues it on the
		// main looper, and it is delivered after the caller returns.
		Message msg = Message.obtain( this.handler );

		msg.arg1 = 2;
		msg.arg2 = itemIndex;
		msg.obj  = null;

		msg.sendToTarget();
	}

	public final void notifyListChanged()
	{
		AppLog.verbose( "ImageListManager.notifyUpdates" );

		Message msg = Message.obtain( this.handler );

		msg.arg1 = 1;
		msg.obj  = null;

		msg.sendToTarget();
	}

	public void removeListener( ImageListListener listener )
	{
		this.listeners.removeElement( listener );
	}

    /**
     * Replaces the shared cursor with a fresh query and then tells listeners that the whole list
     * changed.
     */
    public void refresh(){
        AppLog.debug( "ImageListManager.refresh" );
        this.reloadCursor();
        this.notifyListChanged();
    }

	/**
	 * Uses the current sortColumn and sortOrder, so a changed column takes effect here. A null
	 * result is logged and reported, and cursor stays null for callers to check.
	 */
	public final void createCursor(){
		String sort_order 	= this.sortColumn + " " + this.sortOrder;
		this.cursor = this.getResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size != 0", null, sort_order );
        if( this.cursor == null )
        {
            AppLog.error( "ImageListManager.createCursor, cursor is null!" );
            CrashlyticsWrapper.recordException( new NullPointerException( MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() ) );
        }
	}

	/**
	 * With no cursor, a new one is created without taking the lock. Otherwise the old cursor is
	 * closed and replaced inside cursorLock, so no locked reader sees the swap halfway.
	 */
	public final void reloadCursor(){
		if( this.cursor == null )
        {
            this.createCursor();
        }
        else {
            synchronized (this.cursorLock) {
                if( this.cursor != null ){
                    this.cursor.close();
                    this.cursor = null;
                }

                this.createCursor();

                if( this.cursor != null ){
                    this.cursor.getCount();
                }
            }
        }
	}

    public boolean isUpdating(){
        return this.updating;
    }

	@Override
	public void onSharedPreferenceChanged( SharedPreferences preferences, String key)
	{
	}

	/**
	 * Maps the stored preference to a column: "name" gives DISPLAY_NAME, "date" (also the default
	 * when unset) gives DATE_TAKEN, and "size" gives SIZE. Any other value keeps the current
	 * sortColumn.
	 */
	public final String sortColumnFrom( SharedPreferences preferences ){

		String sortingOrder = preferences.getString("pref.sorting_order", "date" );

		String column 	= this.sortColumn;

		if( sortingOrder.equals("name") )
		{
			column = MediaStore.Images.Media.DISPLAY_NAME;
		}else if( sortingOrder.equals("date") )
		{
			column = MediaStore.Images.Media.DATE_TAKEN;
		}else if( sortingOrder.equals("size") )
		{
			column = MediaStore.Images.Media.SIZE;
		}
		return column;
	}

	@Override
	public void onActionStarted( PlayerAction action ){}

	@Override
	public void onActionFinished( PlayerAction action ){
		AppLog.verbose( "ImageListManager.executionCompleted" );

		if( action.getType() == PlayerActionType.PLAYER_ACTION_LOAD_IMAGE_THUMBNAIL ){
		}
	}

	@Override
	public void onActionFailed( PlayerAction action ){
		if( action.getType() == PlayerActionType.PLAYER_ACTION_LOAD_IMAGE_THUMBNAIL ){
		}
	}

	@Override
	public void onActionCanceled( PlayerAction action ){
		AppLog.warn( "ImageListManager.executionFailed" );
	}

    @Override
    public boolean isEnabled(){
        return false;
    }

	/**
	 * Precondition for cursor readers: a null or closed cursor is reloaded. The cursor may still
	 * be null afterwards if the query fails.
	 */
	public final void checkCursor(){

		if( this.cursor == null || this.cursor.isClosed() ){
			AppLog.warn( "ImageListManager.checkCursor, cursor is null or closed!" );
			this.reloadCursor();
		}
	}
	
	/**
	 * Falls back to the library's application context when initialize has not set a resolver.
	 */
	public final ContentResolver getResolver()
	{
		if( this.resolver == null ){
			this.resolver = MediaLibrary.getAppContext().getContentResolver();
		}
		return this.resolver;
	}
	
	/**
	 * Fills only indices that are still negative. Since every query here uses the same projection,
	 * indices taken from one cursor stay valid for the others.
	 */
	public final void cacheColumnIndices(){
		this.checkCursor();

		if( this.cursor != null ){
			if( this.idIndex < 0 ){
				this.idIndex = this.cursor.getColumnIndex(MediaStore.Images.Media._ID);
			}
	
			if( this.dataIndex < 0 ){
				this.dataIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			}
			
			if( this.displayNameIndex < 0 ){
				this.displayNameIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
			}
			
			if( this.sizeIndex < 0 ){
				this.sizeIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
			}
			
			if( this.orientationIndex < 0 ){
				this.orientationIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
			}

			if( this.descriptionIndex < 0 ){
				this.descriptionIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION );
			}

			if( this.dateModifiedIndex < 0 ){
				this.dateModifiedIndex = this.cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED );
			}

			// Width and height are read only on API 16 and later. Below that they stay -1, and
			// fillImageInfo skips them for the same range.
			if( Build.VERSION.SDK_INT >= 16 ){
			
				if( this.widthIndex < 0 ){
					// getColumnIndex returns -1 for a missing column, so that index is looked up
					// again on the next call.
					this.widthIndex = this.cursor.getColumnIndex( "width" );
				}
				if( this.heightIndex < 0 ){
					this.heightIndex = this.cursor.getColumnIndex( "height" );
				}
			}
		}
	}

	/**
	 * Same lazy fill as above, but against a caller-supplied cursor such as a one-row lookup, with
	 * no null or closed check on the shared cursor.
	 */
	public final void cacheColumnIndices( Cursor cursor ){
		if( cursor != null ){
			if( this.idIndex < 0 ){
				this.idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			}

			if( this.dataIndex < 0 ){
				this.dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			}

			if( this.displayNameIndex < 0 ){
				this.displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
			}

			if( this.sizeIndex < 0 ){
				this.sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
			}

			if( this.orientationIndex < 0 ){
				this.orientationIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
			}

			if( this.descriptionIndex < 0 ){
				this.descriptionIndex = cursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION );
			}

			if( this.dateModifiedIndex < 0 ){
				this.dateModifiedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED );
			}
			
			if( Build.VERSION.SDK_INT >= 16 ){
				if( this.widthIndex < 0 ){
					this.widthIndex = cursor.getColumnIndex( "width" );
				}
				if( this.heightIndex < 0 ){
					this.heightIndex = cursor.getColumnIndex( "height" );
				}
			}
		}
	}

	/**
	 * Reads the caller's cursor at its current row into info. Any exception is logged and
	 * reported, and info is left with whatever fields were already set.
	 */
	public final void fillImageInfo( ImageInfo info, Cursor cursor, boolean loadThumb, boolean big )
	{
		try{
			// Cache column indices
			this.cacheColumnIndices( cursor );
			
			// cacheKey and mediaId both get the row id.
			info.cacheKey       	= info.mediaId = cursor.getInt( this.idIndex );
			info.fullPath 			= cursor.getString( this.dataIndex );
			info.description		= cursor.getString( this.descriptionIndex );

			String timeMilliStr = cursor.getString( this.dateModifiedIndex );

			// A missing or non-numeric value leaves the date unset instead of failing the whole
			// record.
			if( timeMilliStr != null && ! timeMilliStr.isEmpty() ){
				try{
					info.setDateModified( Long.parseLong( timeMilliStr ) );
				}
				catch( Throwable ignored ){}
			}

			info.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(info.fullPath);
			info.format				= FileUtils.getFileExtension( info.fullPath );
			
			// The file name from the path is the fallback. A non-empty display name from the row
			// replaces it, with its extension removed.
			info.displayName		= info.fileNameWithoutExt;
			String disp_name 		= cursor.getString( this.displayNameIndex );
			if( disp_name != null && disp_name.length() > 0 ){
				info.displayName	= FileUtils.getFileNameWithoutExtension( disp_name );
			}
				
			info.size  = cursor.getInt( this.sizeIndex );

			info.setMediaStoreOrientation( cursor.getInt( this.orientationIndex ) );
			// EXIF is read from the file itself in addition to the MediaStore orientation stored
			// just above.
			info.setExifData( ImageUtility.readExifFromPath( info.fullPath ) );
			
			if( Build.VERSION.SDK_INT >= 16 ){
				info.setWidth(  cursor.getInt( this.widthIndex  ) );
				info.setHeight( cursor.getInt( this.heightIndex ) );
			}
			
			info.uri = this.contentUriOf( info );
		}
		catch( Exception error ){
			AppLog.error( "ImageListManager.getImageInfoAtCurrentPosition : " + error.toString() );
			CrashlyticsWrapper.recordException( error );
		}
	}
	
	//-------------------//
	// get ImageInfo
	//-------------------//
	public ImageInfo getImageAt( int cursorPosition, boolean loadThumb, boolean big )
	{
		this.checkCursor();

		if( this.cursor == null ){
			AppLog.error( "ImageListManager.getImageAt, m_Cursor is null" );
			return null;
		}

		synchronized( this.cursorLock ){

			if( ( cursorPosition < 0 ) || ( this.cursor == null ) || ( cursorPosition >= this.cursor.getCount() ) ){
				return null;
			}

			// A valid request
			this.cursor.moveToPosition( cursorPosition );
			// Called while holding cursorLock. getCurrentImageInfo takes the same lock again,
			// which Java monitors allow, so the row cannot move in between.
			ImageInfo info = this.getCurrentImageInfo( loadThumb, big );

			if( info != null ){
				// Records the list position so that deleteImage can report which item changed.
				info.position = cursorPosition;
			}

			return info;
		}
	}
		
	/**
	 * Runs a separate one-row query on _id, apart from the shared cursor, and closes it before
	 * returning. Returns null when the query throws or yields nothing, or when no row matches.
	 */
	public ImageInfo getImageById( int imgId, boolean loadBitmap ){
		AppLog.debug( "ImageListManager.getImageInfo, imgId: " + imgId + " bBigThumbnail:" + loadBitmap );
						
		Cursor cursor = null;
		try{
			cursor = this.getResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, "_id=" + String.valueOf( imgId ), null, null );

			if( this.cursor == null ){

				AppLog.error( "ImageListManager.getImageInfo( int imgId, boolean bBigThumbnail ), cursor is null!" );
				CrashlyticsWrapper.recordException( new NullPointerException( MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "|"+  imgId ) );

			}
		}
		catch( Throwable e ){
			AppLog.error( e.toString() );
			CrashlyticsWrapper.recordException( e );
		}

		if( cursor == null ){
			AppLog.error( "ImageListManager.getImageInfo, Cursor is null!" );
            return null;
		}

		ImageInfo result = null;
		// moveToFirst is false for an empty result, so an unknown id returns null.
		if( cursor.moveToFirst() ){
			// cursor is not null and has value
			result = new ImageInfo();
			result.clear();
			this.fillImageInfo( result, cursor, loadBitmap, false );
		}

		cursor.close();
        
		return result;
	}
	
	/**
	 * Resolves the uri to a media id. A negative id means the uri is looked up by its file path
	 * instead. If either route yields nothing, a second path lookup is made, but only when the
	 * path exists on disk.
	 */
	public ImageInfo getImageByUri( Uri uri, boolean loadBitmap ){
		int id = MediaUtils.getMediaId( MediaLibrary.getAppContext(), uri );
		
		ImageInfo info = null;
		
		if( id < 0 ){
			String fullImagePath = MediaUtils.getPath( MediaLibrary.getAppContext(), uri );
			
			info = this.getImageByPath( fullImagePath );
		}
		else {
			info = this.getImageById( id, loadBitmap );
		}
		
		if( info == null )
		{
			AppLog.warn( "ImageListManager.getImageInfo, access by ID failed. Uri: " + uri.toString() );
			
			// Cannot get data by ID
			// Try with path if possible
			String fullImagePath = MediaUtils.getPath( MediaLibrary.getAppContext(), uri );
			
			if( fullImagePath != null && FileUtils.fileExists( fullImagePath ))
			{
				info = this.getImageByPath( fullImagePath );
			}
		}
		
		return info;
	}
	
	
	/**
	 * Get image info from Media Access Data
	 */
	public ImageInfo getImageFor( MediaAccessData inMediaAccessData, boolean getThumb, boolean useBigThumb )
	{
		ImageInfo info = null;
		
		if( inMediaAccessData.getMediaId() > 0 ){
			info = this.getImageById( inMediaAccessData.getMediaId(), useBigThumb );
		}
		
		if( info == null && inMediaAccessData.getMediaIndex() >= 0 )
		{
			info = this.getImageAt( inMediaAccessData.getMediaIndex(), getThumb, useBigThumb );
		}
		
		if( info == null && inMediaAccessData.getMediaUri() != null )
		{
			info = this.getImageByUri( inMediaAccessData.getMediaUri(), useBigThumb );
		}
		
		if( info == null && inMediaAccessData.getMediaPath() != null )
		{
			info = this.getImageByPath( inMediaAccessData.getMediaPath() );
		}
		
		if( info == null ){
			AppLog.error( "ImageListManager.getImageInfo, cannot find image !" );
		}
		
		return info;
	}

	/**
	 * Finds the row whose _data equals the path and re-reads it by id for a full record. If no row
	 * exists but the file does, a minimal record is built from the path alone. Returns null for a
	 * null path.
	 */
	public ImageInfo getImageByPath( String fullImagePath ) {
		ImageInfo result = null;

		if (fullImagePath != null) {
			// The path is embedded in a quoted SQL literal, so each single quote is doubled: a
			// path containing it's.jpg becomes it''s.jpg.
			fullImagePath = fullImagePath.replace("'", "''");

			Cursor cursor = null;

			try {
				cursor = this.getResolver()
						.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, "_data='" + fullImagePath + "'", null, null );

				if (cursor != null) {
					this.cacheColumnIndices( cursor );
				}

				if( this.cursor == null ){
					AppLog.error( "ImageListManager.getImageInfo(fullImagePath), cursor is null!" );
					CrashlyticsWrapper.recordException( new NullPointerException( MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "|"+  fullImagePath ) );

				}

			} catch (Throwable error) {
				AppLog.error("ImageListManager.getIMageInfo(String) - Exception : " + error.toString());
                CrashlyticsWrapper.recordException( error );
			}

			if ((cursor != null) && cursor.moveToFirst()) {
				// Uses the id column cached by cacheColumnIndices(cursor) just above.
				int id = cursor.getInt(this.idIndex);
				result = this.getImageById(id, false);
				cursor.close();
			} else if (cursor != null) {
				cursor.close();
			} else if (cursor == null) {
				AppLog.error("VideoListManager.deleteVideo(String), cursor is null. VIDEO: " + fullImagePath);
			}

			if (result == null && FileUtils.fileExists(fullImagePath)) {
				result = new ImageInfo();
				// Math.random() is in [0, 1), so this gives an int from -999999 to 0. It never
				// collides with the positive MediaStore ids, and deleteImage sends such records to
				// its path branch.
				result.mediaId = (int) (Math.random() * -1E6);
				result.fullPath = fullImagePath;
				result.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension(fullImagePath);
				result.displayName = FileUtils.getFileNameWithoutExtension(fullImagePath);
			}
		} else {
			AppLog.error("ImageListManager.getImageInfo, fullVideoPath is NULL!");
		}

		return result;
	}
	
	/**
	 * Builds a record from the shared cursor's current row. Callers position the row first, as
	 * getImageAt does. A failed read is logged and returns the partly filled record, not null.
	 */
	public final ImageInfo getCurrentImageInfo( boolean getThumb, boolean useBigThumb ){
		// pre-check
		this.checkCursor();

		if( this.cursor == null ){
			AppLog.error( "ImageListManager.getImageInfoAtCurrentPosition, cursor is null!" );
            return null;
		}
		
		synchronized ( this.cursorLock ) {
			
			ImageInfo result = new ImageInfo();
			
			result.clear();
			try{
				// Cache column indices
				this.cacheColumnIndices();
				
				result.mediaId       = this.cursor.getInt( this.idIndex );
				result.fullPath 	 = this.cursor.getString( this.dataIndex );
				result.description 	 = this.cursor.getString( this.descriptionIndex );
				
				result.setMediaStoreOrientation( this.cursor.getInt( this.orientationIndex ) );
				result.fileNameWithoutExt = FileUtils.getFileNameWithoutExtension( result.fullPath );
				result.format 		 = FileUtils.getFileExtension( result.fullPath );
				
				result.displayName	 = result.fileNameWithoutExt;
				String disp_name 	 = this.cursor.getString( this.displayNameIndex );
				if( disp_name != null && disp_name.length() > 0 ){
					result.displayName = FileUtils.getFileNameWithoutExtension( disp_name );
				}
					
				result.size  = this.cursor.getInt( this.sizeIndex );
				
				// Check the file exists and is not empty
				if ( FileUtils.isNonEmptyFile( result.fullPath ) == false )
				{
					AppLog.error( "ImageListManager.getImageInfoAtCurrentPosition, FILE does not exit or zero size! IMG: " + result.fullPath + " SIZE in DB: " + result.size );
				}
				else {
					result.uri = this.contentUriOf( result );
				}

			}
			catch( Exception error ){
				AppLog.error( "ImageListManager.getImageInfoAtCurrentPosition : " + error.toString() );
                CrashlyticsWrapper.recordException( error );
			}

			return result;
		}
	}

	/**
	 * Builds the item uri from mediaId, e.g. id 42 gives the external images uri with "/42"
	 * appended.
	 */
	public final Uri contentUriOf( ImageInfo info ){
		return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString( info.mediaId ) );
	}


	/**
	 * Writes ImageInfo.appName into the row's description column. If a shared cursor exists, it is
	 * then reloaded and listeners are told the whole list changed.
	 */
	public void updateDescription( ImageInfo imageInfo ){
		// Update description
		this.checkCursor();

		ContentValues info = new ContentValues();

		info.put( MediaStore.Images.Media._ID, String.valueOf(imageInfo.mediaId) );
		info.put( MediaStore.Images.Media.DESCRIPTION, ImageInfo.appName );
		this.getResolver().update( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, info, "_ID=" + imageInfo.mediaId, null );

		// Reload cursor
		if( this.cursor == null ){
			return;
		}

		synchronized ( this.cursorLock ){

			this.reloadCursor();
			this.notifyListChanged();
		}
	}

	public void deleteImage( ImageInfo imageInfo ){
		int deleteCount = 0;

		// Positive ids delete by id; other records fall back to matching rows whose path equals
		// the record's full path.
		if( imageInfo.mediaId > 0 ){
			deleteCount = this.getResolver().delete( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_ID=" + imageInfo.mediaId, null );
		} else {
			String fullPath = imageInfo.fullPath;

			if (fullPath != null) {
				try {
					// The path is passed as a bound argument, so quotes in the name need no
					// escaping.
					deleteCount = this.getResolver().delete( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data = ?", new String[]{ fullPath } );
				} catch( Throwable error ) {
					AppLog.error( error.toString() );
					CrashlyticsWrapper.recordException( error );
				}
			}
		}

		// Nothing is reloaded or announced when no row was deleted.
		if( deleteCount > 0 ){
			this.reloadCursor();
			// Triggering the image list changed
			this.notifyItemChanged( imageInfo.position );
		}
	}

	/**
	 * Scans the shared cursor row by row for the id and returns its position, or -1 when no cursor
	 * exists or no row matches. The cursor is left on the matched row, or on the last row if there
	 * is no match.
	 */
	public int positionOfId( int imgId ){
		
		this.checkCursor();
		
		int result = -1;
		
		if( this.cursor == null ){
			return -1;
		}
		
		synchronized ( this.cursorLock ) {
			
			for( int index =0; index < this.cursor.getCount(); index ++ ){
				this.cursor.moveToPosition( index );
				// Relies on idIndex already being cached by an earlier cacheColumnIndices call.
				if( this.cursor.getInt( this.idIndex ) == imgId ){
					return index;
				}
			}
		}
		
		return result;
	}

	/**
	 * Any SD card state change re-queries the list and notifies listeners, then clears the
	 * updating flag.
	 */
	@Override
	public void onSDCardStateChanged( Context context, Intent intent ){
		// reload
		this.refresh();
        this.updating = false;
	}
}
