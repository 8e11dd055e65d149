package media.audio.filter;

import java.util.Locale;

/**
 * Fade out with the afade filter; the fade ends at endMs.
 */
public class FadeOutFilter implements AudioFilter {

  /** Audio end time in milliseconds starting at zero */
  public long endMs;

  /** Fade out duration in milliseconds */
  public long durationMs = 0;

  public StringBuilder filterBuilder = new StringBuilder(64);

  /**
   * Create a new Fade out filter
   * @param durationMs duration of the fade effect
   * @param endMs end time in milliseconds
   */
  public FadeOutFilter(long durationMs, long endMs) {
    this.durationMs = durationMs;
    this.endMs = endMs;
    }

  @Override
  public String getFilterString() {
     filterBuilder.setLength(0);
     if(durationMs > 0f) {
       // The fade ends at endMs, so it starts durationMs earlier. Example: endMs 10000 and
       // durationMs 2000 give afade=t=out:st=8.0:d=2.0.
       float startSec = (endMs - durationMs) / 1000f;
         filterBuilder.append(String.format(
             Locale.US,
             "afade=t=out:st=%.1f:d=%.1f",
             startSec,
             durationMs  / 1000f));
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
