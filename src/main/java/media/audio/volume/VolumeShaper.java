package media.audio.volume;

import persist.bundle.Persistable;

/**
 * Common interface for volume shapers
 */
 
public interface VolumeShaper extends Persistable {

  /** Set the Start time of the effect relative to the player */
  void setStartTimeMs(long startTime);

  /** Set the duration of the effect*/
  void setDurationMs(long duration);

  long getDurationMs();

  /**
   * time uses the same milliseconds as setStartTimeMs.
   */
  boolean isActiveAt(long time);

  /**
   * Gain factor at the given player time, ramping between 0 and 1.
   */
  float getVolumeAt(long time);

  /**
   * Copy the values of the shaper to the current object
   */
  void copyFrom(VolumeShaper fader);
}
