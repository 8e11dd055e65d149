/*
 * Names the rawvideo codec and reports a frame delay of 2.
 */
package app.media.codec;

public class RawVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "rawvideo";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
