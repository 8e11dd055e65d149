/*
 * Names the mjpeg video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class MjpegVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "mjpeg";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
