/*
 * Names the vp8 video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class Vp8VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "vp8";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
