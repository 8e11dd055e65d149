/*
 * Describes the Ogg container: it matches the ogg and ogv extensions, accepts only theora video
 * with vorbis, passthrough or absent audio, and always proposes vorbis.
 */
package app.media.codec;

public class OggContainer implements ContainerFormat {



    public OggContainer() { };

	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "ogg".equalsIgnoreCase(format.getExtension()) || "ogv".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		if (codec == null)
			return true;

		if (codec.isPassthrough())
			return true;

		return codec.getName().equals("vorbis");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("theora");
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
        return "vorbis";
	}

	@Override
	public String getDefaultVideoCodec() {
		return "theora";
	}

	@Override
	public String getExtension() {
		// Reports ogg even when ContainerFactory created it for an ogv extension.
		return "ogg";
	}
}
