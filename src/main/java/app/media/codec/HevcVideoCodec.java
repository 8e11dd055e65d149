/*
 * Names the hevc video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class HevcVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "hevc";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
