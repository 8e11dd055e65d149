/*
 * Contract for an output container: its extension, its default video codec, the codecs it accepts,
 * and the audio codec name to use.
 */
package app.media.codec;

public interface ContainerFormat 
{
	String getExtension();
	
	String getDefaultVideoCodec();
	
	boolean matchesFormat(ContainerFormat container);
	
	boolean acceptsVideoCodec(VideoCodec codec);
	
	boolean acceptsAudioCodec(AudioCodec codec);
	
	String getAudioCodecName(VideoCodec videoCodec, int numAudioTracks);
}
