/*
 * Writes debug log lines describing where the app is installed and which CPU ABIs the device
 * reports. logAppInfo logs the data, native library and source paths and lists each one's entries
 * through logFiles. It then logs the build ABI lists, any shared library files and the platform
 * file names of two libraries.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class DiagnosticsUtil {

    public static void logFiles(File dir) {
        AppLog.debug("LIST of FILES under : " + dir.getAbsolutePath());
        // Null when dir is not a directory or cannot be read, as with a sourceDir that names a
        // package file; then only the header line is logged.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                StringBuilder sb = new StringBuilder();
                // A leading slash marks subdirectories, e.g. "FileName:/lib" versus
                // "FileName:base.apk".
                sb.append("FileName:").append((files[i].isDirectory() ? "/" : "")).append(files[i].getName());
                AppLog.debug(sb.toString());
            }
        }
    }

    public static void logAppInfo(ApplicationInfo info) {
        AppLog.debug("APPINFO dataDir: " + info.dataDir);
        if (info.dataDir != null)
            logFiles(new File(info.dataDir));
        AppLog.debug("APPINFO nativeLibraryDir: " + info.nativeLibraryDir);
        if (info.nativeLibraryDir != null)
            logFiles(new File(info.nativeLibraryDir));
        AppLog.debug("APPINFO sourceDir: " + info.sourceDir);
        if (info.sourceDir != null)
            logFiles(new File(info.sourceDir));
        AppLog.debug("APPINFO Build.CPU_ABI: " + Build.CPU_ABI);
        AppLog.debug("APPINFO Build.CPU_ABI2: " + Build.CPU_ABI2);
        if (Build.SUPPORTED_ABIS != null)
            AppLog.debug("APPINFO Build.SUPPORTED_ABIS: " + TextUtils.join(" ", Build.SUPPORTED_ABIS));
        if (Build.SUPPORTED_32_BIT_ABIS != null)
            AppLog.debug("APPINFO Build.SUPPORTED_32_BIT_ABIS: " + TextUtils.join(" ", Build.SUPPORTED_32_BIT_ABIS));
        if (Build.SUPPORTED_64_BIT_ABIS != null)
            AppLog.debug("APPINFO Build.SUPPORTED_64_BIT_ABIS: " + TextUtils.join(" ", Build.SUPPORTED_64_BIT_ABIS));
        if (info.sharedLibraryFiles != null)
            AppLog.debug("APPINFO sharedLibraryFiles: " + TextUtils.join(" ", info.sharedLibraryFiles));
        // mapLibraryName gives the platform file name for a library name, such as libvideokit.so
        // on Android.
        AppLog.debug("APPINFO MMAP videokit: " + System.mapLibraryName("videokit"));
        AppLog.debug("APPINFO MMAP ffmpeg: " + System.mapLibraryName("ffmpeg"));
    }
}
