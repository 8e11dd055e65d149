package app.common;

/**
 * Marks the app's presence to the video modules; it has no members.
 */
public interface Marker {
}
