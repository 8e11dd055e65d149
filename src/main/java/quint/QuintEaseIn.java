/*
 * Fifth-power ease-in: halfway, with change 100, gives 3.125, since 0.5 to the fifth is 0.03125.
 */
package quint;

import app.motion.easing.Easing;

public class QuintEaseIn extends Easing {

    public QuintEaseIn() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        return change * (time /= duration) * time * time * time * time + begin;
    }
}
