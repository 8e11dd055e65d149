/*
 * Chooses the waveform time scale for an audio length and builds the PNG path for a rendered
 * waveform. settingsForAudioLength maps the duration to a seconds-per-tick step while passing the
 * given tick width through unchanged, and WaveCommandGenerator turns that scale into an image
 * width. buildImagePath derives the file name only from the source's identity hash, the picture
 * height and the tick width, so the same three inputs always map to the same file. Both methods
 * are static and keep no state apart from one shared StringBuilder.
 */
package app.ui.audio;

import app.config.ConfigurationManager;
import app.media.model.AudioSource;
import app.util.AppLog;

import java.util.Locale;

public class WaveformUtil {
    /**
     * Created on first use by buildImagePath and reused by every later call, cleared before each
     * use.
     */
    public static StringBuilder cachedBuilder;

    /**
     * Longer audio gets longer ticks so the waveform image stays a manageable width; every branch
     * copies width into tickWidth unchanged, so only secondsPerTick varies.
     */
    public static TimeScale settingsForAudioLength(long durationMs, int width) {
        TimeScale settings = new TimeScale();
        // Integer division truncates, so 9999 ms counts as 9 s and still takes the first branch; a
        // zero or negative duration also lands there with 1 second per tick.
        long durationSec = durationMs / 1000;
        if (durationSec < 10) {
            settings.secondsPerTick = 1;
            settings.tickWidth = width;
        } else if (durationSec < 20) {
            settings.secondsPerTick = 2;
            settings.tickWidth = width;
        } else if (durationSec < 30) {
            settings.secondsPerTick = 2;
            settings.tickWidth = width;
        } else if (durationSec < 40) {
            settings.secondsPerTick = 3;
            settings.tickWidth = width;
        } else if (durationSec < 50) {
            settings.secondsPerTick = 4;
            settings.tickWidth = width;
        } else if (durationSec < 60) {
            settings.secondsPerTick = 5;
            settings.tickWidth = width;
        } else if (durationSec < 120) {
            // e.g. 95000 ms gives 95 s, which falls here, so each tick covers 8 seconds.
            settings.secondsPerTick = 8;
            settings.tickWidth = width;
        } else if (durationSec < 180) {
            settings.secondsPerTick = 12;
            settings.tickWidth = width;
        } else if (durationSec < 240) {
            settings.secondsPerTick = 15;
            settings.tickWidth = width;
        } else if (durationSec < 300) {
            settings.secondsPerTick = 20;
            settings.tickWidth = width;
        } else if (durationSec < 360) {
            settings.secondsPerTick = 24;
            settings.tickWidth = width;
        } else if (durationSec < 420) {
            settings.secondsPerTick = 28;
            settings.tickWidth = width;
        } else if (durationSec < 480) {
            settings.secondsPerTick = 32;
            settings.tickWidth = width;
        } else if (durationSec < 540) {
            settings.secondsPerTick = 36;
            settings.tickWidth = width;
        } else if (durationSec < 600) {
            settings.secondsPerTick = 40;
            settings.tickWidth = width;
        } else if (durationSec < 660) {
            settings.secondsPerTick = 44;
            settings.tickWidth = width;
        } else if (durationSec < 720) {
            settings.secondsPerTick = 48;
            settings.tickWidth = width;
        } else if (durationSec < 780) {
            settings.secondsPerTick = 52;
            settings.tickWidth = width;
        } else if (durationSec < 840) {
            settings.secondsPerTick = 56;
            settings.tickWidth = width;
        } else if (durationSec < 900) {
            settings.secondsPerTick = 60;
            settings.tickWidth = width;
        } else if (durationSec < 960) {
            settings.secondsPerTick = 64;
            settings.tickWidth = width;
        } else if (durationSec < 1020) {
            settings.secondsPerTick = 68;
            settings.tickWidth = width;
        } else if (durationSec < 1080) {
            settings.secondsPerTick = 72;
            settings.tickWidth = width;
        } else if (durationSec < 1140) {
            settings.secondsPerTick = 76;
            settings.tickWidth = width;
        } else if (durationSec < 1200) {
            settings.secondsPerTick = 80;
            settings.tickWidth = width;
        } else if (durationSec < 1260) {
            settings.secondsPerTick = 84;
            settings.tickWidth = width;
        } else if (durationSec < 1320) {
            settings.secondsPerTick = 88;
            settings.tickWidth = width;
        } else if (durationSec < 1380) {
            settings.secondsPerTick = 92;
            settings.tickWidth = width;
        } else if (durationSec < 1440) {
            settings.secondsPerTick = 96;
            settings.tickWidth = width;
        } else if (durationSec < 1500) {
            settings.secondsPerTick = 100;
            settings.tickWidth = width;
        } else if (durationSec < 1560) {
            settings.secondsPerTick = 104;
            settings.tickWidth = width;
        } else if (durationSec < 1620) {
            settings.secondsPerTick = 108;
            settings.tickWidth = width;
        } else if (durationSec < 1680) {
            settings.secondsPerTick = 112;
            settings.tickWidth = width;
        } else if (durationSec < 1740) {
            settings.secondsPerTick = 116;
            settings.tickWidth = width;
        } else if (durationSec < 1800) {
            settings.secondsPerTick = 120;
            settings.tickWidth = width;
        } else if (durationSec < 1860) {
            settings.secondsPerTick = 124;
            settings.tickWidth = width;
        } else if (durationSec < 1920) {
            settings.secondsPerTick = 128;
            settings.tickWidth = width;
        } else if (durationSec < 1980) {
            settings.secondsPerTick = 132;
            settings.tickWidth = width;
        } else if (durationSec < 2040) {
            settings.secondsPerTick = 136;
            settings.tickWidth = width;
        } else if (durationSec < 2100) {
            settings.secondsPerTick = 140;
            settings.tickWidth = width;
        } else if (durationSec < 2160) {
            settings.secondsPerTick = 144;
            settings.tickWidth = width;
        } else if (durationSec < 2220) {
            settings.secondsPerTick = 148;
            settings.tickWidth = width;
        } else if (durationSec < 2280) {
            settings.secondsPerTick = 152;
            settings.tickWidth = width;
        } else if (durationSec < 2340) {
            settings.secondsPerTick = 156;
            settings.tickWidth = width;
        } else if (durationSec < 2400) {
            settings.secondsPerTick = 160;
            settings.tickWidth = width;
        } else if (durationSec < 2460) {
            settings.secondsPerTick = 164;
            settings.tickWidth = width;
        } else if (durationSec < 2520) {
            settings.secondsPerTick = 168;
            settings.tickWidth = width;
        } else if (durationSec < 2580) {
            settings.secondsPerTick = 172;
            settings.tickWidth = width;
        } else if (durationSec < 2640) {
            settings.secondsPerTick = 176;
            settings.tickWidth = width;
        } else if (durationSec < 2700) {
            settings.secondsPerTick = 180;
            settings.tickWidth = width;
        } else if (durationSec < 2760) {
            settings.secondsPerTick = 184;
            settings.tickWidth = width;
        } else if (durationSec < 2820) {
            settings.secondsPerTick = 188;
            settings.tickWidth = width;
        } else if (durationSec < 2880) {
            settings.secondsPerTick = 192;
            settings.tickWidth = width;
        } else if (durationSec < 2940) {
            settings.secondsPerTick = 196;
            settings.tickWidth = width;
        } else if (durationSec < 3000) {
            settings.secondsPerTick = 200;
            settings.tickWidth = width;
        } else if (durationSec < 3060) {
            settings.secondsPerTick = 204;
            settings.tickWidth = width;
        } else if (durationSec < 3120) {
            settings.secondsPerTick = 208;
            settings.tickWidth = width;
        } else if (durationSec < 3180) {
            settings.secondsPerTick = 212;
            settings.tickWidth = width;
        } else if (durationSec < 3240) {
            settings.secondsPerTick = 216;
            settings.tickWidth = width;
        } else if (durationSec < 3300) {
            settings.secondsPerTick = 220;
            settings.tickWidth = width;
        } else if (durationSec < 3360) {
            settings.secondsPerTick = 224;
            settings.tickWidth = width;
        } else if (durationSec < 3420) {
            settings.secondsPerTick = 228;
            settings.tickWidth = width;
        } else if (durationSec < 3480) {
            settings.secondsPerTick = 232;
            settings.tickWidth = width;
        } else if (durationSec < 3540) {
            settings.secondsPerTick = 236;
            settings.tickWidth = width;
        } else if (durationSec < 3600) {
            settings.secondsPerTick = 240;
            settings.tickWidth = width;
        } else {
            // Anything of an hour or more uses a flat 360 seconds per tick instead of continuing
            // the 4-per-minute growth, which would give 244 at 3600 s.
            settings.secondsPerTick = 360;
            settings.tickWidth = width;
        }
        // Logs the whole-second length used for the choice, not the original milliseconds.
        AppLog.debug("AudioWaveformUtil.getSettingsForAudioLength, AudioLen(s): " + durationSec + " aws.dt: " + settings.secondsPerTick + " aws.dw: " + settings.tickWidth);
        return settings;
    }

    /**
     * Builds &lt;waveform dir&gt;/&lt;source hash&gt;_&lt;height&gt;_&lt;width&gt;2.png, values in hex.
     */
    public static String buildImagePath(AudioSource cameraMediaSource, int picHeight, int dw) {
        if (cachedBuilder == null) {
            cachedBuilder = new StringBuilder(256);
        }
        // Clearing the length keeps the 256-character buffer allocated while discarding the
        // previous path.
        cachedBuilder.setLength(0);
        cachedBuilder.append(ConfigurationManager.getInstance().getWaveformPath());
        cachedBuilder.append("/");
        // Values are written in lowercase hex: an identity hash of 255, height 40 and tick width
        // 30 give ff_28_1e.
        cachedBuilder.append(String.format(Locale.US, "%x_%x_%x", cameraMediaSource.identityHash(), picHeight, dw));
        // Appends the digit 2 directly after the width, so the example becomes ff_28_1e2.png.
        cachedBuilder.append(2);
        cachedBuilder.append(".png");
        // toString produces a new String, so later reuse of the builder does not alter a path
        // already returned.
        return cachedBuilder.toString();
    }
}
