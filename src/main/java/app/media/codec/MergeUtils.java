/*
 * Builds ffmpeg argument lists that put a music track onto a video, and wraps each list in an
 * FFmpegFileProcessAction. buildVideoMusicAction makes the music the only audio, while
 * buildVideoMusicMixAction mixes the music into the video's own sound with amix. Both use input 0
 * for the video and input 1 for the music, and both rely on three shared helpers. loopInputAudio
 * adds the music input, repeated through the lavfi amovie source when the whole track is used.
 * getLoopInputAudioSelectedPart builds a trim, fade and concat chain for a chosen section.
 * appendVideoCodecArgs chooses between stream copy and re-encoding.
 */
package app.media.codec;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.media.model.MediaInfo;
import app.player.action2.FFmpegFileProcessAction;
import app.config.ConfigurationManager;
import app.file.FileUtils;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.StringUtils;
import app.util.TimeFormat;

public class MergeUtils
{
    /**
     * Builds the command for a video whose music becomes its only audio track. The music may be
     * trimmed, looped and volume-scaled, and the output is cut to the video's duration.
     */
    public static FFmpegFileProcessAction buildVideoMusicAction(
            VideoInfo videoInfo, MediaInfo audioInfo, float volume,
            int audioStartTime, int audioEndTime, AudioCodec audio,
            ContainerFormat container) 
    {
        AppLog.debug("MergeUtils.generateVideoMakerActionVideoMusicMixing, " + String.format(Locale.US, "AudioVol:%.1f AudioStart:%d AudioEnd: %d AudioDuration: %d", volume, audioStartTime, audioEndTime, audioInfo.getDuration()));

        AVInfo video = videoInfo.getAvInfo();
        AVInfo audioinfo_avinfo = audioInfo.resolveAvInfo();
        
        // True when only a part of the audio is selected; that part is looped by the filter
        boolean loop_audio = true;
        // The whole track counts as selected when the start is at or before 0 and the end is
        // within 50 ms of the duration. For example, a duration of 180000 with an end of 179960
        // selects everything, so loop_audio becomes false.
        if ((audioStartTime <= 0) && (audioEndTime >= (audioInfo.getDuration() - 50)))
        {
            loop_audio = false;
        }

        List<String> argv = new LinkedList<String>();
        final FFmpegFileProcessAction action = new FFmpegFileProcessAction(200);

        // Create FFMpeg cmd
        argv.add("ffmpeg");
        argv.add("-i");
        argv.add(videoInfo.fullPath);
        // The whole track is looped at input level. A selected section instead adds the plain file
        // and is looped inside the filter graph.
        if (!loop_audio)
        {
            // Loop the whole audio input to match video duration
            MergeUtils.loopInputAudio(argv, videoInfo.getDuration(), audioInfo);
        }
        else
        {
            argv.add("-i");
            argv.add(audioInfo.path);
        }
        
        // Build filter_complex arg
        StringBuilder filter_complex = new StringBuilder();
        if (loop_audio)
        {
            // The returned chain has no output label, so either a comma-joined volume filter or
            // just the [a2] label closes it.
            filter_complex.append(MergeUtils.getLoopInputAudioSelectedPart(videoInfo.getDuration(), audioInfo, audioStartTime, audioEndTime, "[1:a]"));
            if (Float.compare(volume, 1.0f) != 0)
            {
                filter_complex.append(String.format(Locale.US, " , volume=volume=%.2f [a2] ", volume));
            }
            else
            {
                filter_complex.append(" [a2] ");
            }
        }
        else
        {
            // With the whole track at volume 1.0, nothing is added here, so the filter stays empty
            // and the music stream is mapped directly below.
            if (Float.compare(volume, 1.0f) != 0)
            {
                filter_complex.append(String.format(Locale.US, " [1:a] volume=volume=%.2f [a2] ", volume));
            }
        }
        
        // The trailing '?' on the map tells ffmpeg to skip that audio mapping, rather than fail,
        // when the stream is absent.
        if (filter_complex.length() > 0) // We have a filter_complex
        {
            argv.add("-filter_complex");
            argv.add(filter_complex.toString());
            argv.add("-map");
            argv.add("0:v");
            argv.add("-map");
            argv.add("[a2]?");
        }
        else // No need for a filter_complex
        {
            argv.add("-map");
            argv.add("0:v");
            argv.add("-map");
            argv.add("1:a?");
        }
        
        // Determine number of audio channels
        if (audio.isRateAdjustable())
        {
            argv.add("-ac");
            argv.add("2"); // Stereo
        }
        else
        {
            argv.add("-ac");
            argv.add("1"); // Mono
        }
        
        // Video codec arguments
        appendVideoCodecArgs(argv, videoInfo, container);
        
        // Determine audio specifics
        argv.add("-acodec");
        String encoderName = CodecNameMapper.toEncoderName(audio.getName());
        argv.add(encoderName);
        // Takes the higher of the video's audio rate and the music's rate, then lets the codec
        // snap it to a supported value. For example, 44100 and 48000 with AacCodec give 48000.
        int outputSampleRate = audio.getNearestSampleRate(
                Math.max(video.m_AudioSampleRate, audioinfo_avinfo.m_AudioSampleRate), container);
        argv.add("-ar");
        argv.add(String.format(Locale.US, "%d", outputSampleRate));
        // Audio quality option
        argv.add("-q:a");
        argv.add(String.format(Locale.US, "%d", audio.getMaxChannels()));
        
        // Limit to video length
        argv.add("-t");
        // Needed because the looped or untrimmed music can run longer than the video.
        argv.add(TimeFormat.formatMillis(video.m_Duration));
        
        // Output file path
        String outPath = ConfigurationManager.getInstance().getVideoPath() + "/" + FileUtils.getFileNameWithoutExtension(videoInfo.fullPath) + "_";
        outPath = outPath + StringUtils.randomNumber() + "." + container.getExtension();
        argv.add("-y");
        argv.add(outPath);

        // Initialize action object
        action.setCopyOnly(true);
        action.setTag(videoInfo.fullPath);
        action.setOutputPath(outPath);
        action.setCommandArgv(argv.toArray(new String[argv.size()]));

        return action;
    }
    
