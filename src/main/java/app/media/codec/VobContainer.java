/*
 * Describes the VOB container: it matches the vob extension, accepts mpeg1video or mpeg2video with
 * mp2, mp3, passthrough or absent audio, and defaults to mpeg2video.
 */
package app.media.codec;

public class VobContainer implements ContainerFormat {



    public VobContainer() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "vob".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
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
		// Three or more channels give ac3, for example six; mono and stereo give mp2.
		if (numChannels > 2)
			return "ac3";

		return "mp2";
	}

	@Override
	public String getDefaultVideoCodec() {
		return "mpeg2video";
	}

	@Override
	public String getExtension() {
		return "vob";
	}
}
