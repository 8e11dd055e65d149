/*
 * Describes the MPEG container: it matches the mpg extension, accepts mpeg1video or mpeg2video
 * with mp2, mp3, passthrough or absent audio, and always proposes mp2.
 */
package app.media.codec;

public class MpegContainer implements ContainerFormat {



    public MpegContainer() { };

	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mpg".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		// Null and passthrough audio are accepted without checking the name.
		if (codec == null)
			return true;
		if (codec.isPassthrough())
			return true;
		return codec.getName().equals("mp2") || codec.getName().equals("mp3");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("mpeg2video") || codec.getName().equals("mpeg1video");
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		return "mp2";
	}

	@Override
	public String getDefaultVideoCodec() {
		return "mpeg2video";
	}

	@Override
	public String getExtension() {
		return "mpg";
	}
}
