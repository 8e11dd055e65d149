/*
 * Runs ffmpeg command lines and probes media files through the static VideoKit calls, behind one
 * process-wide instance. runCommand blocks in VideoKit.run while another thread may call
 * getProgress or cancelCommand; the volatile cancelRequested flag tells runCommand afterwards
 * whether the run was stopped. readAVInfo asks VideoKit.probe for JSON, and parseProbe turns its
 * "format" object and "streams" array into an AVInfo, stamped with the file's cache code. reset
 * clears the cancel flag and the native progress of an earlier command.
 */
package com.media.common.ffmpeg;

import android.content.Context;

import app.player.action2.FileProcessAction;
import app.util.AppLog;

import com.media.common.av.AVInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videokit.VideoKit;

/**
 * Front of the native videokit library: runs one ffmpeg command line at a time with progress and
 * cancel, and probes media files into AVInfo.
 */
public class NativeWrapper {
    /** runCommand result of a command stopped by cancelCommand. */
    public static final int RESULT_CANCELED = 100;

    private static NativeWrapper instance = null;

    private Context context = null;
    /**
     * Volatile because cancelCommand sets it from another thread while runCommand waits in
     * VideoKit.run, and runCommand reads it once run returns; reset and runCommand clear it.
     */
    private volatile boolean cancelRequested = false;

