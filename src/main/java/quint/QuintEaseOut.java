/*
 * Fifth-power ease-out: halfway, time shifts to -0.5, so change 100 gives 100 times (1 minus
 * 0.03125), or 96.875.
 */
package quint;

import app.motion.easing.Easing;

public class QuintEaseOut extends Easing {

    public QuintEaseOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return change * ((time = time / duration - 1) * time * time * time * time + 1) + begin;
    }
}
