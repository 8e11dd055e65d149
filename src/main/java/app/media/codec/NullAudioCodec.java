/*
 * Fallback descriptor the factory returns for null or unknown names. It is passthrough and not
 * rate adjustable, and it leaves the input sample rate unchanged.
 */
package app.media.codec;

public class NullAudioCodec implements AudioCodec 
{

	@Override
	public String getName() 
	{
		return "AudioCodecNull";
	}

	@Override
	public boolean isRateAdjustable() 
	{
		return false;
	}

	@Override
	public boolean isPassthrough() 
	{
		return true;
	}
	
	public int getMaxChannels()
	{
		return 255;  
	}

	@Override
	public int getNearestSampleRate(
			int inputSampleRate, ContainerFormat container) 
	{
		return inputSampleRate;
	}

}
