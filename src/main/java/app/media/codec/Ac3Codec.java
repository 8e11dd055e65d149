/*
 * Describes AC-3 audio: named "ac3", rate adjustable and not passthrough.
 */
package app.media.codec;

public class Ac3Codec implements AudioCodec
{
    @Override
    public String getName() 
    {
        return "ac3";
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
    
    @Override
    public int getMaxChannels()
    {
        return 255;  
    }

    @Override
    public int getNearestSampleRate(int inputSampleRate,
            ContainerFormat container) 
    {
        // Keeps the input rate and ignores the container, so 44100 stays 44100.
        int nearestRate = inputSampleRate;
        
        return nearestRate;
    }    
}
