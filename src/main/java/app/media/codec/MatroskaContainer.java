/*
 * Describes the Matroska container: it matches the mkv extension, accepts every audio and video
 * codec, and proposes ac3 for more than two channels, otherwise aac.
 */
package app.media.codec;

public class MatroskaContainer implements ContainerFormat {



    public MatroskaContainer() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mkv".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		// For example six channels give ac3 and stereo gives aac.
		if ( numChannels > 2) 
			return "ac3";
		else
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
		return "mkv";
	}
}
