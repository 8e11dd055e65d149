/*
 * Cosine half-wave ease-in-out: with change 100, a quarter of the way gives about 14.6 and halfway
 * gives 50.
 */
package sine;

import app.motion.easing.Easing;

public class SineEaseInOut extends Easing {

    public SineEaseInOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return -change / 2 * ((float) Math.cos(Math.PI * time / duration) - 1) + begin;
    }
}