    /**
     * Builds the command for a video that already has sound. The original audio (input 0) and the
     * music (input 1) are each optionally volume-scaled and then mixed by amix. Its duration=first
     * setting keeps the result as long as the video's own audio.
     */
    public static FFmpegFileProcessAction buildVideoMusicMixAction(
            VideoInfo videoInfo, MediaInfo audioInfo, float video_volume, float audio_volume,
            int audioStartTime, int audioEndTime, AudioCodec audio,
            ContainerFormat container) 
    {
        AppLog.debug("MergeUtils.generateVideoMakerActionVideoMusicMixing, " + String.format(Locale.US, "VidVol:%.1f AudioVol:%.1f AudioStart:%d AudioEnd: %d AudioDuration: %d", video_volume, audio_volume, audioStartTime, audioEndTime, audioInfo.getDuration()));
                
        AVInfo video = videoInfo.getAvInfo();
        AVInfo audioinfo_avinfo = audioInfo.resolveAvInfo();
        
        // True when only a part of the audio is selected; that part is looped by the filter
        boolean loop_audio = true;
        if ((audioStartTime <= 0) && (audioEndTime >= (audioInfo.getDuration() - 50)))
        {
            loop_audio = false;
        }

        List<String> argv = new LinkedList<String>();
        final FFmpegFileProcessAction action = new FFmpegFileProcessAction(30);

        // Create FFMpeg cmd
        argv.add("ffmpeg");
        argv.add("-i");
        argv.add(videoInfo.fullPath);
        if (!loop_audio)
        {
            // Loop the whole audio input to match video duration
            MergeUtils.loopInputAudio(argv, videoInfo.getDuration(), audioInfo);
        }
        else
        {
            argv.add("-i");
            argv.add(audioInfo.path);
        }
        
        // Build filter_complex arg
        StringBuilder filter_complex = new StringBuilder();
        
        // Each label names the stream that currently carries that source. It switches to [a1] or
        // [a2] only when a filter has been added for that source.
        String videoAudioLabel = "[0:a]";
        String musicLabel = "[1:a]";
        
        if (Float.compare(video_volume, 1.0f) != 0)
        {
            // Every finished chain ends with " ; " so that the next chain, or the final amix, can
            // follow in the same filter_complex string.
            filter_complex.append(String.format(Locale.US, "[0:a] volume=volume=%.2f [a1] ; ", video_volume));
            videoAudioLabel = "[a1]";
        }

        // A selected section always passes through the trim chain, so the music is always
        // relabelled [a2] in this branch.
        if (loop_audio)
        {
            filter_complex.append(MergeUtils.getLoopInputAudioSelectedPart(videoInfo.getDuration(), audioInfo, audioStartTime, audioEndTime, "[1:a]"));
            if (Float.compare(audio_volume, 1.0f) != 0)
            {
                filter_complex.append(String.format(Locale.US, " , volume=volume=%.2f [a2] ; ", audio_volume));
            }
            else
            {
                filter_complex.append(" [a2] ; ");
            }

            musicLabel = "[a2]";
        }
        else
        {
            if (Float.compare(audio_volume, 1.0f) != 0)
            {
                filter_complex.append(String.format(Locale.US, " [1:a] volume=volume=%.2f [a2] ; ", audio_volume));
                musicLabel = "[a2]";
            }
        }
        
        // With both volumes at 1.0 and the whole track selected, the complete filter is just
        // "[0:a][1:a]amix=duration=first [a]".
        filter_complex.append(videoAudioLabel + musicLabel + "amix=duration=first [a]");
                
        argv.add("-filter_complex");
        argv.add(filter_complex.toString());
        argv.add("-map");
        argv.add("0:v");
        argv.add("-map");
        argv.add("[a]?");
        
        // Determine number of audio channels
        if (audio.isRateAdjustable())
        {
            argv.add("-ac");
            argv.add("2"); // Stereo
        }
        else
        {
            argv.add("-ac");
            argv.add("1"); // Mono
        }
        
        // Video codec arguments
        appendVideoCodecArgs(argv, videoInfo, container);
        
        // Determine audio specifics
        argv.add("-acodec");
        String encoderName = CodecNameMapper.toEncoderName(audio.getName());
        argv.add(encoderName);
        int outputSampleRate = audio.getNearestSampleRate(
                Math.max(video.m_AudioSampleRate, audioinfo_avinfo.m_AudioSampleRate), container);
        argv.add("-ar");
        argv.add(String.format(Locale.US, "%d", outputSampleRate));
        // Audio quality option
        argv.add("-q:a");
        argv.add(String.format(Locale.US, "%d", audio.getMaxChannels()));
        
        // Limit to video length
        argv.add("-t");
        argv.add(TimeFormat.formatMillis(video.m_Duration));
        
        // Output file path
        String outPath = ConfigurationManager.getInstance().getVideoPath() + "/" + FileUtils.getFileNameWithoutExtension(videoInfo.fullPath) + "_";
        outPath = outPath + StringUtils.randomNumber() + "." + container.getExtension();
        argv.add("-y");
        argv.add(outPath);

        // Initialize action object
        action.setCopyOnly(true);
        action.setTag(videoInfo.fullPath);
        action.setOutputPath(outPath);
        action.setCommandArgv(argv.toArray(new String[argv.size()]));

        return action;
    }
    
