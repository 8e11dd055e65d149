/*
 * Describes the AVI container for picking encoders: it matches formats whose extension is avi,
 * accepts mpeg4, mjpeg and rawvideo video with any audio, and derives an audio encoder from the
 * video codec.
 */
package app.media.codec;

public class AviContainer implements ContainerFormat {



    public AviContainer() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "avi".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int channels) {
		// mp2 is the fallback; mpeg4 with three or more channels gives ac3, rawvideo gives
		// pcm_s16le and mjpeg gives pcm_u8.
		String targetCodec = "mp2";
		if (codec.getName().equals("mpeg4")) {
			if (channels > 2)
				targetCodec = "ac3";
		} else if (!codec.getName().equals("mpeg4")) {
			if (codec.getName().equals("rawvideo"))
				targetCodec = "pcm_s16le";
			if (codec.getName().equals("mjpeg"))
				targetCodec = "pcm_u8";
		}

		return targetCodec;
	}

	@Override
	public boolean acceptsVideoCodec(VideoCodec codec) {
		return codec.getName().equals("mpeg4") || codec.getName().equals("mjpeg") || codec.getName().equals("rawvideo");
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
		return "avi";
	}
}
