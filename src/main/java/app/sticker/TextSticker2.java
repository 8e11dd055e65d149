/*
 * Draws text as a sticker. A background drawable, by default a transparent resource, sets the
 * sticker's size, and a StaticLayout of the text is drawn over it, centered vertically in
 * textRect. fitTextLayout chooses the text size by stepping down from maxTextSize toward
 * minTextSize, adds a trailing ellipsis if the text still overflows, and builds the layout that
 * drawing needs. It must therefore run after the text changes and before the sticker is drawn.
 * Bold, italic, custom font and shadow options all feed textPaint, and saveFileState and
 * restoreFileState carry all of this through a Bundle.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import app.font.FontInfo;
import persist.bundle.PersistUtils;

import java.io.File;

public class TextSticker2 extends AbstractSticker implements TextSticker {

    public String text;
    public Drawable drawable;
    public Layout.Alignment alignment;
    public Context context;
    public TextPaint textPaint;
    public StaticLayout layout;
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public Rect realBounds;
    public Rect textRect;
    public FontInfo customFont = null;
    public boolean bold = false;
    public boolean italic = false;
    public Typeface typeface = Typeface.DEFAULT;
    public TextShadowSettings shadowSettings = new TextShadowSettings();

    public TextSticker2() {
    }

    public TextSticker2(Context context) {
        this(context, null);
    }

    /**
     * The drawable must be set before realBounds and textRect, because getWidth and getHeight read
     * its intrinsic size; both rects start out covering the whole drawable. No text or layout
     * exists yet, so setText followed by fitTextLayout must come before the first draw.
     */
    public TextSticker2(Context context, Drawable drawable) {
        this.context = context;

        this.drawable = drawable;
        if (this.drawable == null)
        {
            this.drawable = ContextCompat.getDrawable(context, DrawableIds.sticker_transparent_background);
        }

        // Initial values:
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        this.textRect = new Rect(0, 0, getWidth(), getHeight());

        // Sizes are in pixels: with a scaledDensity of 2.0, 6sp and 32sp become 12 and 64.
        minTextSize = spToPx(6f);
        maxTextSize = spToPx(32f);
        alignment = Layout.Alignment.ALIGN_CENTER;

        textPaint.setTextSize(maxTextSize);
    }

    @Override
    public String getPersistName() {
        return "TextSticker";
    }

    @Override
    public void saveFileState(Context context, File stickerWorkingDir, Bundle state) {
        super.saveFileState(context, stickerWorkingDir, state);
        state.putString("class_name_key", getPersistName());

        state.putString("TextSticker.text", text);
        PersistUtils.saveTextPaint(textPaint, state, "TextSticker.textPaint");
        PersistUtils.saveRect(realBounds, state, "TextSticker.realBounds");
        PersistUtils.saveRect(textRect, state, "TextSticker.textRect");
        state.putBoolean("TextSticker.isBoldStyle", bold);
        state.putBoolean("TextSticker.isItalicStyle", italic);
        // The font writes its own keys into this same Bundle, and the flag tells restoreFileState
        // whether to read them back.
        if(customFont != null) {
            customFont.saveState(state);
            state.putBoolean("TextSticker.is_custom_font", true);
        }
        else
            state.putBoolean("TextSticker.is_custom_font", false);

        // Shadow settings are stored only while the shadow is on. Otherwise the key is absent, and
        // restoreFileState leaves shadowSettings as it already was.
        if(shadowSettings.isShadowEnabled())
        {
            Bundle shadowBundle = new Bundle();
            shadowSettings.writeToBundle(shadowBundle);
            state.putBundle("TextSticker.shadowSettings", shadowBundle);
        }
    }

    @Override
    public void restoreFileState(Context context, File stickerWorkingDir, Bundle state) {
        super.restoreFileState(context, stickerWorkingDir, state);
        // context is set first because spToPx and the font loading below both read it.
        this.context = context;
        this.text = state.getString("TextSticker.text");
        this.realBounds = PersistUtils.restoreRect(state, "TextSticker.realBounds");
        this.textRect = PersistUtils.restoreRect(state, "TextSticker.textRect");
        TextPaint saved = PersistUtils.restoreTextPaint(state, "TextSticker.textPaint");
        this.textPaint = saved != null ? saved : new TextPaint();
        this.drawable = ContextCompat.getDrawable(context, DrawableIds.sticker_transparent_background);
        this.minTextSize = spToPx(6f);
        this.maxTextSize = spToPx(32f);
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        // Bundle.getBoolean returns false for a missing key, so a state without these keys
        // restores as plain text in the default typeface.
        this.bold = state.getBoolean("TextSticker.isBoldStyle");
        this.italic = state.getBoolean("TextSticker.isItalicStyle");
        if(state.getBoolean("TextSticker.is_custom_font")) {
            customFont = new FontInfo();
            customFont.restoreState(context, state);
            typeface = customFont.loadTypeface(context);
        }

        // updateTypeface builds the styled face from the current typeface. It must therefore
        // follow the custom font load, or bold and italic would apply to the previous face.
        if(italic || bold)
            updateTypeface();

        textPaint.setTypeface(typeface);

        Bundle shadowState = state.getBundle("TextSticker.shadowSettings");
        if(shadowState != null)
        {
            shadowSettings.readFromBundle(shadowState);
            updateShadow();
        }

        // Rebuilds layout from the restored text and textRect; drawing needs this layout, and the
        // fitted size replaces the text size saved with the paint.
        fitTextLayout();
    }

    @Override
    public void release() {
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if(isVisible() == false)
            return;

        Matrix stickerTransform = getMatrix();

        canvas.save();
        canvas.concat(stickerTransform);
        // The background is drawn without alpha; only the text's paint alpha follows the sticker's
        // alpha.
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        // The restore above discarded the matrix, so drawText applies it again inside its own save
        // and restore.
        drawText(canvas, stickerTransform);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix additionalTransform) {
        if(isVisible() == false)
            return;

        canvas.save();
        canvas.concat(additionalTransform);
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        drawText(canvas, additionalTransform);
    }

    /**
     * Requires a layout built by fitTextLayout, and the offsets use integer division. Full-width
     * case: height 200 with a 90-pixel layout shifts down 100 - 45 = 55. Otherwise: textRect top
     * 20, height 100 and a 60-pixel layout shift to y 20 + 50 - 30 = 40, and x moves to
     * textRect.left.
     */
    private void drawText(Canvas canvas, Matrix additionalTransform) {
        canvas.save();
        canvas.concat(additionalTransform);
        textPaint.setAlpha((int)(alpha*alphaMultiplier));
        // Center the text layout vertically inside the text rect
        if(textRect.width() == getWidth())
            canvas.translate(0, getHeight() / 2 - layout.getHeight() / 2);
        else
            canvas.translate(textRect.left, textRect.top + textRect.height() / 2 - layout.getHeight() / 2);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        // Returns null rather than the background held in the drawable field.
        return null;
    }

    @Override
    public Sticker getWrappedSticker() {
        return null;
    }

    @Override
    public int getHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    @Override
    public int getWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public TextSticker setBold() {
        // Toggles rather than sets: each call flips bold, so two calls bring back the previous
        // style, and setItalic behaves the same way.
        bold = !bold;
        updateTypeface();
        textPaint.setTypeface(typeface);
        return this;
    }

    @Override
    public TextSticker setMultiline() {
        // Only refits the existing text; no line setting changes here.
        fitTextLayout();
        return this;
    }

    @Override
    public TextSticker setItalic() {
        italic = !italic;
        updateTypeface();
        textPaint.setTypeface(typeface);
        return this;
    }

    public final void updateTypeface()
    {
        // Typeface.create starts from the current face each time, so clearing both flags asks for
        // NORMAL from the face as it is now.
        if(bold && !italic)
            typeface = Typeface.create(typeface, Typeface.BOLD);
        else if(!bold && italic)
            typeface = Typeface.create(typeface, Typeface.ITALIC);
        else if(bold && italic)
            typeface = Typeface.create(typeface, Typeface.BOLD_ITALIC);
        else
            typeface = Typeface.create(typeface, Typeface.NORMAL);
    }

    public final void updateShadow()
    {
        if(shadowSettings.isShadowEnabled())
            applyShadow();
        else
            textPaint.clearShadowLayer();
    }

    public final void applyShadow()
    {
        // Shadow offsets scale with the current font size.
        final float fontSize = textPaint.getTextSize();
        // The radius ignores the font size, while the offsets scale with it. With radius 50, dx
        // 0.22 and a 64-pixel font, the layer gets radius 7.5 and dx 0.22 * 64 * 0.18 = 2.5344.
        // The size used is the one at call time.
        final float radius = 0.15f * shadowSettings.getRadius();
        final float dx = shadowSettings.getDx() * fontSize * 0.18f;
        final float dy = fontSize * shadowSettings.getDy() * 0.18f;
        textPaint.setShadowLayer(radius, dx, dy, shadowSettings.getColor());
    }

    @Override
    public TextSticker setText(String text) {
        return updateText(text);
    }

    @Override
    public TextSticker setStyle(TextShadowSettings style) {
        // The given object itself is kept, so later edits to it take effect the next time
        // updateShadow runs.
        shadowSettings = style;
        updateShadow();
        return this;
    }

    @Override
    public TextSticker setColor(int color) {
        return applyTextColor(color);
    }

    @Override
    public TextSticker setTypeface(FontInfo fontInfo) {
        // updateTypeface runs after the load so the current bold and italic flags apply to the new
        // font.
        customFont = fontInfo;
        typeface = customFont.loadTypeface(context);
        updateTypeface();
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker2 applyTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    // Updates text inside this sticker.
    public TextSticker2 updateText(String text) {
        // Stores the text only; the layout is not rebuilt, so the old text keeps being drawn until
        // fitTextLayout runs.
        this.text = text;
        return this;
    }

    // Shrinks the text size until the text fits the text rect and rebuilds the layout.
    public TextSticker2 fitTextLayout() {
        // Read-only:
        final int targetHeight = textRect.height();
        final int targetWidth = textRect.width();
        CharSequence source = getText();
        // If the text is null, textRect is empty or maxTextSize is not positive, nothing changes,
        // and layout keeps its previous value, which is null on a new sticker.
        if (source != null && targetHeight > 0 && targetWidth > 0 && maxTextSize > 0f) {
            // Setting maximum text size.
            // Now, fitting to the bounds:

            float lastTextSize = maxTextSize;
            int lastHeight = measureTextHeight(source, targetWidth, lastTextSize);
            // Each pass lowers the size by 2 pixels, clamped at minTextSize. From 64 with a
            // minimum of 12.5, the sizes go 64, 62, ... 14, then 12.5, and the loop stops at the
            // first size whose height fits.
            while (lastHeight > targetHeight && lastTextSize > minTextSize) {
                lastHeight = measureTextHeight(source,
                        targetWidth, // Text width cannot be changed, though.
                        lastTextSize = Math.max(lastTextSize - 2f, minTextSize));
            }

            // When text has been collapsed but has still not fit into
            // textRect, we fix that with a trailing ellipsis.
            if (lastTextSize == minTextSize && lastHeight > targetHeight) {
                // This branch runs only when even minTextSize overflows textRect.
                TextPaint paint = new TextPaint(textPaint);
                paint.setTextSize(lastTextSize);

                final StaticLayout staticLayout =
                    new StaticLayout(source, paint,
                        targetWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        lineSpacingMultiplier,
                        lineSpacingExtra,
                        false);

                if (staticLayout.getLineCount() > 0) {
                    // getLineForVertical(targetHeight) gives the line at the rect's bottom edge;
                    // subtracting one picks the line before it, which ends at or above
                    // targetHeight. A negative index, when the first line already reaches the
                    // bottom, skips the trimming.
                    int firstVisibleLineIndex = staticLayout
                            .getLineForVertical(targetHeight) - 1;

                    if (firstVisibleLineIndex >= 0) {
                        int start = staticLayout
                                .getLineStart(firstVisibleLineIndex);
                        int end = staticLayout
                                .getLineEnd(firstVisibleLineIndex);

                        float lineWidth = staticLayout
                                .getLineWidth(firstVisibleLineIndex);

                        float ellipseWidth = paint.measureText("\u2026");

                        // Trim characters off until we have enough room to draw the
                        // ellipsis
                        while (targetWidth < lineWidth + ellipseWidth) {
                            // Each pass drops one more character from the end of that line and
                            // remeasures, until the line plus the ellipsis width fits targetWidth.
                            lineWidth = paint.measureText(source.subSequence(start, --end + 1).toString());
                        }
                        // The shortened string replaces text permanently, so later fits and
                        // saveFileState work from the ellipsized text.
                        updateText(source.subSequence(0, end) + "\u2026");
                    }
                }
            }

            // measureTextHeight left the paint at its last trial size, so this sets the chosen
            // size. The final layout uses this.text, which the ellipsis step may have replaced,
            // together with the sticker's own alignment.
            textPaint.setTextSize(lastTextSize);
            layout = new StaticLayout(this.text
                , textPaint
                , textRect.width()
                , alignment
                , lineSpacingMultiplier
                , lineSpacingExtra
                , false);
        }
        return this;
    }

    /**
     * Sets text alignment for this sticker.
     *
     * @param alignment alignment enum, see {@link Layout.Alignment}.
     */
    public TextSticker2 setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    @Override
    public int getStickerHeight() {
        return getHeight();
    }

    @Override
    public int getStickerType() {
        return 2;
    }

    @Override
    public int getStickerWidth() {
        return getWidth();
    }

    public int measureTextHeight(CharSequence source, int width, float textSize) {
        // Side effect: this changes textPaint's size, so the caller must set the final size
        // afterwards, as fitTextLayout does.
        textPaint.setTextSize(textSize);
        return new StaticLayout(source,
            textPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            true).getHeight();
    }

    public final float spToPx(float sp) {
        // Requires context, which the no-argument constructor leaves null until restoreFileState
        // sets it.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public TextShadowSettings getStyle() {
        return shadowSettings;
    }
}
