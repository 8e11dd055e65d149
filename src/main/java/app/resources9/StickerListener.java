/*
 * Sticker event callbacks; MediaEditorBase forwards editing and settings requests to editor
 * listeners.
 */
package app.resources9;

import app.sticker.Sticker;

public interface StickerListener
{
    void onStickerEditingRequested(Sticker sticker);
    void onStickerSettingsRequested(Sticker sticker);
    void onStickerDeleted(Sticker sticker);
    void onStickerSelected(Sticker sticker);
    void onStickersChanged();

}
