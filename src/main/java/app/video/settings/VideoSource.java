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
     * Mute flag in the implementations here; isMuted there reports video presence instead.
     */
    boolean isMuted2();
    int getRotation();
    SourceCanvasSettings getSourceInfo();
    VideoSource copy();
}
