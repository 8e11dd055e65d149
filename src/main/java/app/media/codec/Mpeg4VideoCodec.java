/*
 * Names the mpeg4 video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class Mpeg4VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "mpeg4";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
