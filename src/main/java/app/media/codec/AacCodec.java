/*
 * Describes AAC audio for the ffmpeg command builders: named "aac", rate adjustable, not
 * passthrough, and it maps an input sample rate up to the nearest supported rate.
 */
package app.media.codec;

public class AacCodec implements AudioCodec
{
    @Override
    public String getName() 
    {
        return "aac";
    }

    @Override
    public boolean isRateAdjustable() 
    {
        return true;
    }

    @Override
    public boolean isPassthrough() 
    {
        return false;
    }
    
    public int getMaxChannels()
    {
        return 255;  
    }

    @Override
    public int getNearestSampleRate(int inputSampleRate, ContainerFormat container) 
    {
        // Rounds up to the next rate in the ladder, so 50000 becomes 64000 and 44100 stays 44100.
        // The container is read only above 64000, so lower rates never touch it. Above 64000, mov
        // gives 96000 and any other extension gives 44100; for example, 88200 in mp4 becomes
        // 44100.
        int nearestRate = 48000;

        if (inputSampleRate <= 11025) {
            nearestRate = 11025;
        } else if (inputSampleRate <= 16000) {
            nearestRate = 16000;
        } else if (inputSampleRate <= 22050) {
            nearestRate = 22050;
        } else if (inputSampleRate <= 32000) {
            nearestRate = 32000;
        } else if (inputSampleRate <= 44100) {
            nearestRate = 44100;
        } else if (inputSampleRate <= 48000) {
            nearestRate = 48000;
        } else if (inputSampleRate <= 64000) {
            nearestRate = 64000;
        } else {
            // Only mov gets 96000, other containers fall back to 44100
            if (inputSampleRate > 64000
                    && container.getExtension().equalsIgnoreCase("mov"))
                nearestRate = 96000;
            else
                nearestRate = 44100;
        }

        return nearestRate;
    }
}
