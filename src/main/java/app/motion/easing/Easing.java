/*
 * Base type for curves; each subclass implements ease and returns a boxed Float rather than a
 * primitive float.
 */
package app.motion.easing;

/**
 * An easing curve: the value at a time, from begin to begin + change over the duration.
 */
public abstract class Easing {

    public Easing() {
    }

    public abstract Float ease(float time, float begin, float change, float duration);
}
