/*
 * Holds the timing of a linear volume ramp shared by the fade-in and fade-out shapers and persists
 * it in a Bundle under keys prefixed with the tag. Subclasses compute volume from startTimeMs,
 * endTimeMs and tangentValue. setStartTimeMs derives the end time and the slope, and copyFrom
 * copies another shaper's values through a save and restore round trip.
 */
package media.audio.volume;

import android.content.Context;
import android.os.Bundle;

/**
 * Base class for FadeInShaper and FadeOutShaper: a linear volume ramp between a start and an end time.
 */
public abstract class AudioVolumeShaper implements VolumeShaper {

  protected static final String __TAG__ = "AudioVolumeShaper";

  /** Start of the fade effect in milliseconds */
  public long startTimeMs = Long.MIN_VALUE;

  /** End of the fade effect in milliseconds */
  public long endTimeMs = Long.MIN_VALUE;

  /**
   * 0 for fade-in and 1 for fade-out, as the subclasses pass it; it is final, so copyFrom leaves
   * it unchanged.
   */
  public final int fadeMode;

  /**
   * Slope of the ramp per millisecond, 1 / durationMs: 1000 ms gives 0.001, so volume spans 0 to 1
   * over the fade.
   */
  public float tangentValue = 1.0f;

  public long durationMs = 1000;

  public AudioVolumeShaper(int fadeMode) {
    this.fadeMode = fadeMode;
    }

  @Override
  public void saveState(Bundle outState) {
    outState.putLong(__TAG__ + ".startTimeMs", startTimeMs);
    outState.putLong(__TAG__ + ".endTimeMs", endTimeMs);
    outState.putLong(__TAG__ + ".durationMs", durationMs);
    outState.putFloat(__TAG__ + ".tangentValue", tangentValue);
  }

  @Override
  public long getDurationMs() {
    return durationMs;
  }

  @Override
  public void copyFrom(VolumeShaper fader) {
    // The restore reads back the keys that saveState writes; restoreState does not use its context
    // argument, so null is passed.
    Bundle bundle = new Bundle();
    fader.saveState(bundle);
    restoreState(null, bundle);
  }

  public void updateTangent() {
    tangentValue = 1f / durationMs;
  }

  @Override
  public void restoreState(Context context, Bundle inState) {
    // Long.MIN_VALUE is the unset marker the subclasses test before deriving the other end of the
    // ramp.
    startTimeMs = inState.getLong(__TAG__ + ".startTimeMs", Long.MIN_VALUE);
    endTimeMs = inState.getLong(__TAG__ + ".endTimeMs", Long.MIN_VALUE);
    durationMs = inState.getLong(__TAG__ + ".durationMs", 1000);
    tangentValue = inState.getFloat(__TAG__ + ".tangentValue", 1.0f);
  }

  @Override
  public void setStartTimeMs(long startTime) {
    startTimeMs = startTime;
    // For example, start 2000 with the default 1000 ms duration gives end 3000 and slope 0.001.
    endTimeMs = startTimeMs + durationMs;
    updateTangent();
  }

  @Override
  public String toString() {
    return "AudioVolumeShaper{" +
        "startTimeMs=" + startTimeMs +
        ", endTimeMs=" + endTimeMs +
        ", fadeMode=" + fadeMode +
        ", tangentValue=" + tangentValue +
        ", durationMs=" + durationMs +
        '}';
  }

  @Override
  public String getPersistName() {
    return __TAG__;
  }
}
