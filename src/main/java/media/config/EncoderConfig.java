/*
 * Read-only view of the encoder output settings used by the transcoding pipeline;
 * EncoderConfigBuilder assembles and checks the values, and EncoderConfigImpl holds them.
 */
package media.config;

import app.media.canvas.OutputCanvasSettings;
import app.video.settings.VideoQualitySettings;
import gpu.filter.FilterControl;
import gpuimage.filter.ImageFilter;

public interface EncoderConfig {
    OutputCanvasSettings getSize();
    ImageFilter getFormat();
    FilterControl getSurface();
    boolean isEnabled();
    VideoQualitySettings getTarget();
}
