/*
 * Abstract player base that combines action listening, release and player control; calling its
 * isPlaying throws a NullPointerException.
 */
package app.video.player;

import app.player.action2.ActionEventListener;
import app.player.action2.Releasable;
import app.player.PlayerControl;

public abstract class PlayerStub implements ActionEventListener, Releasable, PlayerControl {
    @Override
    public boolean isPlaying() {
        throw null;
    }
}
