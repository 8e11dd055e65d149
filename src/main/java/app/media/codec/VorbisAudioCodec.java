/*
 * Describes the vorbis audio codec: not passthrough, at most 255 channels, and an adjustable rate
 * that getNearestSampleRate returns unchanged.
 */
package app.media.codec;

public class VorbisAudioCodec implements AudioCodec {

	@Override
	public String getName() {
		return "vorbis";
	}

	@Override
	public boolean isPassthrough() {
		return false;
	}

	@Override
	public int getMaxChannels() {
		return 255;
	}

	@Override
	public boolean isRateAdjustable() {
		return true;
	}

	@Override
	public int getNearestSampleRate(int rate, ContainerFormat format) {
		return rate;
	}
}
