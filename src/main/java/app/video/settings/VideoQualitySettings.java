/*
 * Holds encoding parameters and persists them in a Bundle under keys prefixed by getPersistName.
 * The parameters are a video density in bits per pixel per frame, audio bit rate, sample rate,
 * channel count, frame rate and a quality multiplier. The nested Builder measures each source of a
 * LinkedSource, from cached AV info or else from file size and duration, and keeps the highest
 * value of each figure. It then applies those values through the static apply helpers, which
 * forward to setters; only the density setter checks a range. getVideoBitRate turns the density
 * back into a bit rate for a given frame size.
 */
package app.video.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Size;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import app.obsato.VideoInfoCache;
import app.util.AppLog;
import persist.bundle.Persistable;

import java.io.File;
import java.util.Locale;

public class VideoQualitySettings implements Persistable {
    // defaults, values are change by setters
    public float videoBitRatePerPixel = 0.28f;
    public int audioBitRate = 128000;
    public int fps = 30;
    public int audioSamplingRate = 48000;
    public int audioChannelCount = 2;
    /**
     * getQualityScale turns this into 0.5 plus half its value, so 1 leaves the bit rate unscaled.
     */
    public float qualityMultiplier = 1f;

    /**
     * Accepts any value; build only ever passes 1 or 2.
     */
    public final void setAudioChannelCount(int audioChannelCount) {
        this.audioChannelCount = audioChannelCount;
    }


    public static class Builder {
        public LinkedSource sources = null;
        public boolean videoEnabled = false;
        public boolean audioEnabled = false;
        /**
         * build replaces this on every call and fills it with the per-source maxima, so callers
         * can read it afterwards.
         */
        public Stats stats;

        public VideoQualitySettings build() {
            VideoQualitySettings settings = new VideoQualitySettings();

            // On the first pass firstStats is replaced by source zero's figures, so the
            // sample-rate and channel checks compare every source against the first one.
            Stats firstStats = new Stats();
            stats = new Stats();

            if (sources == null) {
                return settings;
            }

            boolean sameAudioSR = true;
            boolean sameChannelCount = true;
            // Each figure keeps its largest value across sources, and any measured value above the
            // start value replaces it.
            for (int i = 0; i < sources.size(); i++) {
                VideoSource source = sources.get(i);
                Stats sourceStats = analyzeSource(source);
                if (i == 0) {
                    firstStats = sourceStats;
                }
                if (sourceStats.bitRatePerPixel > stats.bitRatePerPixel) {
                    stats.bitRatePerPixel = sourceStats.bitRatePerPixel;
                }
                if (sourceStats.audioBitRate > stats.audioBitRate) {
                    stats.audioBitRate = sourceStats.audioBitRate;
                }
                if (sourceStats.frameRate > stats.frameRate) {
                    stats.frameRate = sourceStats.frameRate;
                }
                if (sourceStats.audioSampleRate > stats.audioSampleRate) {
                    stats.audioSampleRate = sourceStats.audioSampleRate;
                }
                if (sourceStats.audioChannelCount > stats.audioChannelCount) {
                    stats.audioChannelCount = sourceStats.audioChannelCount;
                }
                // check if All sources have same audio settings
                sameAudioSR = sameAudioSR && (firstStats.audioSampleRate == sourceStats.audioSampleRate);
                // Once a mismatch is seen the flag stays false. For example, sources at 44100 and
                // 48000 Hz keep the default 48000.
                sameChannelCount = sameChannelCount && (firstStats.audioChannelCount == sourceStats.audioChannelCount);
            }
            if (videoEnabled) {
                // Sources that give no density leave the default 0.28, and positive values must
                // still pass the range check in setVideoBitRatePerPixel.
                if (stats.bitRatePerPixel > 0) {
                    VideoQualitySettings.applyVideoBitRatePerPixel(settings, stats.bitRatePerPixel);
                }
            }
            if (audioEnabled) {
                // The audio bit rate is positive only for sources that have audio enabled and
                // cached AV info.
                if (stats.audioBitRate > 0) {
                    VideoQualitySettings.applyAudioBitRate(settings, stats.audioBitRate);
                }
                if (sameAudioSR && stats.audioSampleRate > 0) {
                    VideoQualitySettings.applyAudioSamplingRate(settings, stats.audioSampleRate);
                }
                if (sameChannelCount && stats.audioChannelCount == 1 || stats.audioChannelCount == 2) {
                    VideoQualitySettings.applyAudioChannelCount(settings, stats.audioChannelCount);
                }
            }
            return settings;
        }

