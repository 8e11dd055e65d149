/*
 * Chooses a container and codecs for the source video, then picks the MergeUtils builder that
 * creates the add-music action. generateAddMusicAction first calls initializeCodecInformation,
 * which fills the three public fields. The builder then receives the audio codec and container
 * from those fields, so each call overwrites the state left by the previous one.
 */
package app.media.codec;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import app.media.model.MediaInfo;
import app.player.action2.FileProcessAction;
import app.util.AppLog;

public class VideoAddMusicCommandGenerator 
{   
    public ContainerFormat container = null;
    public VideoCodec videoCodec = null;
    public AudioCodec audioCodec = null;
    
    public FileProcessAction generateAddMusicAction(
            VideoInfo videoInfo, MediaInfo audioInfo, 
            float vidVolume, float audioVolume, int audioStartTime, int audioEndTime) 
    {
        AppLog.debug("VideoAddMusicCommandGenerator.generateAddMusicAction");

        initializeCodecInformation(videoInfo.getAvInfo(), audioInfo);
        
        AVInfo video = videoInfo.getAvInfo();
        // When the video volume is below 0.01 and the video has exactly one audio stream, the
        // sound is still mixed, with its volume raised to 0.01. A video with no audio streams gets
        // the music alone. Every other case mixes at the given volumes.
        if ((vidVolume < (0.01f)) && (video.m_NumOfAudioStreams == 1))
        {
        	return MergeUtils.buildVideoMusicMixAction(videoInfo, audioInfo, 0.01f, audioVolume, audioStartTime, audioEndTime, audioCodec, container);
        }
        else if (video.m_NumOfAudioStreams == 0)
        {
        	return MergeUtils.buildVideoMusicAction(videoInfo, audioInfo, audioVolume, audioStartTime, audioEndTime, audioCodec, container);
        }
        else
        {
        	return MergeUtils.buildVideoMusicMixAction(videoInfo, audioInfo, vidVolume, audioVolume, audioStartTime, audioEndTime, audioCodec, container);
        }
    }
    
    /**
     * Derives videoCodec from the probed codec name. It then picks the container: Container3gp for
     * h263, Mp4Container for everything else. Finally it takes the audio codec the container names
     * for that video codec with two tracks.
     */
    public final void initializeCodecInformation(AVInfo videoInfo, MediaInfo musicInfo)
    {
        AppLog.debug("VideoAddMusicCommandGenerator.initializeCodecInformation");
        
        // Decide video properties
        videoCodec = VideoCodecFactory.createByName(
                CodecNameMapper.fromFfmpegName(videoInfo.m_VideoCodecName));
        
        // Decide container
        if (videoCodec.getName().equalsIgnoreCase("h263"))
            container = new Container3gp();
        else
            container = new Mp4Container();
        
        audioCodec = AudioCodecFactory.createByName(
                container.getAudioCodecName(videoCodec, 2));
    }
}
