package app.resources5;

/**
 * Operations a host screen offers. The argument to setZoom is named as an index rather than a
 * scale factor.
 */
public interface CollageActions {
    void dismissDialog();

    void setZoom(int idx);

    void zoomIn();

    void resetZoom();

    void clearAll();

    void fitToScreen();

    void toggleGuides();

    void deselectAll();

    void selectAll();

    void setCanvasSize(int width, int height);

    void requestRender();

    void invalidateLayout();

    void refresh();

    void save();

    void scrollToTop();

    void notifyDataChanged();

    void redo();

    void undo();

    void hideGrid();

    void clearSelection();
    void switchToEdit();
    void switchToViewer();
    void showMenu();
}
