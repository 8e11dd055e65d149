package media.audio.filter;

import java.util.Locale;

/**
 * Audio time stretch filter.
 */
public class TempoFilter implements AudioFilter {

  // 1 = no change, above 1 speeds up, below 1 slows down
  public double speed;


  public TempoFilter(double speed) {
    this.speed = speed;
  }

  @Override
  public String getFilterString() {
    // Three decimals with a dot separator. Example: speed 1.5 gives atempo=1.500.
    return String.format(Locale.US,"atempo=%.3f",speed);
  }

  @Override
  public String getLabel() { return null; }

  @Override
  public boolean isActive() {
    // consider changed only if outside the range [0.99 : 1.01]
    return !(Math.abs(speed - 1.0) < 0.01);
  }
}
