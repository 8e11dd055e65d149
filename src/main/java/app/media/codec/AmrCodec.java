/*
 * Describes AMR audio with a fixed 8000 Hz output rate. Because it is not rate adjustable,
 * MergeUtils asks ffmpeg for mono output (-ac 1).
 */
package app.media.codec;

public class AmrCodec implements AudioCodec 
{

	@Override
	public String getName() 
	{
		return "amr";
	}

	@Override
	public boolean isRateAdjustable() 
	{
		return false;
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
	    // Sample rate is fixed
	    return 8000;
	}
}
