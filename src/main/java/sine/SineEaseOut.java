/*
 * Sine ease-out: halfway, with change 100, gives 100 times sin(π/4), about 70.7.
 */
package sine;

import app.motion.easing.Easing;

public class SineEaseOut extends Easing {

    public SineEaseOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return change * (float) Math.sin(time / duration * (Math.PI / 2)) + begin;
    }
}
