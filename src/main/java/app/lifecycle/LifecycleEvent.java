/*
 * Seven lifecycle stages, each declared with an int order from 1 to 7.
 */
package app.lifecycle;

public enum LifecycleEvent {
    ON_CREATE(1),
    ON_RESTART(2),
    ON_START(3),
    ON_RESUME(4),
    ON_PAUSE(5),
    ON_STOP(6),
    ON_DESTROY(7);

    LifecycleEvent(int order) {}
}
