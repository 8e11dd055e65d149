/*
 * Holds one video's metadata (path, names, size, duration, dimensions, resolution text, format,
 * tags, uri) and turns it into display strings. Getters such as getDuration, getResolvedHeight,
 * getResolutionString and getFormatLabel prefer the object's own fields and fall back to the
 * AVInfo from getAvInfo, which is the local m_AvInfo when m_bUseLocalAvInfo is set and otherwise
 * comes from VideoInfoCache. State travels through a Parcel, whose field order in writeToParcel
 * and the Parcel constructor must match, or through a Bundle keyed by "VideoInfo." names. Equality
 * uses mediaId and size, while ordering uses position.
 */
package com.media.video.data;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.file.FileUtils;
import app.util.CrashlyticsWrapper;
import app.util.AppLog;
import app.util.TimeFormat;
import persist.bundle.Persistable;
import app.obsato.VideoInfoCache;

import com.media.common.av.AVInfo;

import java.util.Locale;

public class VideoInfo
    implements Comparable< VideoInfo >,
        Persistable, Parcelable {
    /**
     * Together with size, the only fields that equals and hashCode look at.
     */
    public int mediaId = 0;
    public Integer ownerId = null;
    public String fullPath = null;
    public String fileNameWithoutExt = null;
    public String displayName = null;
    public String m_Format = null;
    public long size = 0L;
    /**
     * -1 by default and after reset; compareTo orders by this value alone.
     */
    public int position = -1;
    public int m_Duration = 0;
    public Uri uri = null;
    public int m_Width = 0;
    public int m_Height = 0;
    public String m_ResolutionStr = null;
    /**
     * Selects whether getAvInfo returns m_AvInfo or the cache's entry; restoreFromBundle rebuilds
     * m_AvInfo only when this is true.
     */
    public boolean m_bUseLocalAvInfo = false;
    public AVInfo m_AvInfo = null;
    public String tags = null;

    public boolean m_bIsSupportedByPhone = true;

    public VideoInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: six numbers, six strings, the uri string,
     * then three flag bytes, the last saying whether an AVInfo follows.
     */
    public VideoInfo(
        Parcel parcel) {
        mediaId = parcel.readInt();
        position = parcel.readInt();
        m_Duration = parcel.readInt();
        m_Width = parcel.readInt();
        m_Height = parcel.readInt();
        size = parcel.readLong();
        fullPath = parcel.readString();
        fileNameWithoutExt = parcel.readString();
        displayName = parcel.readString();
        m_Format = parcel.readString();
        m_ResolutionStr = parcel.readString();
        tags = parcel.readString();
        String uriStr = parcel.readString();
        // A null uri was written as a null string, so it stays null here.
        if (uriStr != null) {
            uri = Uri.parse(uriStr);
        }
        m_bIsSupportedByPhone = (parcel.readByte() != 0);
        m_bUseLocalAvInfo = (parcel.readByte() != 0);
        // The AVInfo is read whenever one was present at write time, whatever m_bUseLocalAvInfo
        // says.
        boolean hasAvInfo = (parcel.readByte() != 0);
        if (hasAvInfo) {
            m_AvInfo = new AVInfo(parcel);
        }
    }

    /**
     * Returns every field to its initial value, including ownerId, which neither the Parcel nor
     * the Bundle carries.
     */
    public void reset() {
        mediaId = 0;
        ownerId = null;
        fullPath = null;
        m_Format = null;
        displayName = null;
        size = 0L;
        position = -1;
        m_Duration = 0;
        uri = null;
        fileNameWithoutExt = null;
        m_Width = 0;
        m_Height = 0;
        m_ResolutionStr = null;
        m_bIsSupportedByPhone = true;
        m_bUseLocalAvInfo = false;
        m_AvInfo = null;
        tags = null;
    }

    /**
     * Accepts any non-empty text containing a lowercase x other than "0x0"; for example
     * "1920x1080" passes, while "1920X1080" and "" fail.
     */
    public final boolean hasValidResolution() {
        if( m_ResolutionStr == null )
            return false;

        if( m_ResolutionStr.length() == 0 )
            return false;

        if( m_ResolutionStr.contains( "x" ) == false )
            return false;

        if( m_ResolutionStr.equalsIgnoreCase( "0x0" ) )
            return false;

        return true;
    }

    /**
     * Returns the AVInfo's own text when getAvInfo finds one; otherwise builds width x height,
     * formatted duration and raw byte size, each followed by " | ", e.g. "1280x720 | <duration> |
     * 1048576 | ".
     */
    public String getDescription() {
        StringBuilder infoStr = new StringBuilder(256);
        AVInfo avInfo = getAvInfo();
        if (avInfo != null) {
            return avInfo.getInfoText();
        }
        else {
            infoStr.append(m_Width).append("x").append(m_Height);
            infoStr.append(" | ");
            infoStr.append( TimeFormat.formatDuration(m_Duration, true) );
            infoStr.append(" | ");
            infoStr.append(size);
            infoStr.append(" | ");
        }
        return infoStr.toString();
    }

    public void setWidth(int width) {
        m_Width = width;
    }

    /**
     * Tries m_Height, then the AVInfo height, then the file's video-height metadata; each later
     * stage runs only while the height is still zero or negative, so the result can still be 0.
     */
    public int getResolvedHeight() {
        int height = m_Height;
        if (height <= 0) {
            AVInfo avInfo = getAvInfo();
            if (avInfo != null) {
                height = avInfo.m_Height;
            }
            else {
                AppLog.error( "VideoInfo.getHeight, AVInfo is null!" );
                height = 0;
            }
        }
        // Fall back to reading the height from the file's metadata
        if( height <= 0 ) {
            if (FileUtils.fileExists(fullPath)) {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(fullPath);
                    String heightStr = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // extractMetadata returns null when the key is missing; parseInt then throws
                    // and the catch keeps the previous height.
                    height = Integer.parseInt(heightStr);
                    retriever.release();
                    retriever.close();
                } catch (Throwable throwable) {
                    AppLog.error("VideoInfo.getWidth, m_FullPath: " + fullPath);
                }
            }
        }
        return height;
    }

    public void setHeight(int height) {
        m_Height = height;
    }

    /**
     * Falls back to the AVInfo duration only when the stored one is zero or negative, and to 0
     * when no AVInfo is available.
     */
    public int getDuration() {
        int duration = m_Duration;
        if (duration <= 0) {
            AVInfo avInfo = getAvInfo();
            if (avInfo != null) {
                duration = avInfo.m_Duration;
            }
            else {
                duration = 0;
            }
        }
        return duration;
    }

    public void setDuration(int duration) {
        m_Duration = duration;
    }

    /**
     * Returns the stored text when hasValidResolution accepts it; otherwise, if convertIfInvalid
     * is set and an AVInfo exists, builds it from the AVInfo width and height (1280 and 720 give
     * "1280x720"), else "0x0".
     */
    public String getResolutionString(boolean convertIfInvalid) {
        String resolutionStr;
        if( hasValidResolution() ) {
            resolutionStr = this.m_ResolutionStr;
        }
        else {
            if (convertIfInvalid) {
                AVInfo avInfo = getAvInfo();
                if (avInfo != null) {
                    resolutionStr = Integer.toString(avInfo.m_Width) + "x";
                    resolutionStr += Integer.toString(avInfo.m_Height);
                    return resolutionStr;
                }
            }
            resolutionStr = "0x0";
        }

        return resolutionStr;
    }

