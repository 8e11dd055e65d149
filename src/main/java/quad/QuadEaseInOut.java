/*
 * Quadratic ease-in-out on time scaled to half-durations: with change 100, begin 0 and duration
 * 10, time 2.5 gives 12.5 and time 7.5 gives 87.5.
 */
package quad;

import app.motion.easing.Easing;

public class QuadEaseInOut extends Easing {

    public QuadEaseInOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        if ((time /= duration / 2) < 1)
            return change / 2 * time * time + begin;
        return -change / 2 * ((--time) * (time - 2) - 1) + begin;
    }
}
