/*
 * Describes the bmp video codec; MergeUtils passes its getFrameDelay value of 2 as -q:v when
 * re-encoding to it.
 */
package app.media.codec;

public class BmpVideoCodec implements VideoCodec 
{

	@Override
	public String getName() 
	{
		return "bmp";
	}

	@Override
	public int getFrameDelay() 
	{
		return 2;
	}
}
