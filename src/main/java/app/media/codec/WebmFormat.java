/*
 * Describes the webm container. It copies only vp8 or vp9 video, re-encodes anything else to vp9,
 * and always names opus as the audio codec.
 */
package app.media.codec;

public class WebmFormat implements ContainerFormat
{
    @Override
    public String getExtension() 
    {
        return "webm";
    }

    @Override
    public String getDefaultVideoCodec() 
    {
        return "vp9";
    }

    @Override
    public boolean matchesFormat(ContainerFormat container) 
    {
        return ("webm".equalsIgnoreCase(container.getExtension()));
    }

    @Override
    public boolean acceptsVideoCodec(VideoCodec codec) 
    {
        return codec.getName().equals("vp8") || codec.getName().equals("vp9");
    }

    @Override
    public boolean acceptsAudioCodec(AudioCodec codec) 
    {
        // A null codec or any passthrough codec is accepted, as are codecs named vorbis or opus.
        return codec == null || codec.isPassthrough()
                || codec.getName().equals("vorbis") || codec.getName().equals("opus");
    }

    @Override
    public String getAudioCodecName(VideoCodec videoCodec, int numAudioTracks) 
    {
        return "opus";
    }
}
