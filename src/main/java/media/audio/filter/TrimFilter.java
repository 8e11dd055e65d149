package media.audio.filter;

import java.util.Locale;

/**
 * Audio trim with atrim filter helper.
 */
public class TrimFilter implements AudioFilter {
  public long startMs;
  public long endMs;


  /**
   * Trim audio track with the atrim filter
   * @param startMs start time in milliseconds
   * @param endMs end time in milliseconds
   */
  public TrimFilter(long startMs, long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
    }

  @Override
  public String getFilterString() {
    // Milliseconds to seconds with three decimals keeps millisecond resolution. Example: startMs
    // 1500 and endMs 4250 give atrim=start=1.500:end=4.250.
    float startSec = startMs  / 1000f;
    float endSec = endMs / 1000f;
    return String.format(Locale.US,"atrim=start=%.3f:end=%.3f", startSec, endSec);
  }

  @Override
  public String getLabel() {
    return null;
  }

  /**
   * Always active.
   */
  @Override
  public boolean isActive() {
    return true;
  }
}
