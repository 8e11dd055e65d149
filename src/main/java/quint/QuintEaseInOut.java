/*
 * Fifth-power ease-in-out over half-durations: with duration 10 and change 100, time 7.5 scales to
 * 1.5 and shifts to -0.5, giving 50 times (2 minus 0.03125), or 98.4375.
 */
package quint;

import app.motion.easing.Easing;

public class QuintEaseInOut extends Easing {

    public QuintEaseInOut() {
        super();
    }

    @Override
    public Float ease(float time, float begin, float change, float duration) {
        if ((time /= duration / 2) < 1)
            return change / 2 * time * time * time * time * time + begin;
        return change / 2 * ((time -= 2) * time * time * time * time + 2) + begin;
    }
}
