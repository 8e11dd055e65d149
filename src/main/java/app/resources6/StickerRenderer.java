/*
 * Draws a sticker list into an offscreen bitmap sized to the output resolution and passes that
 * bitmap to the overlay filter it extends. The canvas is scaled so that sticker coordinates laid
 * out in view size land at output size. onInit builds the canvas and registers for sticker list
 * events. Each add, removal, list update or show-all event redraws the whole bitmap. onDestroy
 * recycles the bitmap and unregisters. Both sizes are persisted so that a restored instance can
 * rebuild the canvas.
 */
package app.resources6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Size;

import app.gpuimage.filter.BitmapOverlayFilter;
import app.sticker.Sticker;
import app.sticker.StickerList;
import app.sticker.StickerListener;
import persist.bundle.PersistUtils;

public class StickerRenderer extends BitmapOverlayFilter implements StickerListener {
    public StickerList stickers;
    public Bitmap renderBitmap;
    public Canvas renderCanvas;
    public Size outputSize;
    public Size viewSize;

    /**
     * Stores only the sizes and the list; renderBitmap and renderCanvas stay null until initCanvas
     * runs from onInit.
     */
    public StickerRenderer(Size stickerViewSize, Size resolution, StickerList stickers) {
        this.viewSize = stickerViewSize;
        this.outputSize = resolution;
        this.stickers = stickers;
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        // These keys must match the ones read in restoreState.
        PersistUtils.saveSize(outputSize, outState, "resolution");
        PersistUtils.saveSize(viewSize, outState, "stickerViewSize");
    }

    @Override
    public void restoreState(Context context, Bundle inState) {
        super.restoreState(context, inState);

        outputSize = PersistUtils.restoreSize(inState, "resolution");
        viewSize = PersistUtils.restoreSize(inState, "stickerViewSize");
    }

    /**
     * Example: an output of 1920x1080 and a view of 960x540 give a scale of 2.0 on both axes, so a
     * sticker at (100, 50) in view coordinates draws at (200, 100). The float cast keeps
     * fractional ratios, and unequal ratios stretch stickers.
     */
    public final void initCanvas() {
        renderBitmap = Bitmap.createBitmap(outputSize.getWidth(), outputSize.getHeight(), Bitmap.Config.ARGB_8888);
        renderCanvas = new Canvas(renderBitmap);

        float xScale = (float) outputSize.getWidth() / viewSize.getWidth();
        float yScale = (float) outputSize.getHeight() / viewSize.getHeight();

        renderCanvas.scale(xScale, yScale);

        renderStickers();
    }

    public final void renderStickers() {
        // CLEAR mode resets every pixel to transparent, so moved or removed stickers leave no
        // trace before the redraw.
        renderCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        for (int i = 0; i < stickers.size(); ++i) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(renderCanvas);
            }
        }

        // The watermark is drawn after the other stickers, so it sits on top of them.
        Sticker watermark = stickers.getWatermark();
        if (watermark != null) {
            watermark.draw(renderCanvas);
        }

        super.setBitmap(renderBitmap);
    }

    @Override
    public synchronized void setTimestamp(long timestamp) {
        super.setTimestamp(timestamp);
        // The list receives the timestamp divided by 1000, so 5,000,000 becomes 5,000.
        stickers.setTimestamp(timestamp / 1000);
    }

    @Override
    public void onInit() {
        super.onInit();

        // The canvas is built before registering as a listener, so no sticker event can reach
        // renderStickers while renderCanvas is still null.
        initCanvas();

        stickers.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null and isRecycled checks keep a repeated onDestroy from recycling the bitmap
        // twice.
        if (renderBitmap != null && !renderBitmap.isRecycled()) {
            renderBitmap.recycle();
            renderBitmap = null;
        }
        stickers.removeListener(this);
    }

    @Override
    public void onStickerRemoved(Sticker sticker) {
        renderStickers();
    }

    @Override
    public void onAllStickersShown() {
        renderStickers();
    }

    @Override
    public void onStickerListUpdated() {
        renderStickers();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
        renderStickers();
    }

    /**
     * A watermark change triggers no redraw here; the new watermark appears on the next redraw
     * caused by another event.
     */
    @Override
    public void onWatermarkChanged(Sticker sticker) {

    }
}