public void setResolutionStr(String resolutionStr) {
    m_ResolutionStr = resolutionStr;
}

    public void setFormat(String format) {
        m_Format = format;
    }

    /**
     * A non-empty m_Format wins as is; otherwise the AVInfo container name is matched by prefix,
     * so a name starting with "mov" yields "MP4". An unmatched or missing container gives an empty
     * string, never null.
     */
    public String getFormatLabel() {
        if( m_Format != null
                && m_Format.length() > 0 ) {
            return m_Format;
        }
        AVInfo avInfo = getAvInfo();
        if( avInfo != null
            && avInfo.m_ContainerName != null
            && avInfo.m_ContainerName.length() > 0 ) {
            if( avInfo.m_ContainerName.startsWith( "mov" )) {
                return "MP4";
            }
            else if( avInfo.m_ContainerName.startsWith( "matroska,webm" )) {
                return "WEBM";
            }
            else if( avInfo.m_ContainerName.startsWith( "flv" )) {
                return "FLV";
            }
            else if( avInfo.m_ContainerName.startsWith( "asf" )) {
                return "WMV";
            }
            else if( avInfo.m_ContainerName.startsWith( "mpeg" )) {
                return "MPEG";
            }
        }
        return "";
    }

    /**
     * 270 becomes "90 CCW"; any other nonzero angle, e.g. 90, becomes "90 CW"; zero or no AVInfo
     * gives "0".
     */
    public String getRotationText() {
        AVInfo avInfo = getAvInfo();
        if( avInfo != null
                && avInfo.m_RotationAngle != 0 ) {
            if (avInfo.m_RotationAngle == 270) {
                return "90 CCW";
            }
            else {
                return String.format(Locale.US, "%d CW", avInfo.m_RotationAngle);
            }
        }
        return "0";
    }

    /**
     * Joins the chosen parts in the order duration, size, height, format; every part but the
     * duration is preceded by " | " even when nothing comes before it, so all flags true give e.g.
     * "<duration> | <size> | 720p | MP4".
     */
    public String buildInfoString(boolean withRes, boolean includeSize, boolean formatLabel, boolean showDuration) {
        StringBuilder b = new StringBuilder( 256 );
        String outStr;
        try {
            if( b.length() > 0 )
                b.delete( 0, b.length() );
            // Duration
            if( showDuration )
                b.append( TimeFormat.formatDuration(getDuration(), false) );

            // Size
            if( includeSize ) {
                b.append(" | ");
                b.append(FileUtils.formatFileSize(size));
            }

            // Resolution
            if( withRes ) {
                b.append(" | ");
                // Uses getResolvedHeight, so building the string may read the file's metadata.
                b.append(String.format(Locale.US, "%dp", getResolvedHeight()));
            }

            // Format label
            if( formatLabel ) {
                b.append(" | ");
                String formatlabel = getFormatLabel();
                // getFormatLabel returns "" rather than null when nothing matches, so the
                // upper-cased file extension is the usual fallback.
                if( formatlabel == null
                    || formatlabel.isEmpty() ) {
                    String extension = FileUtils.getFileExtension(fullPath);
                    b.append(extension.toUpperCase(Locale.US));
                }
                else {
                    b.append(formatlabel.toUpperCase(Locale.US));
                }
            }

            outStr = b.toString();
        }
        catch (Throwable ex) {
            AppLog.error("ActivityUtils.getVideoInfoStr - Exception : " + ex.toString());
            outStr = TimeFormat.formatDuration( getDuration(), false ) + " | ";
            outStr += FileUtils.formatFileSize(size);
            outStr += " | ";
            if( getFormatLabel() != null ) {
                outStr += getFormatLabel().toUpperCase(Locale.US);
            }
            CrashlyticsWrapper.recordException(ex);
        }
        return outStr;
    }

    @SuppressWarnings("unused")
    public void setSize(long size) {
    }

    public void setAvInfo(AVInfo avInfo) {
        m_AvInfo = avInfo;
    }

    /**
     * When the local flag is off, m_AvInfo is ignored even if set, and the result is whatever the
     * cache holds for this object.
     */
    public AVInfo getAvInfo() {
        if (m_bUseLocalAvInfo) {
            return m_AvInfo;
        }

        AVInfo avInfo = VideoInfoCache.getInstance().getAVInfo(this);
        return avInfo;
    }

    public void setUseLocalAvInfo(boolean useLocalAvInfo) {
        m_bUseLocalAvInfo = useLocalAvInfo;
    }

    /**
     * The AVInfo writes its own entries into the same bundle; the uri key is left absent when uri
     * is null.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putInt("VideoInfo.m_Id", mediaId);
        outState.putInt("VideoInfo.m_Position", position);
        outState.putLong("VideoInfo.m_Size", size);
        outState.putInt("VideoInfo.m_Duration", m_Duration);

        outState.putInt("VideoInfo.m_Width", m_Width);
        outState.putInt("VideoInfo.m_Height", m_Height);
        outState.putString("VideoInfo.m_FullPath", fullPath);
        outState.putString("VideoInfo.m_FileNameWithoutExt", fileNameWithoutExt);
        outState.putString("VideoInfo.m_DisplayName", displayName);
        outState.putString("VideoInfo.m_Format", m_Format);
        outState.putString("VideoInfo.m_ResolutionStr", m_ResolutionStr);
        outState.putBoolean("VideoInfo.m_bIsSupportedByPhone", m_bIsSupportedByPhone);
        outState.putBoolean("VideoInfo.m_bUseLocalAvInfo", m_bUseLocalAvInfo );
        outState.putString("VideoInfo.m_Tags", tags );
        if( m_AvInfo != null ) {
            m_AvInfo.saveToBundle( outState );
        }
        if (uri != null) {
            outState.putString("VideoInfo.m_Uri", uri.toString());
        }
    }

    @Override
    public void restoreState(Context context, Bundle inState) {
        restoreFromBundle(inState);
    }

    /**
     * Missing keys fall back to 0, -1, null or false, so m_bIsSupportedByPhone restores as false
     * when its key is absent, unlike its default of true; uri is only assigned when its key is
     * present, otherwise it keeps its old value.
     */
    public void restoreFromBundle(Bundle inState) {
        mediaId = inState.getInt("VideoInfo.m_Id", 0);
        position = inState.getInt("VideoInfo.m_Position", -1);
        size = inState.getLong("VideoInfo.m_Size", 0);
        m_Duration = inState.getInt("VideoInfo.m_Duration", 0);

        fullPath = inState.getString("VideoInfo.m_FullPath");
        fileNameWithoutExt = inState.getString("VideoInfo.m_FileNameWithoutExt");
        displayName = inState.getString("VideoInfo.m_DisplayName");
        m_Format = inState.getString("VideoInfo.m_Format");
        m_Width = inState.getInt("VideoInfo.m_Width");
        m_Height = inState.getInt("VideoInfo.m_Height");
        m_ResolutionStr = inState.getString("VideoInfo.m_ResolutionStr");
        m_bIsSupportedByPhone = inState.getBoolean("VideoInfo.m_bIsSupportedByPhone");
        m_bUseLocalAvInfo = inState.getBoolean("VideoInfo.m_bUseLocalAvInfo");
        tags = inState.getString("VideoInfo.m_Tags" );
        // When the local flag is off, m_AvInfo keeps its current value even if the bundle holds
        // AVInfo entries.
        if(m_bUseLocalAvInfo) {
            m_AvInfo = new AVInfo();
            m_AvInfo.readFromBundle( inState );
        }

        String uriStr = inState.getString("VideoInfo.m_Uri");
        if (uriStr != null) {
            uri = Uri.parse(uriStr);
        }
    }

    /**
     * Two objects with the same mediaId and size are equal even if their paths or positions
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        VideoInfo other = (VideoInfo) obj;
        if( other.mediaId != mediaId ) {
            return false;
        }
        else if( other.size != size ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 37;
        int result = 1;
        result = prime * result + mediaId;
        result = prime * result + (int)(size ^ (size >>> 32));
        return result;
    }

    /**
     * Orders by position only, so objects that equals treats as different can compare as 0.
     */
    @Override
    public int compareTo(VideoInfo another) {
        if( position < another.position ) {
            return -1;
        }
        else if( position > another.position ) {
            return 1;
        }

        return 0;
    }

    @Override
    public String getPersistName() {
        return "VideoInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor; the presence byte tells the reader whether
     * AVInfo data follows.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mediaId);
        out.writeInt(position);
        out.writeInt( m_Duration );
        out.writeInt( m_Width);
        out.writeInt( m_Height );
        out.writeLong(size);
        out.writeString( fullPath );
        out.writeString( fileNameWithoutExt );
        out.writeString( displayName );
        out.writeString( m_Format );
        out.writeString( m_ResolutionStr );
        out.writeString( tags );
        String uriStr = null;
        if( uri != null ) {
            uriStr = uri.toString();
        }
        out.writeString( uriStr );
        out.writeByte((byte) (m_bIsSupportedByPhone ? 1 : 0));
        out.writeByte((byte) (m_bUseLocalAvInfo ? 1 : 0));
        out.writeByte((byte) (m_AvInfo != null ? 1 : 0));
        if( m_AvInfo != null ) {
            m_AvInfo.writeToParcel( out, flags );
        }
    }

    /**
     * Lets the framework rebuild objects through the Parcel constructor and allocate typed arrays.
     */
    public static final Parcelable.Creator<VideoInfo> CREATOR
        = new Parcelable.Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel in) {
                return new VideoInfo(in);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
    };
}
