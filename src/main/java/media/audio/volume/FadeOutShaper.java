/*
 * Fade-out ramp: volume is 1 before startTimeMs, 0 after endTimeMs and falls linearly between
 * them, so end 5000, duration 1000 and time 4500 give 500 * 0.001 = 0.5.
 */
package media.audio.volume;

public class FadeOutShaper extends AudioVolumeShaper {

  public FadeOutShaper() {
    super(1);
    }

  @Override
  public void setDurationMs(long durationMs) {
    this.durationMs = durationMs;
    // The end stays fixed and the start moves, so the fade keeps finishing at the same time.
    if(endTimeMs != Long.MIN_VALUE) {
      // adjust start time
      this.startTimeMs = endTimeMs - this.durationMs;
      updateTangent();
    }
  }

  @Override
  public float getVolumeAt(long time) {
    if(time > endTimeMs)
      return 0;
    if(time < startTimeMs)
      return 1;
    return  ((endTimeMs - time) * tangentValue);
  }

  @Override
  public boolean isActiveAt(long time) {
    return time > startTimeMs;
  }
}
