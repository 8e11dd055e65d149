/*
 * Describes the FLV container: it matches the flv extension, accepts only flv video with mp3,
 * passthrough or absent audio, and always proposes mp3 as the audio encoder.
 */
package app.media.codec;

public class FlvContainer implements ContainerFormat {



    public FlvContainer() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "flv".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		// Null and passthrough audio are let through before the name check.
		if (codec == null)
			return true;

		if (codec.isPassthrough())
			return true;

		return codec.getName().equals("mp3");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("flv");
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int channels) {
		return "mp3";
	}

	@Override
	public String getDefaultVideoCodec() {
		return "flv";
	}

	@Override
	public String getExtension() {
		return "flv";
	}
}
