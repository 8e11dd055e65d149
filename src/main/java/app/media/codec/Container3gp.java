/*
 * Describes the 3GP container: it matches the 3gp and 3gpp extensions, accepts h263, mpeg4 and
 * h264 video with amr, aac, passthrough or absent audio, and proposes amr only for mono h263.
 */
package app.media.codec;

public class Container3gp implements ContainerFormat {



    public Container3gp() { };
	
	@Override
	public boolean matchesFormat(ContainerFormat format) {
		return "3gp".equalsIgnoreCase(format.getExtension()) || "3gpp".equalsIgnoreCase(format.getExtension());
	}

	@Override
	public String getAudioCodecName(VideoCodec codec, int numChannels) {
		// h263 with one channel gives amr; every other case, including h263 with zero channels,
		// ends at aac.
		if (codec.getName().equals("h263")) {
			if (numChannels == 1)
				return "amr";
		}
        if (codec.getName().equals("h263"))
		{
			if (numChannels > 1)
				return "aac";
		}
        
        if (codec.getName().equals("h264") || codec.getName().equals("mpeg4"))
			return "aac";


		if (codec.getName().equals("mpeg4"))
			return "aac";

		return "aac";
	}

	@Override
	public boolean acceptsAudioCodec(AudioCodec codec) {
		// A null codec counts as acceptable, as does any passthrough codec whatever its name.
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
		return "mpeg4";
	}

	@Override
	public String getExtension() {
		return "3gp";
	}
}
