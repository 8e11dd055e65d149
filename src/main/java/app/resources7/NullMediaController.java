/*
 * Implements MediaController with no effects: resume, pause and seekTo do nothing and isPlaying
 * always answers false.
 */
package app.resources7;

/**
 * MediaController that does nothing; views hold it once their fragment is detached.
 */
public class NullMediaController implements MediaController {
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }
}
