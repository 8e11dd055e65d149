/*
 * Names the mpeg2video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class Mpeg2VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "mpeg2video";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
