/*
 * Assembles an EncoderConfigImpl through chained setters. Each setter changes one shared instance
 * and returns the builder. build requires an output size and, if no bitrate was set, derives one
 * from that size.
 */
package media.config;

import android.util.Size;

import app.media.canvas.OutputCanvasSettings;
import app.video.settings.VideoQualitySettings;
import gpu.filter.FilterControl;
import gpuimage.filter.ImageFilter;

public class EncoderConfigBuilder {

    public EncoderConfigImpl config;

    public EncoderConfigBuilder(){
        config = new EncoderConfigImpl();
    }

    public EncoderConfigBuilder setBitrate(int bitrate){
        config.setBitrate(bitrate);
        return this;
    }

    /**
     * A negative bitrate means unset, because the impl starts at -1; an explicit 0 is kept. Every
     * build returns the same instance, so setters called afterwards also change configs already
     * returned.
     */
    public EncoderConfig build(){
        if (config.getSize()==null) throw new IllegalStateException("Output resolution must be set");
        if (config.getBitrate()<0){
            config.setBitrate(computeBitrate(config.getSize()));
        }
        return config;
    }

    /**
     * Width × height × 8, so 1280×720 gives 7,372,800 bits per second.
     */
    public final int computeBitrate(OutputCanvasSettings s){
        Size out = s.getOutputSize();
        return (int) out.getWidth()*8* out.getHeight();
    }

    public EncoderConfigBuilder setSurface(FilterControl surface){
        config.setSurface(surface);
        return this;
    }

    public EncoderConfigBuilder setEnabled(boolean isEnabled){
        config.setEnabled(isEnabled);
        return this;
    }

    public EncoderConfigBuilder setSize(OutputCanvasSettings size){
        config.setSize(size);
        return this;
    }

    public EncoderConfigBuilder setTarget(VideoQualitySettings target){
        config.setTarget(target);
        return this;
    }

    public EncoderConfigBuilder setFormat(ImageFilter format){
        config.setFormat(format);
        return this;
    }
}
