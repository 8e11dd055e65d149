/*
 * Sine ease-in: returns begin at time 0; halfway, with change 100, gives 100 minus 100 times
 * cos(π/4), about 29.3.
 */
package sine;

import app.motion.easing.Easing;

public class SineEaseIn extends Easing {

    public SineEaseIn() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return -change * (float) Math.cos(time / duration * (Math.PI / 2)) + change + begin;
    }
}
