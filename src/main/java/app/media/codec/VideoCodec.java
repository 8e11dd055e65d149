/*
 * Contract for a video codec descriptor: its name, and the value MergeUtils passes as -q:v.
 */
package app.media.codec;

public interface VideoCodec 
{
	String getName();
	
	int getFrameDelay();
}
