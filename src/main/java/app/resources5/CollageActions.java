/*
 * Lists the callbacks a host screen implements while a collage is edited: piece selection, zoom
 * and fitting, grid and guide display, undo and redo, entering and leaving edit mode, applying or
 * cancelling actions, and opening the style, emoji and background menus.
 */
package app.resources5;

/**
 * Operations a host screen offers. The argument to onCollagePieceSelected is a piece index.
 */
public interface CollageActions {
    void dismissDialog();

    void onCollagePieceSelected(int idx);

    void zoomIn();

    void resetZoom();

    void clearAll();

    void fitToScreen();

    void toggleGuides();

    void deselectAll();

    void selectAll();

    /**
     * The interface sets no unit or range for width and height.
     */
    void setCanvasSize(int width, int height);

    void requestRender();

    void invalidateLayout();

    void onStyleMenuRequested();

    void onEmojiMenuRequested();

    void scrollToTop();

    void notifyDataChanged();

    void redo();

    void undo();

    void hideGrid();

    void onBackgroundMenuRequested();
    void enterEditMode();
    void exitEditMode();
    void onApplyActions();
    void onCancelActions();
    void showMenu();
}
