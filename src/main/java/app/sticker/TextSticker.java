/*
 * Extends Sticker with text, style, color and font setters that return the sticker, so the calls
 * can be chained.
 */
package app.sticker;

import app.font.FontInfo;

public interface TextSticker extends Sticker {
	TextSticker setStyle(TextShadowSettings textShadowSettings);
	String getText();
	TextSticker setText(String aText);
	TextSticker setBold();
	TextSticker setItalic();
	TextSticker setColor(int color);
	TextSticker setTypeface(FontInfo fontInfo);
	TextSticker setMultiline();
	TextShadowSettings getStyle();
}
