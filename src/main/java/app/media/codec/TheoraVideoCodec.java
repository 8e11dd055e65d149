/*
 * Names the theora video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class TheoraVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "theora";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
