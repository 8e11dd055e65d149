package media.audio.filter;

import java.util.Locale;

/** Fade in with afade filter helper */
public class FadeInFilter implements AudioFilter {


  /** Audio start time in milliseconds */
  public long startMs;

  /** Fade in duration in milliseconds */
  public long durationMs = 0;

  /**
   * Reused by getFilterString, which clears it first, so each call builds from empty.
   */
  public StringBuilder filterBuilder = new StringBuilder(64);

  /**
   * Create a new FadeIn filter with the specified duration, starting at startMs
   * @param durationMs duration of the fade effect
   * @param startMs audio track's start time in milliseconds
   */
  public FadeInFilter(long durationMs, long startMs) {
    this.durationMs = durationMs;
    this.startMs = startMs;
    }

  @Override
  public String getFilterString() {
    filterBuilder.setLength(0);
    // A zero or negative duration gives an empty string. Locale.US keeps a dot as the decimal
    // separator. Example: startMs 2500 and durationMs 1500 give afade=t=in:st=2.5:d=1.5.
    if(durationMs > 0) {
      float startSec = startMs / 1000f;
      filterBuilder.append(
      String.format(Locale.US,"afade=t=in:st=%.1f:d=%.1f",
      startSec,
      durationMs / 1000f));
    }
    return filterBuilder.toString();
  }

  /**
   * Is active when the fade lasts at least 100 milliseconds
   */
  @Override
  public boolean isActive() {
    return durationMs >= 100;
  }

  @Override
  public String getLabel() { return null; }
}
