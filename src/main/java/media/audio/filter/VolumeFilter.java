/*
 * Builds an FFmpeg volume filter string with two decimals, so 0.5 gives volume=volume=0.50; the
 * filter is inactive within 0.001 of unity, so 1.0005 is skipped.
 */
package media.audio.filter;

import java.util.Locale;

public class VolumeFilter implements AudioFilter {

  // 1 = 0dB, 0.5 is -6dB, 2 is +6dB,

  public float volume;

  public VolumeFilter(float volume) {
    this.volume = volume;
  }

  @Override
  public String getFilterString() {
    return String.format(Locale.US,"volume=volume=%.2f",volume);
  }

  @Override
  public String getLabel() { return null; }

  @Override
  public boolean isActive() {
    return !(Math.abs(volume - 1.0f) < 0.001);
  }
}
