/*
 * Names the vp9 video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class Vp9VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "vp9";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
