package app.video.settings;

import android.util.Size;

import persist.bundle.Persistable;
import app.media.canvas.MediaPlayer2;
import app.media.canvas.SourceCanvasSettings;

import com.media.common.av.AVInfo;

/**
 * A single source within a linked source.
 */
public interface VideoSource extends MediaPlayer2, Persistable {
    Size getResolution();
    void setAvInfo(AVInfo avInfo);
    AVInfo getAvInfo();
    /**
     * The mute flag; video presence is reported by isVideoEnabled.
     */
    boolean isMuted();
    int getRotation();
    SourceCanvasSettings getSourceInfo();
    VideoSource copy();
}
