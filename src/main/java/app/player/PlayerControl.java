/*
 * Queries a player's state, position, duration and video size, and seeks to a position.
 */
package app.player;

public interface PlayerControl {
    boolean isPlaying();

    void seekTo(int pos);

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();
}
