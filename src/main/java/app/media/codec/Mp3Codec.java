/*
 * Describes MP3 audio, whose sample rate changes only for the flv container.
 */
package app.media.codec;

public class Mp3Codec implements AudioCodec
{
    @Override
    public String getName() 
    {
        return "mp3";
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
        int nearestRate = inputSampleRate;
        // The container is always dereferenced, so it must not be null. In flv, rates round up to
        // 11025 or 22050, and anything above 22050 becomes 44100, so 48000 is lowered to 44100.
        // Other containers keep the input rate.
        if (container.getExtension().equalsIgnoreCase("flv"))
        {
            if (inputSampleRate <= 11025)
            {
                nearestRate = 11025;
            }
            else if (inputSampleRate <= 22050)
            {
                nearestRate = 22050;
            }
            else
            {
                nearestRate = 44100;
            }
        }
        
        return nearestRate;
    }
}