        /**
         * With AV info, the video bit rate times 1024 is divided by the pixel count and then by
         * the frame rate. For example, 2000 at 640x480 gives 2,048,000 / 307,200 ≈ 6.67, and
         * dividing by 30 fps gives ≈ 0.222.
         */
        public final Stats analyzeSource(VideoSource source) {
            Stats stats = new Stats();
            VideoInfo vi = new VideoInfo();
            vi.fullPath = source.getFilePath();
            vi.mediaId = source.getFilePath().hashCode();

            int h = source.getResolution().getHeight();
            int w = source.getResolution().getWidth();
            // A zero width or height makes the later float divisions give infinity or NaN. Neither
            // passes the range check in setVideoBitRatePerPixel, so the default density stays.
            int resolution = h * w;

            // The cache lookup key is a VideoInfo that carries only the path, with the path's hash
            // code as its media id.
            AVInfo avInfo = VideoInfoCache.getInstance().getAVInfo(vi);
            if (avInfo != null) {
                stats.bitRatePerPixel = avInfo.m_VideoBitRate * 1024;
                stats.bitRatePerPixel /= resolution;

                if (source.isAudioEnabled()) {
                    stats.audioBitRate = avInfo.m_AudioBitRate * 1024;
                }
                if (avInfo.m_FrameRate > 0) {
                    // The rate is rounded before the division, so 29.97 fps divides by 30 and is
                    // stored as 30.
                    stats.frameRate = (int) Math.round(avInfo.m_FrameRate);
                    stats.bitRatePerPixel /= stats.frameRate;
                } else {
                    // With no frame rate, 30 is used as the divisor and stats.frameRate stays -1.
                    stats.bitRatePerPixel /= 30;// assume 30 fps
                }
                if (avInfo.m_AudioSampleRate > 0) {
                    stats.audioSampleRate = avInfo.m_AudioSampleRate;
                }
                int channelCount = avInfo.getAudioChannelCount();
                if (channelCount > 0) {
                    stats.audioChannelCount = channelCount;
                }
            } else {
                // Without AV info, the density comes from the file's total bits. For example,
                // 37,500,000 bytes over 100 s at 640x480 gives 300,000,000 / 100 / 307,200 / 30 ≈
                // 0.326; a missing file leaves -1.
                File videoFile = new File(source.getFilePath());
                if (videoFile.exists()) {
                    int duration = (int) (source.getDurationMs() / 1000);
                    // Durations under a second truncate to 0 and are raised to 1 so the division
                    // stays finite.
                    if (duration == 0) {
                        duration = 1;
                    }
                    stats.bitRatePerPixel = videoFile.length() * 8;
                    stats.bitRatePerPixel /= duration;
                    stats.bitRatePerPixel /= resolution;
                    stats.bitRatePerPixel /= 30;// assume 30 fps
                }
            }
            return stats;
        }

        public Builder setAudioEnabled(boolean value) {
            audioEnabled = value;
            return this;
        }

        public Builder setVideoEnabled(boolean value) {
            videoEnabled = value;
            return this;
        }


        public Builder setSources(LinkedSource sources) {
            this.sources = sources;
            return this;
        }

        /**
         * Start values of -1 and 0 mark a figure as not measured, and build applies only positive
         * figures.
         */
        public class Stats {
            public float bitRatePerPixel = -1;
            public int audioBitRate = -1;
            public int audioChannelCount;
            public int audioSampleRate;
            public int frameRate = -1;
        }
    }

    public int getAudioBitRate() {
        return audioBitRate;
    }

    public int getFps() {
        return fps;
    }

