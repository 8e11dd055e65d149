package app.sticker.effect;

import app.sticker.Sticker;

/**
 * Drives a one-second fade tied to the last second before the end time, with the same visibility
 * window as the fade-in.
 */
public class FadeOutController {
    private static final long CHANGE_INTERVAL_MS = 1000;

    public Sticker sticker;
    public int lastAlpha = Integer.MIN_VALUE;

    public FadeOutController(Sticker sticker) {
        this.sticker = sticker;
    }

    public final float elapsedFraction(long startTimeMillis, long currentTimeMillis) {
        long elapsedMillis = Math.abs(currentTimeMillis - startTimeMillis);

        if (elapsedMillis >= CHANGE_INTERVAL_MS)
            return 1.0f;

        return (elapsedMillis) / 1000.0f;
    }

    public boolean updateFade(long currentTimeMillis) {
        boolean updated;
        // The wrapped sticker is advanced first so inner effects run, and its hasFrameChanged
        // result seeds the return value.
        sticker.advanceFrame(currentTimeMillis);
        updated = sticker.hasFrameChanged();

        long startTime = sticker.getStartTime();
        long endTime = sticker.getEndTime();
        boolean visible = sticker.isVisible();

        if ((currentTimeMillis >= startTime) && (currentTimeMillis <= endTime)) {
            if (! visible) {
                sticker.setVisible(true);
                updated = true;
            }
        }
        else {
            if (visible) {
                sticker.setVisible(false);
                updated = true;
            }
        }

        if (sticker.isVisible()) {
            if ((currentTimeMillis >= endTime - CHANGE_INTERVAL_MS)
                    && (currentTimeMillis <= endTime)) {
                // The fraction is measured back from endTime. Example: 300 ms before endTime
                // gives 0.3, and 1000 ms before gives 1.0.
                float elapsedFraction = elapsedFraction(endTime, currentTimeMillis);
                int alpha = (int) (sticker.getOpacity() * elapsedFraction);

                if (alpha != lastAlpha) {
                    sticker.setAlpha(elapsedFraction);
                    lastAlpha = alpha;
                    updated = true;
                }
            }
            else if ((currentTimeMillis >= startTime + CHANGE_INTERVAL_MS)
                    && (currentTimeMillis <= endTime - CHANGE_INTERVAL_MS)) {
                if (sticker.getOpacity() != lastAlpha) {
                    lastAlpha = sticker.getOpacity();
                    sticker.setAlpha(1.0f);
                    updated = true;
                }
            }
        }

        return updated;
    }
}
