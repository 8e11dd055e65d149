/*
 * Describes the pcm_s16le codec and rounds sample rates up through the same ladder FlacCodec uses,
 * topping out at 96000.
 */
package app.media.codec;

public class PcmS16leCodec implements AudioCodec
{

    @Override
    public String getName() 
    {
        return "pcm_s16le";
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
        // Every input hits one branch, and the container is ignored. For example, 22051 becomes
        // 32000, 64000 stays 64000, and 64001 becomes 96000.
        int nearestRate = 96000;
        
        if (inputSampleRate <= 11025)
        {
            nearestRate = 11025;
        }
        else if (inputSampleRate <= 16000)
        {
            nearestRate = 16000;
        }
        else if (inputSampleRate <= 22050)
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
        else if (inputSampleRate <= 48000)
        {
            nearestRate = 48000;
        }
        else if (inputSampleRate <= 64000)
        {
            nearestRate = 64000;
        }
        else if (inputSampleRate > 64000)
        {
            nearestRate = 96000;
        }
        
        return nearestRate;
    }    
}
