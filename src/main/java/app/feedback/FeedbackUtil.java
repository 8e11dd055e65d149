/*
 * Collects diagnostics into a gzip-compressed plain-text report and opens the user's email app to
 * send feedback or translation requests. prepareZipAttachment writes the report into the
 * configured temp directory: version, OS and ABI details, directory listings built by
 * listDirectory, install times and installer, free space, rating, session and media data from the
 * ConfigurationManager and DiagnosticsCollector singletons, storage paths, and two logcat dumps.
 * startFeedbackEmail builds a mailto intent whose subject uses getAppVersion and attaches the
 * report's file URI. startTranslateEmail sends a localized request with no attachment. When no app
 * can handle the intent, both show a Toast and record a MediaFailException.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import media.library.MediaLibrary;
import app.config.ConfigurationManager;
import app.diagnostics.DiagnosticsCollector;
import app.file.FileUtils;
import app.resources.StringIds;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.StringUtils;

import com.media.common.av.AVInfo;
import com.media.video.data.VideoInfo;
import com.util.exp.MediaFailException;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public class FeedbackUtil {
    /**
     * Looks up the versionName of the given package, not necessarily the caller's. Any exception,
     * such as an unknown package, is swallowed and the initial empty string is returned.
     */
    public static String getAppVersion(Activity context, String packageName) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            // ignore
        }
        return versionName;
    }

    /**
     * Returns "" for a missing path or a plain file. Otherwise it joins entry names with no
     * separator and prefixes directories with "/". For example, a subdirectory "lib" and a file
     * "a.so" give "/liba.so", in whatever order listFiles returns them.
     */
    public static String listDirectory(final String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return "";
        }
        if (!dir.isDirectory()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // listFiles returns null when the directory cannot be read, so the loop is skipped and ""
        // is returned.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                sb.append((files[i].isDirectory() ? "/" : "") + files[i].getName());
            }
        }

        return sb.toString();

    }

    /**
     * Writes to <tempPath>/log_ plus three random letters plus ".gz" and returns that file's URI.
     * On any Throwable inside the try, the error is logged and recorded and the stream is finished
     * if it was opened. The URI is returned even then, so it may point to a partial or empty file.
     */
    public static Uri prepareZipAttachment(Activity context, String app_name,
                                           final String logCatTag) {
        final String path = ConfigurationManager.getInstance().getTempPath() + "/log_";
        String outFileName = path + StringUtils.randomLetters(3);
        String zipFile = outFileName + ".gz";
        AppLog.debug("FeedbackUtil.prepareZipAttachment, file: " + zipFile);
        GZIPOutputStream out = null;
        String installer = null;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            // All text goes through the chain gzip, then buffer, then file. Each string is encoded
            // as US-ASCII, so characters outside ASCII become '?' bytes.
            out = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            String newLine = "\n";
            byte[] newLineBytes = newLine.getBytes("US-ASCII");
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName "2.1" and versionCode 45 give "2.1 - 45".
            String SV = pInfo.versionName + " - " + pInfo.versionCode;
            out.write(app_name.getBytes("US-ASCII"));
            out.write(" : ".getBytes("US-ASCII"));
            out.write(SV.getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write(("OS: " + android.os.Build.VERSION.RELEASE).getBytes("US-ASCII"));
            out.write(newLineBytes);

            // ABIs are joined with single spaces, for example "arm64-v8a armeabi-v7a". A null
            // array gives an empty value.
            String supportedABIS = (android.os.Build.SUPPORTED_ABIS != null
                    ? TextUtils.join(" ", android.os.Build.SUPPORTED_ABIS) : "");
            String libDirContent = "Native Lib Dir: ";
            // Each directory line has the form "label path -> listing". When the path is null,
            // only the label is written.
            if (ai.nativeLibraryDir != null) {
                libDirContent += ai.nativeLibraryDir;
                libDirContent += " -> ";
                libDirContent += listDirectory(ai.nativeLibraryDir);
            }
            String dataDirContent = "Data Dir: ";
            if (ai.dataDir != null) {
                dataDirContent += ai.dataDir;
                dataDirContent += " -> ";
                dataDirContent += listDirectory(ai.dataDir);
            }
            String appSourceDirContent = "Source Dir: ";
            if (ai.sourceDir != null) {
                appSourceDirContent += ai.sourceDir;
                appSourceDirContent += " -> ";
                appSourceDirContent += listDirectory(ai.sourceDir);
            }


            out.write(("SUPPORTED ABIS: " + supportedABIS).getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write((libDirContent).getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write((dataDirContent).getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write((appSourceDirContent).getBytes("US-ASCII"));
            out.write(newLineBytes);
            // The " / " separator is added only when CPU_ABI2 is non-null. For example,
            // "armeabi-v7a" and "armeabi" give "CPU_ABI / CPU_ABI2 armeabi-v7a / armeabi".
            String info = "CPU_ABI / CPU_ABI2 ";
            if (android.os.Build.CPU_ABI != null) {
                info += android.os.Build.CPU_ABI;
            }
            if (android.os.Build.CPU_ABI2 != null) {
                info += " / ";
                info += android.os.Build.CPU_ABI2;
            }
            out.write(info.getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write(("Device: ").getBytes("US-ASCII"));
            out.write(DiagnosticsCollector.getInstance().getDeviceInfo().getBytes("US-ASCII"));
            out.write(newLineBytes);
            // Install fields
            out.write(("First Install: ").getBytes("US-ASCII"));
            // Date.toString renders the millisecond timestamp in the device's default time zone.
            java.util.Date fistInstall = new java.util.Date(pInfo.firstInstallTime);
            out.write((fistInstall.toString()).getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write(("Last Update: ").getBytes("US-ASCII"));
            java.util.Date lastUpdateTime = new java.util.Date(pInfo.lastUpdateTime);
            out.write((lastUpdateTime.toString()).getBytes("US-ASCII"));
            out.write(newLineBytes);
            // installer
            try {
                installer = MediaLibrary.getAppContext()
                        .getPackageManager().getInstallerPackageName(MediaLibrary.getAppContext().getPackageName());
            } catch (Throwable map) {
                // ignore
                AppLog.error("FeedbackUtil.prepareZipAttachment, exception: " + map.toString());
            }
            out.write(("Ins: ").getBytes("US-ASCII"));
            // A null or empty installer name is written as "Null".
            if (installer == null || installer.isEmpty()) {
                out.write(("Null").getBytes("US-ASCII"));
            } else {
                out.write(installer.getBytes("US-ASCII"));
            }
            out.write(newLineBytes);

            // FREE SPACE

            String mainPath = ConfigurationManager.getInstance().getMainPath();
            // Free space is measured on the configured main path and formatted by FileUtils. It is
            // written as "path : size".
            String freeSpace = FileUtils.formatFileSize(FileUtils.getAvailableSpace(mainPath));
            out.write(mainPath.getBytes("US-ASCII"));
            out.write(" : ".getBytes("US-ASCII"));
            out.write(freeSpace.getBytes("US-ASCII"));
            out.write(newLineBytes);

            out.write(("RTD: ").getBytes("US-ASCII"));
            // The RTD line holds RatingDataManager's stored data, rendered with describe(false).
            out.write(RatingDataManager.getInstance().readData(context).describe(false).getBytes("US-ASCII"));
            out.write(newLineBytes);
            out.write(DiagnosticsCollector.getInstance().getSessionInfo(true).getBytes("US-ASCII"));
            out.write(newLineBytes);
            // Entries are numbered from 0, for example "LAST MEDIA IN 0: ...". Null entries print
            // "Null". A null array prints a single placeholder line instead.
            AVInfo[] mediaInfos = DiagnosticsCollector.getInstance().getLastMediaInfos();
            if (mediaInfos != null) {
                int j = 0;
                for (AVInfo mediaInfo : mediaInfos) {
                    out.write((String.format(Locale.US, "LAST MEDIA IN %d: ", j++)).getBytes("US-ASCII"));
                    if (mediaInfo != null) {
                        out.write(mediaInfo.getInfoText().getBytes("US-ASCII"));
                    } else {
                        out.write(("Null").getBytes("US-ASCII"));
                    }
                    out.write(newLineBytes);
                }
            } else {
                out.write(("LAST VIDEO IN: Null").getBytes("US-ASCII"));
            }

            VideoInfo videoInfo = DiagnosticsCollector.getInstance().getLastVideo();
            if (videoInfo != null) {
                out.write(("LAST VIDEO OUT: ").getBytes("US-ASCII"));
                out.write(videoInfo.getDescription().getBytes("US-ASCII"));
            } else {
                out.write(("Null").getBytes("US-ASCII"));
            }
            out.write(newLineBytes);

            // The last recorded error is preceded by a blank line and written only as its
            // toString() value, with no stack trace.
            Throwable lastError = DiagnosticsCollector.getInstance().getLastError();
            if (lastError != null) {
                out.write(newLineBytes);
                out.write(lastError.toString().getBytes("US-ASCII"));
                out.write(newLineBytes);
            }

            // Each SD card path is written as "EXTERNAL_STORAGE_i: path", and the entries are
            // appended back to back. For example, two paths give "EXTERNAL_STORAGE_0: /a" followed
            // directly by "EXTERNAL_STORAGE_1: /b", then one newline.
            String[] extPath = ConfigurationManager.getInstance().getSdCardPaths();
            if (extPath != null && extPath.length != 0) {
                out.write(newLineBytes);
                for (int i = 0; i < extPath.length; i++) {
                    String text = (String.format(Locale.US, "EXTERNAL_STORAGE_%d: ", i));
                    text += extPath[i];
                    out.write(text.getBytes("US-ASCII"));
                }
                out.write(newLineBytes);
            } else {
                out.write(newLineBytes);
                out.write(("EXTERNAL_STORAGE: Null").getBytes("US-ASCII"));
                out.write(newLineBytes);
            }

            // Dumps the last 10000 log lines. The filter keeps only logCatTag at debug level or
            // higher and silences all other tags.
            Process logcat = Runtime.getRuntime().exec("logcat -t 10000 " + logCatTag + ":D *:S");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    logcat.getInputStream()));
            out.write(newLineBytes);
            out.write("--------------------------------------- LOG ----------------------------------------".getBytes("US-ASCII"));
            out.write(newLineBytes);
            String line;
            StringBuilder sb = new StringBuilder();
            // Lines without ':' are dropped. Each kept line is shortened to its first character
            // plus everything from the first colon onward. For example, "D/Tag( 12): hello"
            // becomes "D: hello".
            while ((line = reader.readLine()) != null) {
                if (line.contains(":")) {
                    if (sb.length() > 0) {
                        // The builder is reused across lines, so it is cleared before each one.
                        sb.delete(0, sb.length());
                    }
                    sb.append(line.substring(0, 1)).append(line.substring(line.indexOf(":")));
                    out.write(sb.toString().getBytes("US-ASCII"));
                    out.write(newLineBytes);
                }
            }
            // Output is read to the end before waitFor, so the child process cannot stall on a
            // full pipe while this thread waits.
            logcat.waitFor();

            // The second dump has no tag filter: the last 10000 lines from every tag at debug
            // level or higher, copied verbatim.
            logcat = Runtime.getRuntime().exec("logcat -t 10000 *:D");
            reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            out.write(newLineBytes);
            out.write("--------------------------------------- W/E ----------------------------------------".getBytes("US-ASCII"));
            out.write(newLineBytes);
            while ((line = reader.readLine()) != null) {
                out.write((line).getBytes("US-ASCII"));
                out.write(newLineBytes);
            }
            logcat.waitFor();
            logcat.destroy();

            // finish() writes the gzip trailer. close() then releases the underlying buffered and
            // file streams.
            out.flush();
            out.finish();
            out.close();
            logcat.destroy();
        } catch (Throwable e) {
            AppLog.error("FeedbackUtil.prepareZipAttachment, exception: " + e.toString());
            CrashlyticsWrapper.recordException(e);
            // Finishing the stream here still gives partially written data a valid gzip ending.
            // Errors during this cleanup are only logged.
            if (out != null) {
                try {
                    out.flush();
                    out.finish();
                    out.close();
                } catch (Throwable ex) {
                    AppLog.error("FeedbackUtil.prepareZipAttachment.catch, exception2: " + e.toString());
                }
            }
        }
        return Uri.fromFile(new File(zipFile));
    }

    /**
     * The subject is built from app_name, the package version and the OS release. For example,
     * "Player", "2.1" and "13" give "Player Feedback - 2.1 OS: 13".
     */
    public static void startFeedbackEmail(Activity context, String packageName,
                                          String app_name, String FEEDBACK_EMAIL,
                                          String logcatTag) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, app_name + " Feedback - " + getAppVersion(context, packageName)
                + " OS: " + android.os.Build.VERSION.RELEASE);

        // A failure while building the report is logged and the email still opens, just without an
        // attachment.
        try {
            Uri uri = prepareZipAttachment(context, app_name, logcatTag);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } catch (Throwable e) {
            AppLog.error("FeedbackUtil.startFeedbackEmail, exception: " + e.toString());
        }

        // Read permission for the temp file
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles the mailto intent. In that
        // case a Toast replaces the launch.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No client support this content", Toast.LENGTH_SHORT).show();
            CrashlyticsWrapper.recordException(new MediaFailException(("FeedbackUtil.startFeedbackEmail")));
        }
    }

    /**
     * The subject combines the localized LOCALIZATION string with the default locale's display
     * name, for example "... : English (United States)". The body comes from
     * LOCALIZATION_HELP_EMAIL_CONTENT.
     */
    public static void startTranslateEmail(Activity context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(StringIds.LOCALIZATION)
                + " : " + Locale.getDefault().getDisplayName());
        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(StringIds.LOCALIZATION_HELP_EMAIL_CONTENT));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No client support this content", Toast.LENGTH_SHORT).show();
            CrashlyticsWrapper.recordException(new MediaFailException(("FeedbackUtil.startTranslateEmail")));
        }
    }
}
