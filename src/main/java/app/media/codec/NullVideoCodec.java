/*
 * VideoCodecFactory's result for null or unknown names, with frame delay 1.
 */
package app.media.codec;

public class NullVideoCodec implements VideoCodec {

	public NullVideoCodec() {
		
	}
	
	@Override
	public int getFrameDelay() {
		return 1;
	}
	
	@Override
	public String getName() {
		return "VideoCodecNull";
	}
}