    /**
     * Adds the -vcodec options. The stream is copied when the container accepts the source codec.
     * Otherwise the video is re-encoded to the container's default codec at 30 fps, with that
     * codec's getFrameDelay value as -q:v.
     */
    public static void appendVideoCodecArgs(
            List<String> argv, VideoInfo info, ContainerFormat container) 
    {
        // If the output only allows certain codecs do not pass through because
        //   of copy codec
        VideoCodec videoCodec 
            = VideoCodecFactory.createByName(CodecNameMapper.fromFfmpegName(info.getAvInfo().m_VideoCodecName));
        
        // The probed ffmpeg codec name is translated before the factory lookup, and the
        // container's accept check alone decides whether copying is allowed.
        if (container.acceptsVideoCodec(videoCodec))
        {
            argv.add("-vcodec");
            argv.add("copy");
        }
        else
        {
            // Replaces the probed codec so that the encoder name and the -q:v value come from the
            // container's default codec.
            videoCodec = VideoCodecFactory.createByName(
                    container.getDefaultVideoCodec());
            argv.add("-vcodec");
            argv.add(CodecNameMapper.toEncoderName(videoCodec.getName()));
            argv.add("-r");
            argv.add("30");
            argv.add("-q:v");
            argv.add(String.valueOf(videoCodec.getFrameDelay()));
        }
    }
    
    /**
     * Adds the music input to commands and returns the loop count it used.
     */
    public static int loopInputAudio(List<String> commands, int videoDurationMsec, MediaInfo audioInfo)
    {
        // Stays at one pass when the music is longer than the video or when the count below cannot
        // be computed.
        int loopCount = 1;
        
        // Loop input file to match video duration
        if (audioInfo.getDuration() > videoDurationMsec)
        {
            // Do not loop if music duration available is larger than video duration 
            commands.add("-i");
            commands.add(audioInfo.path);
        }
        else
        {
            try
            {
                // Computes enough repetitions to cover the video, plus one. For example, a 65000
                // ms video with 30000 ms music gives 65000/30000+1 = 3. A zero music duration
                // throws ArithmeticException, which is caught below, leaving the count at 1.
                loopCount = (videoDurationMsec / audioInfo.getDuration()) + 1;
                // Counts outside 1 to 1000 are logged and replaced by 1.
                if ((loopCount <= 0) || (loopCount > 1000))
                {
                    AppLog.error("MergeUtils.loopInputAudio, videoDurationMsec: " + videoDurationMsec + " audio.getDuration: " + audioInfo.getDuration() + " loopCount: " + loopCount);
                    loopCount = 1;
                }
            } catch (Throwable t)
            {
                AppLog.error("MergeUtils.loopInputAudio, videoDurationMsec: " + videoDurationMsec + " audio.getDuration: " + audioInfo.getDuration());
                CrashlyticsWrapper.recordException(t);
            }

            commands.add("-f");
            commands.add("lavfi");
            commands.add("-i");
            // Reads the file through the lavfi amovie source with loop set to the count.
            // asetpts=N/SR/TB rebuilds timestamps from the sample count, so the repeats play back
            // to back. The path is shell-escaped before it goes inside the quotes.
            commands.add(String.format(Locale.US, "amovie='%s':loop=%d,asetpts=N/SR/TB", StringUtils.escapeForShell(audioInfo.path), loopCount ));
        }
        
        return loopCount;
    }

