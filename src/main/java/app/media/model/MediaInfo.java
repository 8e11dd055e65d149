/*
 * Holds the metadata of one media item and saves it to and restores it from an Android Bundle
 * under fixed keys. The duration is resolved lazily: first the stored value, then AV info (held
 * locally or looked up in AudioInfoCache, depending on useLocalAvInfo), then the file's own
 * metadata through MediaMetadataRetriever. equals and hashCode both use mediaId and size, while
 * compareTo orders by mediaId alone. getUri derives a file Uri from path on demand.
 */
package app.media.model;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;

import com.media.common.av.AVInfo;

import audio.cache.AudioInfoCache;
import app.file.FileUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class MediaInfo implements Comparable<MediaInfo> {

	public int mediaId;
	public String path;
	public String title;  
	public String titleKey;
	public String album;
	public String artist;
	public String format;
	public int artistId;
	public int position = -1;
	/**
	 * A value of 0 or less means the duration is not yet known and makes getDuration look it up.
	 */
	public int duration = -1;
	public boolean internal;
	
	public int ringtone, notification, alarm, music;
	public long size;

	public AudioTags audioTag;
	
	public Uri uri;	
	public ArrayList<Long> contacts;
	public boolean useLocalAvInfo;
	public AVInfo avInfo;
	
	public MediaInfo() {
		mediaId = 0;
		path = null;
		title = null;
		album = null;
		artist = null;
		format = null;
		artistId = -1;
		position = -1;
		duration = -1;
		internal = false;
		audioTag = null;
		
		ringtone = 0;
		notification = 0;
		alarm = 0;
		music = 0;
		size = 0L;
		uri = null;
		contacts = null;
		useLocalAvInfo = false;
		avInfo = null;
	}
	
	/**
	 * A duration found in AV info is stored in the field even if it is not positive. A missing AV
	 * info gives -1.
	 */
	public int getDuration() {
		int duration = this.duration;
		if (duration <= 0) {
			AVInfo avInfo = resolveAvInfo();
			if (avInfo != null) {
				duration = avInfo.m_Duration;
				this.duration = duration;
			} else {
				duration = -1;
			}
		}

		// fall back to reading the duration from the file itself; the result is not cached
		if (duration <= 0 && FileUtils.fileExists(this.path)) {
			String durationStr = "";
			MediaMetadataRetriever retriever = null;
			try {
				retriever = new MediaMetadataRetriever();
				retriever.setDataSource(this.path);
				durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);				
				// extractMetadata can return null, which makes parseInt throw. The catch then logs
				// and keeps the earlier non-positive value.
				duration = Integer.parseInt(durationStr);
			} catch (Throwable t) {
				AppLog.error("MediaInfo.getDuration using MediaMetadataRetriever, durationStr: " + durationStr);
				CrashlyticsWrapper.recordException(t);
			} finally {
				// release runs in finally, so the retriever is freed on success and failure alike;
				// errors from release itself are ignored.
				if (retriever != null) {
					try {
						retriever.release();
					} catch (Throwable ignored) {
					}
				}
			}
		}
		
		return duration;
	}

    /**
     * useLocalAvInfo selects the AVInfo held here over the shared AudioInfoCache lookup.
     */
    public AVInfo resolveAvInfo() {
        return useLocalAvInfo ? avInfo : AudioInfoCache.getInstance().find(this);
    }

	public AVInfo getLocalAvInfo() {
		return avInfo;
	}	
	
	public void setAvInfo(AVInfo avInfo) {
		this.avInfo = avInfo;	
	}
	
	@Override
	public MediaInfo clone() {
		// Because references are copied, the clone shares its contacts, uri and audioTag objects
		// with this one.
		MediaInfo clone = new MediaInfo();
		clone.mediaId = this.mediaId;
		clone.path = this.path;
		clone.title = this.title;
		clone.titleKey = this.titleKey;
		clone.album = this.album;
		clone.artist = this.artist;
		clone.artistId = this.artistId;		
		clone.position = this.position;
		clone.duration = this.duration;
		clone.ringtone = this.ringtone;
		clone.notification = this.notification;
		clone.alarm = this.alarm;
		clone.internal = this.internal;
		clone.uri = this.uri;
		clone.contacts = this.contacts;
		clone.audioTag = this.audioTag;
		
		return clone;
	}
	
	public void setDuration(int duration) {
		this.duration = duration;
	}

    public void setFormat(String format) {
        this.format = format;
    }

	public void setSize(long size) {
		this.size = size;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public int compareTo(MediaInfo another) {
		// Explicit comparisons rather than subtraction avoid int overflow for ids far apart.
		return mediaId < another.mediaId ? -1 : (mediaId > another.mediaId ? 1 : 0);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null || MediaInfo.class != o.getClass()) {
			return false;
		}

		MediaInfo info = (MediaInfo) o;
		// Equality uses mediaId and size only, matching hashCode.
		return info.mediaId == mediaId && info.size == size;
	
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	public Uri getUri() {
	    // Builds a file Uri from path on the first call and caches it, so later path changes are
	    // not reflected until uri is reset.
	    if (uri != null) {
	        return uri;
	    }
		
		if (path != null) {
			uri = Uri.fromFile(new File(path));
		}
		
		return uri;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Example: mediaId 5 and size 10 give 37 * (37 + 5) + 10 = 1564. The size term folds the
		// long's high and low halves together.
		result = 37 * result + mediaId;
		result = 37 * result + (int)(size ^ (size >>> 32));
		   
		return result;
	}

	/**
	 * Clears identity, flags and uri. contacts is emptied in place, so a clone sharing the list
	 * sees it emptied too.
	 */
	public void reset() {
		mediaId = 0;
		path = null;
		title = null;
		titleKey = null;
		album = null;
		artist = null;
		artistId = -1;		
		position = -1;
		duration = -1;
		internal = false;
		
		ringtone = 0;
		notification = 0;
		alarm = 0;
		music = 0;
		uri = null;
		
		if (contacts != null) {
			contacts.clear();
		}
	}
	
	public void readFromBundle(Bundle savedInstanceState) {
		// Keys must match writeToBundle. Absent int keys read as 0, not the -1 the constructor
		// uses.
		mediaId = savedInstanceState.getInt("MediaInfo.m_Id");
		path = savedInstanceState.getString("MediaInfo.m_FullPath");
		title = savedInstanceState.getString("MediaInfo.m_Title");
		titleKey = savedInstanceState.getString("MediaInfo.m_TitleKey");
		album = savedInstanceState.getString("MediaInfo.m_Album");
		artist = savedInstanceState.getString("MediaInfo.m_Artist");
		format = savedInstanceState.getString("MediaInfo.m_Format");
		artistId = savedInstanceState.getInt("MediaInfo.m_ArtistId");
		position = savedInstanceState.getInt("MediaInfo.m_Position");
		duration = savedInstanceState.getInt("MediaInfo.m_Duration");
		internal = savedInstanceState.getBoolean("MediaInfo.m_bIsInternal");

		ringtone = savedInstanceState.getInt("MediaInfo.m_IsRingtone");
		notification = savedInstanceState.getInt("MediaInfo.m_IsNotification");
		alarm = savedInstanceState.getInt("MediaInfo.m_IsAlarm");
		music = savedInstanceState.getInt("MediaInfo.m_IsMusic");
		size = savedInstanceState.getLong("MediaInfo.m_Size");

		useLocalAvInfo = savedInstanceState.getBoolean("MediaInfo.m_bUseLocalAvInfo");
		// Local AV info is read back only when the saved flag is true.
		if (useLocalAvInfo) {
			avInfo = new AVInfo();
			avInfo.readFromBundle(savedInstanceState);
		}
		
		if (savedInstanceState.containsKey("AudioTag.Bundle")) {
			audioTag = new AudioTags();
			audioTag.readFrom(savedInstanceState);
		}
		
		String uriStr = savedInstanceState.getString("MediaInfo.m_Uri");
		if (uriStr != null) {
			uri = Uri.parse(uriStr);
		}
		contacts = StringUtils.toLongList(savedInstanceState.getLongArray("MediaInfo.m_AssignedContactList"));
	}

	public void writeToBundle(Bundle outState) {
		outState.putInt("MediaInfo.m_Id", mediaId);
		outState.putString("MediaInfo.m_FullPath", path);
		outState.putString("MediaInfo.m_Title", title);
		outState.putString("MediaInfo.m_TitleKey", titleKey);
		outState.putString("MediaInfo.m_Album", album);
		outState.putString("MediaInfo.m_Artist", artist);
		outState.putString("MediaInfo.m_Format", format);
		outState.putInt("MediaInfo.m_ArtistId", artistId);
		outState.putInt("MediaInfo.m_Position", position);
		outState.putInt("MediaInfo.m_Duration", duration);
		outState.putBoolean("MediaInfo.m_bIsInternal", internal); 
		
		outState.putInt("MediaInfo.m_IsRingtone", ringtone); 
		outState.putInt("MediaInfo.m_IsNotification", notification); 
		outState.putInt("MediaInfo.m_IsAlarm", alarm); 
		outState.putInt("MediaInfo.m_IsMusic", music);
		outState.putLong("MediaInfo.m_Size", size);
		outState.putBoolean("MediaInfo.m_bUseLocalAvInfo", useLocalAvInfo);
		
		// A null uri is left out, which readFromBundle detects as a null string.
		if (uri != null) {
			outState.putString("MediaInfo.m_Uri", uri.toString());
		}
		
		if (avInfo != null) {
			avInfo.saveToBundle(outState);
		}
		
		if (audioTag != null) {
			audioTag.writeTo(outState);
		}
		
		if (contacts != null) {
			outState.putLongArray("MediaInfo.m_AssignedContactList", StringUtils.toLongArray(contacts));
		}
	}
	
	public String getDisplayName() {
		// When the title is null or empty, falls back to the file name without extension, then to
		// format.
		if (this.title == null || this.title.isEmpty()) {
			if (FileUtils.fileExists(path)) {
				return FileUtils.getFileNameWithoutExtension(this.path);
			} else {
				return this.format;
			}
		}
		
		return this.title;
	}
	
	@Override
	public String toString() {
		return mediaId + " | " + 
				title + " | " +
				album + " | " +
				artist + " | " +
				duration + " | " +
				internal + " | " +
				ringtone + " | " +
				notification + " | " +
				alarm + " | " +
				music + " | " +
				String.valueOf(uri);
	}

	public void setUseLocalAvInfo(boolean value) {
		useLocalAvInfo = value;
	}
}
