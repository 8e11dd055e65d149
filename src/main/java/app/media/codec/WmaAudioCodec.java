/*
 * Describes the wma audio codec, whose sample rate snaps to a list from 8000 to 48000.
 */
package app.media.codec;

public class WmaAudioCodec implements AudioCodec {

	@Override
	public String getName() {
		return "wma";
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
		// Rounds up to the next listed rate: 12000 gives 16000 and 46000 keeps the starting 48000,
		// while rates above 48000 give 44100.
		int out = 48000;
		if (rate <= 8000)
			out = 8000;
		else if (rate <= 11025)
			out = 11025;
		else if (rate <= 16000)
			out = 16000;
		else if (rate <= 22050)
			out = 22050;
		else if (rate <= 32000)
			out = 32000;
		else if (rate <= 44100 || rate > 48000)
			out = 44100;

		return out;
	}
}
