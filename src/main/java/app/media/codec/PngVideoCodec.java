/*
 * Names the png video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class PngVideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "png";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
