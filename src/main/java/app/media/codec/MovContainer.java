/*
 * Describes the QuickTime container: it matches the mov extension, accepts mpeg4 or h264 video
 * with aac, pcm_s16le, passthrough or absent audio, and proposes aac.
 */
package app.media.codec;

public class MovContainer implements ContainerFormat {



    public MovContainer() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mov".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		// Both branches return aac, so neither the video codec nor the channel count changes the
		// result.
		if (codec.getName().equals("h264") || codec.getName().equals("mpeg4"))
			return "aac";
		return "aac";
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		if (codec == null)
			return true;
		if (codec.isPassthrough())
			return true;
		return codec.getName().equals("aac") || codec.getName().equals("pcm_s16le");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("mpeg4") || codec.getName().equals("h264");
	}

	@Override
	public String getDefaultVideoCodec() {
		return "mpeg4";
	}

	@Override
	public String getExtension() {
		return "mov";
	}
}
