package media.audio.volume;

/**
 * Fade in volume shaper
 */
public class FadeInShaper  extends AudioVolumeShaper {

  public FadeInShaper() {
    super(0);
    }

  @Override
  public void setDurationMs(long durationMs) {
    this.durationMs = durationMs;
    // Before a start time is set, only the duration is stored. setStartTimeMs derives end and
    // slope later.
    if(startTimeMs != Long.MIN_VALUE) {
      this.endTimeMs = startTimeMs + this.durationMs;
      updateTangent();
    }
  }

  @Override
  public float getVolumeAt(long time) {
    // cases:
    // 1. time > endTime: return one (max)
    // 2. time < startTime only return 0 (min)
    // 3. time > startTime && time < endTime - return (y=mx) the linear function with a constant tangent
    if(time > endTimeMs)
      return 1;
    if(time < startTimeMs)
      return 0;
    // Example: start 5000, duration 1000 and time 5250 give 0.25.
    return ((time - startTimeMs) * tangentValue);
  }

  @Override
  public boolean isActiveAt(long time) {
    // Also active before the ramp starts, where the volume is 0.
    return time < endTimeMs;
  }
}
