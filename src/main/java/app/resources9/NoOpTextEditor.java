/*
 * Inert TextEditor: text calls are ignored and getText returns null.
 */
package app.resources9;

import app.sticker.TextShadowSettings;
import app.font.FontInfo;

public class NoOpTextEditor extends NoOpStickerView implements TextEditor
{
    @Override
    public void clearText() {

    }

    @Override
    public void setText(String text) {

    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void setTextStyle(FontInfo info) {

    }

    @Override
    public void setTextColor(int color) {

    }

    @Override
    public void setTextSettings(TextShadowSettings settings) {

    }

    @Override
    public TextShadowSettings getTextSettings() {
        // A fresh default settings object on each call, so a caller can change it without
        // affecting anything else.
        return new TextShadowSettings();
    }

    @Override
    public void commitText() {

    }

    @Override
    public void reset() {

    }
}
