/*
 * Text-sticker editing on top of the sticker operations; NoOpTextEditor is its inert version.
 */
package app.resources9;

import app.sticker.TextShadowSettings;
import app.font.FontInfo;

public interface TextEditor extends StickerView2
{
    void clearText();
    void setText(String text);
    String getText();
    void setTextStyle(FontInfo info);
    void setTextColor(int color);
    void setTextSettings(TextShadowSettings settings);
    TextShadowSettings getTextSettings();
    void commitText();
    void reset();
}
