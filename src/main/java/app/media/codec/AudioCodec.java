/*
 * Contract each audio codec descriptor implements, covering its encoder name, channel handling and
 * output sample rate.
 */
package app.media.codec;

public interface AudioCodec 
{
	String getName();
	
	boolean isRateAdjustable();
	
	boolean isPassthrough();
	
	int getMaxChannels();
	
	int getNearestSampleRate(int inputSampleRate,ContainerFormat container);
}
