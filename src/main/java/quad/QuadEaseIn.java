/*
 * Quadratic ease-in: halfway, with change 100 and begin 0, gives 25, since 0.5 squared is 0.25.
 */
package quad;

import app.motion.easing.Easing;

public class QuadEaseIn extends Easing {

    public QuadEaseIn() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return change * (time /= duration) * time + begin;
    }
}
