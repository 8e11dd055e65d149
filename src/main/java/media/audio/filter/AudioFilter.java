package media.audio.filter;

/**
 * Common interface for audio filters.
 */
public interface AudioFilter {
  /** Get the single filter string to concatenate into FFmpeg -af param */
  String getFilterString();

  /** Is this filter active and sampled into FFmpeg commandline */
  boolean isActive();

  /** Label for the filter */
  String getLabel();
}
