/*
 * Describes the MP4 container: it matches the mp4 and m4v extensions, accepts mpeg4 or h264 video
 * with aac, mp3, passthrough or absent audio, and proposes aac whatever the video codec.
 */
package app.media.codec;

public class Mp4Container implements ContainerFormat {



    public Mp4Container() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mp4".equalsIgnoreCase(format.getExtension()) || "m4v".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		if (codec.getName().equals("h264") || codec.getName().equals("mpeg4"))
			return "aac";
		return "aac";
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		// Null and passthrough audio pass before the name is compared.
		if (codec == null)
			return true;
		if (codec.isPassthrough())
			return true;
		return codec.getName().equals("aac") || codec.getName().equals("mp3");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		if((codec != null && codec.getName().equals("mpeg4")) || codec.getName().equals("h264"))
		    return true;
		return false;
	}

	@Override
	public String getDefaultVideoCodec() {
		return "mpeg4";
	}

	@Override
	public String getExtension() {
		// Reports mp4 even when ContainerFactory created it for an m4v extension.
		return "mp4";
	}
}