    /**
     * Multiplies the density by fps, the quality scale and the pixel count. With the defaults at
     * 640x480 this is 0.28 × 30 × 1.0 × 307,200 = 2,580,480, truncated to an int.
     */
    public int getVideoBitRate(Size size) {
        int w = size.getWidth();
        int h = size.getHeight();
        int result = (int) (videoBitRatePerPixel * fps * getQualityScale() * w * h);
        AppLog.debug("VideoQualitySettings.getVideoBitRate(Res): " + String.format(Locale.US,
                "%d = %.2f x %d fps x %.1f x %d x %d",
                result, videoBitRatePerPixel, fps, getQualityScale(), w, h));
        return result;
    }

    /**
     * A multiplier of 0 gives 0.5, 1 gives 1.0, and 2 gives 1.5.
     */
    public final float getQualityScale() {
        return 0.5f + 0.5f * qualityMultiplier;
    }

    public void onResolutionChanged(Size size) {
    }

    /**
     * Each key is the persist name, a dot and the field name, and these are exactly the keys
     * restoreState reads.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putFloat(getPersistName() + ".qualityMultiplier", qualityMultiplier);
        outState.putFloat(getPersistName() + ".videoBitRatePerPixel", videoBitRatePerPixel);
        outState.putInt(getPersistName() + ".audioBitRate", audioBitRate);
        outState.putInt(getPersistName() + ".fps", fps);
        outState.putInt(getPersistName() + ".audioSamplingRate", audioSamplingRate);
        outState.putInt(getPersistName() + ".audioChannelCount", audioChannelCount);
    }

    public static void applyVideoBitRatePerPixel(VideoQualitySettings settings, float bitRatePerPixel) {
        settings.setVideoBitRatePerPixel(bitRatePerPixel);
    }

    public static void applyAudioBitRate(VideoQualitySettings settings, int audioBitRate) {
        settings.setAudioBitRate(audioBitRate);
    }

    /**
     * The bounds are exclusive, so 0.08 and 0.4 are themselves rejected, and a rejected value
     * keeps the previous density.
     */
    public final void setVideoBitRatePerPixel(float value) {
        // default:  640 x 480 x 30 fps  x 0.28F = ~ 2500 kbit per sec
        if (value > 0.08F && value < 0.4F) {
            videoBitRatePerPixel = value;
        } else {
            AppLog.error("VideoQualitySettings.setVideoBitRatePerPixel, value not in range: " + value);
        }
    }

    public static void applyAudioSamplingRate(VideoQualitySettings settings, int audioSampleRate) {
        settings.setAudioSamplingRate(audioSampleRate);
    }

    public static void applyAudioChannelCount(VideoQualitySettings settings, int audioChannelCount) {
        settings.setAudioChannelCount(audioChannelCount);
    }

    /**
     * restoreState() - persistable API implementation
     * named value pairs are retrieved from saved bundle
     * if key is missed default value will be used
     */
    @Override
    public void restoreState(Context activity, Bundle savedInstanceState) {
        // These fallbacks equal the field initializers, so a Bundle without the keys gives the
        // same values as a new instance.
        qualityMultiplier = savedInstanceState.getFloat(getPersistName() + ".qualityMultiplier", 1f);
        videoBitRatePerPixel = savedInstanceState.getFloat(getPersistName() + ".videoBitRatePerPixel", 0.28f);
        audioBitRate = savedInstanceState.getInt(getPersistName() + ".audioBitRate", 128000);
        fps = savedInstanceState.getInt(getPersistName() + ".fps", 30);
        audioSamplingRate = savedInstanceState.getInt(getPersistName() + ".audioSamplingRate", 48000);
        audioChannelCount = savedInstanceState.getInt(getPersistName() + ".audioChannelCount", 2);
    }

    /**
     * Unlike the density setter, neither this setter nor setAudioSamplingRate checks its value.
     */
    public final void setAudioBitRate(int value) {
        audioBitRate = value;
    }

    public final void setAudioSamplingRate(int value) {
        audioSamplingRate = value;
    }

    /**
     * getPersistName() - persistable API implementation, it's used as prefix for named values pairs
     */
    @Override
    public String getPersistName() {
        return "VideoQualitySettings";
    }
}
