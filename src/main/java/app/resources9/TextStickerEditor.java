/*
 * Specialises the sticker editor for text: each text operation reads the view's current sticker,
 * acts only when it is a TextSticker, and then invalidates the view. When no text sticker is
 * current, setters do nothing and getters return defaults ("" or fresh settings). textColor holds
 * the last chosen colour, so reset creates new text stickers in it. initButtons swaps in a text
 * icon set that adds an edit button which requests editing.
 */
package app.resources9;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import app.sticker.BitmapStickerIcon;
import app.sticker.DrawableIds;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.TextShadowSettings;
import app.sticker.TextSticker;
import app.sticker.TextSticker2;
import app.sticker.action.DeleteButtonAction;
import app.sticker.action.ScaleButtonAction;
import app.sticker.action.StickerButtonListener;
import app.font.FontInfo;

import com.evlalor.StickerView;

public class TextStickerEditor extends StickerEditor implements TextEditor {
    /**
     * Colour for stickers that reset creates; white until setTextColor changes it.
     */
    public int textColor = Color.WHITE;

    /**
     * The base constructor already dispatches to this class's initButtons, before textColor is
     * set. The second call builds fresh icon objects and replaces the list contents.
     */
    public TextStickerEditor(StickerList list, Context context) {
        super(list, context);
        initButtons();
    }

    @Override
    public void reset() {
        // Creates an empty, centred text sticker in the current textColor and fits its layout
        // before the list receives it.
        TextSticker2 sticker = new TextSticker2(context);
        sticker.updateText("");
        sticker.applyTextColor(textColor);
        sticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
        sticker.fitTextLayout();
        // Icons are assigned directly, not through attachButtons, so the new sticker gets the
        // regular text set whatever its watermark flag.
        sticker.setIcons(stickerButtons);
        sticker.setLockedIcons(lockedStickerButtons);
        stickers.addSticker(sticker);
    }

    @Override
    public TextShadowSettings getTextSettings() {
        // Returns new default settings, not null, when the current sticker is absent or not a
        // TextSticker.
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker)
            return ((TextSticker)sticker).getStyle();
        return new TextShadowSettings();
    }

    @Override
    public void setTextStyle(FontInfo font) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker)sticker).setTypeface(font);
            stickerView.invalidate();
        }
    }

    @Override
    public String getText() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker)
            return ((TextSticker)sticker).getText();
        return "";
    }

    @Override
    public void setTextSettings(TextShadowSettings settings) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            ((TextSticker)currentSticker).setStyle(settings);
            stickerView.invalidate();
        }
    }

    @Override
    public void setTextColor(int color) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker)sticker).setColor(color);
            stickerView.invalidate();
        }
        // Stored even when no text sticker is current, so the next reset still uses the chosen
        // colour.
        this.textColor = color;
    }

    /**
     * Unlike the base version, this does not fill watermarkButtons. The edit icon requests editing,
     * and tune requests settings.
     */
    @Override
    public void initButtons() {
        BitmapStickerIcon lockIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.ic_lock_18dp), 1);
        initButton(lockIcon);
        lockIcon.setIconEvent(new StickerButtonListener() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent e) {
                notifyStickerTouched(stickerView.getCurrentSticker());
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent e) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent e) {

            }
        });

        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.sticker_ic_close_white_18dp), 0);
        initButton(deleteIcon);
        deleteIcon.setIconEvent(new DeleteButtonAction());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.sticker_ic_scale_white_18dp), 3);
        initButton(scaleIcon);
        scaleIcon.setIconEvent(new ScaleButtonAction());

        // Unlike tune and lock, which request settings, releasing this icon calls
        // notifyStickerEdit, so listeners get onStickerEditingRequested.
        BitmapStickerIcon editIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.sticker_ic_edit_white_18), 1);
        initButton(editIcon);
        editIcon.setIconEvent(new StickerButtonListener() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent e) {
                notifyStickerEdit(stickerView.getCurrentSticker());
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent e) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent e) {

            }
        });

        BitmapStickerIcon tuneIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context, DrawableIds.ic_tune_white_18dp), 2);
        initButton(tuneIcon);
        tuneIcon.setIconEvent(new StickerButtonListener() {
            @Override
            public void onActionUp(StickerView stickerView, MotionEvent e) {
                notifyStickerTouched(stickerView.getCurrentSticker());
            }

            @Override
            public void onActionDown(StickerView stickerView, MotionEvent e) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent e) {

            }
        });

        lockedStickerButtons.clear();
        lockedStickerButtons.add(lockIcon);
        stickerButtons.clear();
        stickerButtons.add(deleteIcon);
        stickerButtons.add(scaleIcon);
        stickerButtons.add(editIcon);
        stickerButtons.add(tuneIcon);

        // Only TextStickers get the new icons. Their locked icons and all other stickers keep their
        // current buttons.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker instanceof TextSticker) {
                sticker.setIcons(stickerButtons);
            }
        }
    }

    @Override
    public void setText(String text) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker)sticker).setText(text);
            ((TextSticker)sticker).setMultiline();
            stickerView.invalidate();
        }
    }

    @Override
    public void clearText() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker)sticker).setBold();
            stickerView.invalidate();
        }
    }

    @Override
    public void commitText() {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker instanceof TextSticker) {
            ((TextSticker)sticker).setItalic();
            stickerView.invalidate();
        }
    }
}
