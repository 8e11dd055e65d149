/*
 * Names the h264 video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class H264VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "h264";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
