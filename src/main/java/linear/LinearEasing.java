/*
 * Linear tween: time 5 of duration 10, with begin 0 and change 100, gives 50.
 */
package linear;

import app.motion.easing.Easing;

public class LinearEasing extends Easing {

    public LinearEasing() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return change * time / duration + begin;
    }
}