    /**
     * Returns an unlabelled filter chain that reads audioSource and plays the section from
     * audioStartTime to audioEndTime (in ms) with a fade-out, repeated enough times to cover the
     * video. Callers must append the output label.
     */
    public static String getLoopInputAudioSelectedPart(int videoDurationMsec, MediaInfo audioInfo, int audioStartTime, int audioEndTime, String audioSource)
    {
        String outputAudio = "";
        String tmpLabel = "";
        
        int loop_count = 1;
        // Looping is computed only for a non-empty section with a positive end; otherwise one copy
        // is produced. For example, a 40000 ms video with a section from 10000 to 25000 gives
        // 40000/15000+1 = 3 copies.
        if ((audioEndTime > 0) && (audioStartTime != audioEndTime))
        {
            int audioSelectedDuration = audioEndTime - audioStartTime;
            try
            {
                loop_count = (videoDurationMsec / audioSelectedDuration) + 1;
            } catch (Throwable t)
            {
                loop_count = 1;
                AppLog.error("MergeUtils.getLoopInputAudioSelectedPart, videoDuration: " + videoDurationMsec + " audioStartTime: " + audioStartTime + " audioEndTime: " + audioEndTime);
            }
        }
        
        // Fade out effect
        StringBuilder fade_effect = new StringBuilder();
        
        // The section length in seconds sets the fade length: under 5 s fades 1 s, under 10 s
        // fades 2 s, under 20 s fades 2.5 s, and anything longer fades 3 s. For example, a 15 s
        // section fades for 2.5 s starting at 12.5 s.
        float duration = (audioEndTime - audioStartTime)/1000.0f;
        float fade_time = 1.0f;
        if (duration < 5.0f) fade_time = 1.0f;
        else if (duration < 10.0f) fade_time = 2.0f;
        else if (duration < 20.0f) fade_time = 2.5f;
        else fade_time = 3.0f;
        
        // A single copy is trimmed, restamped and faded, then left open for the caller's next
        // filter.
        if (loop_count == 1)
        {
            fade_effect.append(" ");
            fade_effect.append(audioSource);
            
            fade_effect.append(String.format(Locale.US, " atrim=start=%.2f:end=%.2f,asetpts=N/SR/TB,afade=t=out:st=%.2f:d=%.2f ", (audioStartTime/1000.0f), (audioEndTime/1000.0f), duration-fade_time, fade_time));
        }
        else
        {
            // Each copy reads the same source, is trimmed and faded, passes through afifo, and is
            // labelled [as1], [as2] and so on. The labels then feed concat, so n must equal
            // loop_count.
            for(int i = 0; i < loop_count; i++)
            {
                fade_effect.append(" ");
                fade_effect.append(audioSource);
                
                // PTS-STARTPTS shifts each trimmed copy so that it starts at zero before
                // concatenation.
                fade_effect.append(String.format(Locale.US, " atrim=start=%.2f:end=%.2f,asetpts=PTS-STARTPTS,afade=t=out:st=%.2f:d=%.2f, afifo ", (audioStartTime/1000.0f), (audioEndTime/1000.0f), (duration-fade_time), fade_time));
                tmpLabel = String.format(Locale.US, "[as%d]", i+1);
                outputAudio += tmpLabel;
                fade_effect.append(tmpLabel);
                fade_effect.append(" ; ");
            }
            
            fade_effect.append(outputAudio);
            // With three copies, this appends "[as1][as2][as3] concat=n=3:v=0:a=1,
            // asetpts=N/SR/TB", leaving the output unlabelled.
            fade_effect.append(String.format(Locale.US, " concat=n=%d:v=0:a=1, asetpts=N/SR/TB ", loop_count));
        }

        return fade_effect.toString();
    }
}
