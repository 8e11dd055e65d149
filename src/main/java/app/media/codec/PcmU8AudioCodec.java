/*
 * Describes the pcm_u8 audio codec: not passthrough, at most 255 channels, with the sample rate
 * snapped to a fixed list.
 */
package app.media.codec;

public class PcmU8AudioCodec implements AudioCodec {

	@Override
	public String getName() {
		return "pcm_u8";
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
		int out = rate;
		// Rounds up to the next listed rate, so 20000 gives 22050; anything above 64000 gives
		// 96000.
		if (rate <= 11025)
			out = 11025;
		else if (rate <= 16000)
			out = 16000;
		else if (rate <= 22050)
			out = 22050;
		else if (rate <= 32000)
			out = 32000;
		else if (rate <= 44100)
			out = 44100;
		else if (rate <= 48000)
			out = 48000;
		else if (rate <= 64000)
			out = 64000;
		else if (rate > 64000)
			out = 96000;

		return out;
	}
}
