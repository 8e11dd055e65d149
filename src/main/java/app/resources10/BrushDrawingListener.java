/*
 * Callbacks for a stroke starting, changing and ending, and for the committed and undone stroke
 * counts after each history change.
 */
package app.resources10;

public interface BrushDrawingListener {
  void onPathStarted();
  void onPathChanged();
  void onPathEnded();
  void onHistoryUpdated(BrushDrawingView view, int pathsCount, int undonePathsCount);
  void onUndone(BrushDrawingView view, int pathsCount, int undonePathsCount);
}
