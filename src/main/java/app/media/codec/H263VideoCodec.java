/*
 * Names the h263 video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class H263VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "h263";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
