/*
 * Describes the audio-only MP3 container: it rejects every video codec, accepts only audio named
 * mp3, and reports as its default video codec the same name NullVideoCodec reports.
 */
package app.media.codec;

public class Mp3Container implements ContainerFormat {



    public Mp3Container() { };

	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "mp3".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		return codec.getName().equals("mp3");
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return false;
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
        return "mp3";
	}

	@Override
	public String getDefaultVideoCodec() {
        return "VideoCodecNull";
	}

	@Override
	public String getExtension() {
		return "mp3";
	}

}
