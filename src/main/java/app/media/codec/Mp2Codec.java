/*
 * Describes MPEG audio layer II, named "mp2", and keeps its sample rates between 16000 and 48000.
 */
package app.media.codec;

public class Mp2Codec implements AudioCodec
{
    @Override
    public String getName() 
    {
        return "mp2";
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
    public int getNearestSampleRate(int inputSampleRate,
            ContainerFormat container) 
    {
        // Anything at or below 16000 stays at the 16000 default. Higher rates round up to 22050,
        // 32000 or 44100, and anything above 44100 becomes 48000. For example, 8000 gives 16000
        // and 96000 gives 48000.
        int nearestRate = 16000;
        
        if (inputSampleRate > 16000)
        {
            if (inputSampleRate <= 22050)
            {
                nearestRate = 22050;
            }
            else if (inputSampleRate <= 32000)
            {
                nearestRate = 32000;
            }
            else if (inputSampleRate <= 44100)
            {
                nearestRate = 44100;
            }
            else if (inputSampleRate > 44100)
            {
                nearestRate = 48000;
            }
        }
        
        return nearestRate;
    }
}
