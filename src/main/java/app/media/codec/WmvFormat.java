/*
 * Describes the wmv container. Video is copied only when its codec is named wmv, wmv is also the
 * re-encode default, and wma is always the audio codec name.
 */
package app.media.codec;

public class WmvFormat implements ContainerFormat
{
    @Override
    public String getExtension() 
    {
        return "wmv";
    }

    @Override
    public String getDefaultVideoCodec() 
    {
        return "wmv";
    }

    @Override
    public boolean matchesFormat(ContainerFormat container) 
    {
        // Matches by extension only, ignoring case.
        return ("wmv".equalsIgnoreCase(container.getExtension()));
    }

    @Override
    public boolean acceptsVideoCodec(VideoCodec codec) 
    {
        return codec.getName().equals("wmv");
    }

    @Override
    public boolean acceptsAudioCodec(AudioCodec codec) 
    {
        return codec == null || codec.isPassthrough()
                || codec.getName().equals("wma");
    }

    @Override
    public String getAudioCodecName(VideoCodec videoCodec, int numAudioTracks) 
    {
        return "wma";
    }
}
