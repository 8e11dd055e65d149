/*
 * Describes the 3G2 container: it matches only the 3g2 extension, accepts h263, mpeg4 and h264
 * video with amr, aac, passthrough or absent audio, and defaults to h263 video.
 */
package app.media.codec;

public class Container3gp2 implements ContainerFormat {

	public Container3gp2() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "3g2".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		// h263 gives amr whatever the channel count; codecs other than h264 or mpeg4 also end at
		// amr.
		if (codec.getName().equals("h263"))
			return "amr";
		else if (codec.getName().equals("h264") || codec.getName().equals("mpeg4"))
			return "aac";
		return "amr";
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		if (codec == null)
			return true;
		if (codec.isPassthrough())
			return true;
		return codec.getName().equals("amr") || codec.getName().equals("aac");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("h263") || codec.getName().equals("mpeg4") || codec.getName().equals("h264");
	}

	@Override
	public String getDefaultVideoCodec() {
		return "h263";
	}

	@Override
	public String getExtension() {
		return "3g2";
	}
}
