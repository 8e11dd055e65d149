/*
 * Records each way a media item can be found (list position, media id, Uri, file path) and which
 * one to use. It is filled from an image or video description and carried through a Bundle. The
 * chosen AccessMethod is stored as its numeric code and mapped back through AccessMethod.fromValue
 * on restore.
 */
package app.media.canvas;

import android.net.Uri;
import android.os.Bundle;

import app.media.model2.ImageInfo;
import app.util.AppLog;
import com.media.video.data.VideoInfo;

public class MediaAccessData {
    public int mediaIndex = -1;
    public int mediaId = -1;
    public Uri mediaUri = null;
    public String mediaPath = null;
    public AccessMethod accessMethod = AccessMethod.METHOD_UNKNOWN;

    // Later checks win: position overrides id, id overrides uri, uri overrides path.
    public static void fromAccessRequest(MediaAccessData accessData, ImageInfo imageInfo) {
        if (imageInfo.fullPath != null) {
            accessData.setMediaPath(imageInfo.fullPath);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_PATH);
        }
        if (imageInfo.uri != null) {
            accessData.setMediaUri(imageInfo.uri);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_URI);
        }
        if (imageInfo.mediaId > 0) {
            accessData.setMediaId(imageInfo.mediaId);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_ID);
        }
        if (imageInfo.position >= 0) {
            accessData.setMediaIndex(imageInfo.position);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_POSITION);
        }
    }

    /**
     * Same order and rules as fromAccessRequest, applied to a VideoInfo.
     */
    public static void fromVideoInfo(MediaAccessData accessData, VideoInfo videoInfo) {
        if (videoInfo.fullPath != null) {
            accessData.setMediaPath(videoInfo.fullPath);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_PATH);
        }
        if (videoInfo.uri != null) {
            accessData.setMediaUri(videoInfo.uri);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_URI);
        }
        if (videoInfo.mediaId > 0) {
            accessData.setMediaId(videoInfo.mediaId);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_ID);
        }
        if (videoInfo.position >= 0) {
            accessData.setMediaIndex(videoInfo.position);
            accessData.setAccessMethod(AccessMethod.METHOD_BY_POSITION);
        }
    }

    public AccessMethod getAccessMethod() {
        return accessMethod;
    }

    public int getMediaId() {
        return mediaId;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    /**
     * Bundle keys shared by saveInstance and restoreInstance; renaming one stops state saved
     * earlier from being restored.
     */
    private static final String m_MediaIndex = "MediaAccessData.m_MediaIndex";
    private static final String m_MediaId = "MediaAccessData.m_MediaId";
    private static final String m_MediaUri = "MediaAccessData.m_MediaUri";
    private static final String m_MediaPath = "MediaAccessData.m_MediaPath";
    private static final String m_AccessType = "MediaAccessData.m_AccessType";

    public void restoreInstance(Bundle bundle) {
        // A null Bundle is logged and the object is left unchanged; saveInstance does the same.
        if (bundle == null) {
            AppLog.error("MediaAccessData.restoreInstance, NULL Bundle!");
            return;
        }
        // The -1 defaults match the field initialisers, so a Bundle without these keys gives an
        // unset index and id.
        mediaIndex = bundle.getInt(m_MediaIndex, -1);
        mediaId = bundle.getInt(m_MediaId, -1);
        String uriStr = bundle.getString(m_MediaUri);
        // A missing or empty Uri string leaves mediaUri as it was instead of clearing it.
        if (uriStr != null && !uriStr.isEmpty()) {
            mediaUri = Uri.parse(uriStr);
        }
        mediaPath = bundle.getString(m_MediaPath);
        // A missing or unlisted code becomes METHOD_UNKNOWN.
        accessMethod = AccessMethod.fromValue(bundle.getInt(m_AccessType, AccessMethod.METHOD_UNKNOWN.getValue()));
    }

    public void saveInstance(Bundle bundle) {
        if (bundle == null) {
            AppLog.error("MediaAccessData.saveInstance, NULL Bundle!");
            return;
        }
        bundle.putInt(m_MediaIndex, mediaIndex);
        bundle.putInt(m_MediaId, mediaId);
        // The Uri is written only when set, as a string that restoreInstance parses back.
        if (mediaUri != null) {
            bundle.putString(m_MediaUri, mediaUri.toString());
        }
        bundle.putString(m_MediaPath, mediaPath);
        bundle.putInt(m_AccessType, accessMethod.getValue());
    }

    public void setAccessMethod(AccessMethod accessMethod) {
        this.accessMethod = accessMethod;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    public void setMediaPath(String scriptPath) {
        this.mediaPath = scriptPath;
    }

    public void setMediaUri(Uri mediaUri) {
        this.mediaUri = mediaUri;
    }

    @Override
    public String toString() {
        // A fresh object prints as "PATH: null | URI: null | ID: -1 | POS: -1 | ACCESS TYPE:
        // METHOD_UNKNOWN".
        StringBuilder stringBuilder = new StringBuilder(256);
        stringBuilder.append("PATH: ");
        if (mediaPath != null) {
            stringBuilder.append(mediaPath);
        } else {
            stringBuilder.append("null");
        }

        stringBuilder.append(" | URI: ");
        if (mediaUri != null) {
            stringBuilder.append(mediaUri);
        } else {
            stringBuilder.append("null");
        }

        stringBuilder.append(" | ID: ").append(mediaId);
        stringBuilder.append(" | POS: ").append(mediaIndex);
        stringBuilder.append(" | ACCESS TYPE: ").append(accessMethod.toString());

        return stringBuilder.toString();
    }
}
