/*
 * Describes FLAC audio and maps any input sample rate up to the nearest rate in its ladder,
 * topping out at 96000 whatever the container.
 */
package app.media.codec;

public class FlacCodec implements AudioCodec 
{
	public String getName() 
	{
		return "flac";
	}

	public boolean isRateAdjustable() 
	{
        return true;
	}

	public boolean isPassthrough() 
	{
		return false;
	}
	
	public int getMaxChannels()
	{
		return 255;  
	}

	public int getNearestSampleRate(int inputSampleRate,ContainerFormat outputFormat) 
	{
		// Every input lands in one branch below. For example, 44101 becomes 48000, 70000 becomes
		// 96000, and 0 or a negative rate becomes 11025.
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
