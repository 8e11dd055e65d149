/*
 * Names the mpeg1video codec and reports a frame delay of 2.
 */
package app.media.codec;

public class Mpeg1VideoCodec implements VideoCodec {

	@Override
	public String getName() {
		return "mpeg1video";
	}

	@Override
	public int getFrameDelay() {
		return 2;
	}

}
