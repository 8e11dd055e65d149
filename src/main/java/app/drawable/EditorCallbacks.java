/*
 * Callback contract reporting playback position changes and edit changes.
 */
package app.drawable;

public interface EditorCallbacks {
  void onPositionChanged(int playbackPosition);

  void onEditsChanged();
}
