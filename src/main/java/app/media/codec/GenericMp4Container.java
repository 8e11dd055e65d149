/*
 * Describes a catch-all MP4 container that accepts any audio and video codec and always proposes
 * aac; ContainerFactory returns it when neither candidate container accepts the probed codecs.
 */
package app.media.codec;

public class GenericMp4Container implements ContainerFormat {



    public GenericMp4Container() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mp4".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int channels) {
		return "aac";
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return true;
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		return true;
	}

	@Override
	public String getDefaultVideoCodec() {
		return "mpeg4";
	}

	@Override
	public String getExtension() {
		return "mp4";
	}
}
