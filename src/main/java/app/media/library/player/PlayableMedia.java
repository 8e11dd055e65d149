/*
 * Media player that also reports the file path its media is read from.
 */
package app.media.library.player;

import app.media.canvas.MediaPlayer2;

/** A media item that the players and the ffmpeg editors read from a file. */
public interface PlayableMedia extends MediaPlayer2 {
    String getPath();
}
