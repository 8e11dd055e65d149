package app.media.codec;

/**
 * Describes the flv video codec; MergeUtils passes its getFrameDelay value of 2 as -q:v when
 * re-encoding to it.
 */
public class FlvVideoCodec implements VideoCodec 
{

	@Override
	public String getName() 
	{
		return "flv";
	}

	@Override
	public int getFrameDelay() 
	{
		return 2;
	}
}
