package app.sticker.effect;

import app.sticker.Sticker;
import app.util.AppLog;

/**
 * Drives a one-second fade-in on the wrapped sticker and keeps it visible only from its start
 * time up to its end time.
 */
public class FadeInController {
    private static final long CHANGE_INTERVAL_MS = 1000;

    public Sticker sticker;
    /**
     * MIN_VALUE cannot equal any computed alpha, so the first tick inside a fade window always
     * applies setAlpha.
     */
    public int lastAlpha = Integer.MIN_VALUE;

    public FadeInController(Sticker sticker) {
        this.sticker = sticker;
        AppLog.debug("FaderIn constructor: " + sticker.getPersistName());
    }

    /**
     * Elapsed time as a fraction of one second, capped at 1; argument order does not matter
     * because of abs. Example: 250 ms gives 0.25, 1500 ms gives 1.0.
     */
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
            if ((currentTimeMillis >= startTime)
                    && (currentTimeMillis <= startTime + CHANGE_INTERVAL_MS)) {
                float elapsedFraction = elapsedFraction(startTime, currentTimeMillis);
                // setAlpha runs only when this integer changes, which limits redraws. Example:
                // opacity 10 at fraction 0.25 gives 2.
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
