/*
 * Shared holder of report data, created on the first getInstance call. The device line comes from
 * Build constants and the session line from the clock and Runtime. The last media infos, video and
 * error are whatever other code last assigned to the public fields, and stay null until then.
 */
package app.diagnostics;

import android.os.Build;
import android.os.SystemClock;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;

import java.util.Locale;

/**
 * Collects what the feedback report tells about the device and the running session: the device
 * line, the process's running time and memory, and the last media read, video written and error.
 */
public class DiagnosticsCollector {
    public static DiagnosticsCollector instance = null;

    public AVInfo[] lastMediaInfos = null;
    public VideoInfo lastVideo = null;
    public Throwable lastError = null;

    public static synchronized DiagnosticsCollector getInstance() {
        if (instance == null) {
            instance = new DiagnosticsCollector();
        }
        return instance;
    }

    /**
     * For example "Google Pixel 4 (flame) API 29".
     */
    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ") API " + Build.VERSION.SDK_INT;
    }

    /**
     * The session's running time; with withMemory, also the heap in use and its limit in MB.
     */
    public String getSessionInfo(boolean withMemory) {
        StringBuilder sb = new StringBuilder("SESSION: ");
        // elapsedRealtime counts milliseconds since the device booted, and integer division gives
        // whole seconds, e.g. 125 400 ms becomes "125 s".
        sb.append(SystemClock.elapsedRealtime() / 1000).append(" s");
        if (withMemory) {
            Runtime runtime = Runtime.getRuntime();
            // Used heap is total minus free, e.g. 64 MB total and 20 MB free give 44; Locale.US
            // keeps the digits ASCII.
            long usedMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
            sb.append(String.format(Locale.US, " | MEMORY: %d / %d MB", usedMb, runtime.maxMemory() / (1024 * 1024)));
        }
        return sb.toString();
    }

    public AVInfo[] getLastMediaInfos() {
        return lastMediaInfos;
    }

    public VideoInfo getLastVideo() {
        return lastVideo;
    }

    public Throwable getLastError() {
        return lastError;
    }
}
