package media.audio.filter;

/**
 * Helper to reset PTS for clips that does not start at zero
 * or has gaps in the timeline
 */
public class ResetPtsFilter implements AudioFilter {


  @Override
  public String getFilterString() {
    // Each frame's PTS becomes its sample count N over sample rate SR, in time-base units, so
    // output starts at zero.
    return "asetpts=N/SR/TB";
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public String getLabel() { return null; }
}
