/*
 * Quadratic ease-out: halfway, with change 100, gives 75, from minus 100 times 0.5 times (0.5
 * minus 2).
 */
package quad;

import app.motion.easing.Easing;

public class QuadEaseOut extends Easing {

    public QuadEaseOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return -change * (time /= duration) * (time - 2) + begin;
    }
}
