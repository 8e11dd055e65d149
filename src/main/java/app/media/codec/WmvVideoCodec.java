/*
 * Names the wmv video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class WmvVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "wmv";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
