/*
 * Plain mutable holder behind EncoderConfig, with public fields, getters and setters, and no
 * validation. Fields start as null or false except bitrate. getBitrate and setBitrate are not part
 * of the interface, so code holding only EncoderConfig cannot read the bitrate.
 */
package media.config;

import app.media.canvas.OutputCanvasSettings;
import app.video.settings.VideoQualitySettings;
import gpu.filter.FilterControl;
import gpuimage.filter.ImageFilter;

public class EncoderConfigImpl implements EncoderConfig {

    public ImageFilter format = null;
    /**
     * -1 marks the bitrate as unset; EncoderConfigBuilder.build replaces any negative value with
     * one computed from the output size.
     */
    public int bitrate = -1;
    public boolean enabled = false;
    public OutputCanvasSettings size = null;
    public VideoQualitySettings target = null;
    public FilterControl surface = null;

    @Override
    public OutputCanvasSettings getSize() {
        return size;
    }

    @Override
    public ImageFilter getFormat() {
        return format;
    }

    @Override
    public FilterControl getSurface() {
        return surface;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public int getBitrate(){
        return bitrate;
    }

    public void setSurface(FilterControl surface) {
        this.surface = surface;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSize(OutputCanvasSettings size) {
        this.size = size;
    }

    public void setFormat(ImageFilter format) {
        this.format = format;
    }

    public void setBitrate(int bitrate){
        this.bitrate = bitrate;
    }

    public void setTarget(VideoQualitySettings video){
        this.target = video;
    }

    @Override
    public VideoQualitySettings getTarget() {
        return this.target;
    }
}
