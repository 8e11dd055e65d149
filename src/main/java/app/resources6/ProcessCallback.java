/*
 * Callback with one call for start and one for done.
 */
package app.resources6;

public interface ProcessCallback {
    void onStarted();

    void onDone();
}