    /**
     * Synchronized so two threads calling it at the same time can't each create an instance.
     */
    public static synchronized NativeWrapper getInstance() {
        if (instance == null) {
            instance = new NativeWrapper();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Clears the progress of the previous command. */
    public void reset() {
        cancelRequested = false;
        VideoKit.reset();
    }

    /** Percent done of the running command, 0..100. */
    public double getProgress() {
        return VideoKit.getProgress();
    }

    public void cancelCommand() {
        AppLog.debug("NativeWrapper.cancelCommand");
        cancelRequested = true;
        VideoKit.cancel();
    }

    /**
     * Runs the action's argv (argv[0] = "ffmpeg"). Returns 0 on success, RESULT_CANCELED when it
     * was canceled, and below 0 on failure.
     */
    public int runCommand(FileProcessAction action) {
        String[] argv = action.getCommandArgv();
        if (argv == null || argv.length == 0) {
            return -1;
        }
        // Cleared before the run so an earlier cancel doesn't mark this command as canceled; only
        // a cancel made while VideoKit.run runs is reported as RESULT_CANCELED.
        cancelRequested = false;
        AppLog.debug("NativeWrapper.runCommand: " + String.join(" ", argv));
        int rc = VideoKit.run(argv);
        // A cancel wins over the native result: whatever VideoKit.run returned after being
        // stopped, the caller gets 100.
        if (cancelRequested) {
            return RESULT_CANCELED;
        }
        // Any nonzero native code becomes negative, so it never equals RESULT_CANCELED: rc 1 gives
        // -1, rc -22 stays -22, and rc 100 gives -100.
        return rc == 0 ? 0 : -Math.abs(rc);
    }

    /** Reads the file's container and stream properties; null when it can't be read. */
    public AVInfo readAVInfo(String path) {
        if (path == null) {
            return null;
        }
        String json = VideoKit.probe(path);
        if (json == null) {
            AppLog.error("NativeWrapper.readAVInfo, can't read: " + path);
            return null;
        }
        try {
            // Malformed JSON is logged and reported as null, the same as an unreadable file.
            return parseProbe(path, new JSONObject(json));
        } catch (JSONException e) {
            AppLog.error("NativeWrapper.readAVInfo: " + e);
            return null;
        }
    }

    private static AVInfo parseProbe(String path, JSONObject probe) {
        // Starting from the default info keeps the name fields "" rather than null when the file
        // has no format, video or audio section.
        AVInfo info = AVInfo.createDefaultAVInfo();
        info.m_FullPath = path;
        JSONObject format = probe.optJSONObject("format");
        if (format != null) {
            info.m_ContainerName = format.optString("format_name", "");
            // Seconds to whole milliseconds, rounded: a duration of "12.3456" gives 12346, and a
            // missing one gives 0.
            info.m_Duration = (int) Math.round(format.optDouble("duration", 0) * 1000);
        }
        JSONArray streams = probe.optJSONArray("streams");
        boolean videoRead = false;
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject s = streams.optJSONObject(i);
            String type = s.optString("codec_type");
            // Only the first video stream that is not an embedded picture is read, so an audio
            // file with cover art keeps its video fields empty.
            if ("video".equals(type) && !videoRead && !isCoverArt(s)) {
                videoRead = true;
                info.m_VideoCodecName = s.optString("codec_name", "");
                info.m_Width = s.optInt("width");
                info.m_Height = s.optInt("height");
                info.m_PixelFormat = s.optString("pix_fmt", "");
                // "30000/1001" gives about 29.97; "0/0" or a missing value gives 0, and then
                // r_frame_rate is used instead.
                info.m_FrameRate = rational(s.optString("avg_frame_rate"));
                if (info.m_FrameRate <= 0) {
                    info.m_FrameRate = rational(s.optString("r_frame_rate"));
                }
                // Bits per second to kb/s by integer division: 128000 gives 128, and 999 gives 0.
                info.m_VideoBitRate = s.optInt("bit_rate") / 1000;
                String dar = s.optString("display_aspect_ratio", "");
                int colon = dar.indexOf(':');
                // colon > 0 needs a numerator before the colon: "16:9" gives 16 and 9, while a
                // missing or malformed ratio leaves both at 0.
                if (colon > 0) {
                    info.m_DARNum = parseInt(dar.substring(0, colon));
                    info.m_DARDen = parseInt(dar.substring(colon + 1));
                }
                info.m_RotationAngle = rotation(s);
            } else if ("audio".equals(type)) {
                // Codec, rate and layout come from the first audio stream only, but every audio
                // stream is counted.
                if (info.m_NumOfAudioStreams == 0) {
                    info.m_AudioCodecName = s.optString("codec_name", "");
                    // The codec's identity within this process; files are compared by it.
                    info.m_AudioCodecId = info.m_AudioCodecName.hashCode();
                    info.m_AudioSampleRate = s.optInt("sample_rate");
                    info.m_AudioBitRate = s.optInt("bit_rate") / 1000;
                    // The default applies only when "channel_layout" is absent: one channel gives
                    // "mono", any other count "stereo".
                    info.m_AudioChannelLayout = s.optString("channel_layout",
                        s.optInt("channels") == 1 ? "mono" : "stereo");
                }
                info.m_NumOfAudioStreams++;
            }
        }
        // Computed from the file as it is now, so a later change of size or time makes this cached
        // info stale.
        info.m_CacheCode = AVInfo.calculateCacheCode(path);
        return info;
    }

    private static boolean isCoverArt(JSONObject stream) {
        JSONObject disposition = stream.optJSONObject("disposition");
        // A disposition of attached_pic 1 marks a picture stored inside the file rather than a
        // playable video.
        return disposition != null && disposition.optInt("attached_pic") == 1;
    }

    // Clockwise degrees: the "rotate" tag, or the display matrix (counter-clockwise) of newer files.
    private static int rotation(JSONObject stream) {
        JSONObject tags = stream.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) {
            // Brought into 0..359: "-90" gives ((-90 % 360) + 360) % 360 = 270, and "450" gives
            // 90.
            return ((parseInt(tags.optString("rotate")) % 360) + 360) % 360;
        }
        JSONArray sideData = stream.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            JSONObject d = sideData.optJSONObject(i);
            if (d != null && d.has("rotation")) {
                // The side-data angle is negated to turn it clockwise: -90 gives 90, and 90 gives
                // 270.
                return ((-d.optInt("rotation") % 360) + 360) % 360;
            }
        }
        return 0;
    }

    private static double rational(String value) {
        // Only "num/den" counts; a plain "25" has no slash and gives 0.
        int slash = value.indexOf('/');
        if (slash < 0) {
            return 0;
        }
        double den = parseInt(value.substring(slash + 1));
        // A zero denominator gives 0 rather than infinity or NaN; "25/1" gives 25.0.
        return den == 0 ? 0 : parseInt(value.substring(0, slash)) / den;
    }

    /**
     * Blank or non-numeric text gives 0, so a bad field leaves its AVInfo value at 0 instead of
     * failing the probe.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
