/*
 * Turns a failed FFmpeg run into a crash report. reportFailure first honours the user's
 * crash-reporting preference. It then logs the command line, copies logcat to the crash reporter
 * between two marker lines, sends the collected logs, and records an exception whose class
 * createException picks from the integer action code. getExceptionName maps the same codes to
 * class names for createException's debug line. When a context is given, a crash event is also
 * passed to the rating state manager.
 */
package app.ffmpeg;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.feedback.RatingEvent;
import app.feedback.RatingStateManager;
import app.media.library.log.LogReporter;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.util.exp.FFMPEGAddTextException;
import com.util.exp.FFMPEGAudioOnlyTranscodeForJoin;
import com.util.exp.FFMPEGChangeMusicVolumeLevelException;
import com.util.exp.FFMPEGCropVideoException;
import com.util.exp.FFMPEGExtractAudioException;
import com.util.exp.FFMPEGFailException;
import com.util.exp.FFMPEGFrameGrabException;
import com.util.exp.FFMPEGJoinFilesException;
import com.util.exp.FFMPEGMergeAudioException;
import com.util.exp.FFMPEGReplaceAudioException;
import com.util.exp.FFMPEGRotateImageException;
import com.util.exp.FFMPEGRotateVideoException;
import com.util.exp.FFMPEGSlideMakerException;
import com.util.exp.FFMPEGSlideMakerImgPreparationException;
import com.util.exp.FFMPEGSplitVideoException;
import com.util.exp.FFMPEGThumbnailForVideoEffectsException;
import com.util.exp.FFMPEGTranscodeVideoException;
import com.util.exp.FFMPEGTrimAndExtractAudioException;
import com.util.exp.FFMPEGTrimVideoException;
import com.util.exp.FFMPEGVideoAudioCombineException;
import com.util.exp.FFMPEGVideoEffectException;
import com.util.exp.FFMPEGVideoEffectPreviewException;
import com.util.exp.FFMPEGVideoTranscodeForJoinException;

/**
 * All members are static, and the action codes are plain int multiples of ten shared by
 * createException and getExceptionName.
 */
public class FFmpegErrors {
    // Report FFMPEG exception to the crash reporter
    static public void reportFailure(
            final Context context,
            final String cliCommand,
            final int callFrom) {
        AppLog.info("Utility.reportFFMPEGException");
        // A null context skips the preference check, so the report is still sent. It also skips
        // the rating event further down.
        if (context != null) {
            // Report the exception only if the user has chosen to
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            // If no preferences object comes back, reporting goes ahead as if it were allowed.
            if (sharedPref != null) {
                // Because the default is true, reporting stays on until the user stores false
                // under pref.crash_reporting. Only that explicit false returns early.
                boolean reportCrash = sharedPref.getBoolean("pref.crash_reporting", true);
                if (reportCrash == false) {
                    AppLog.warn("Utility.reportFFMPEGException, crash reporting disabled by the user!");
                    // dont send the crash report if the user has not given permission
                    return;
                }
            }
        }

        try {
            AppLog.setEncodeOutput(true);
            AppLog.error(cliCommand);

            // The start and end marker lines bracket the logcat dump so the failure's log block
            // can be picked out of the crash log.
            CrashlyticsWrapper.log(Log.INFO, AppLog.tag, "------------------START FFMPEG FAILURE ----------");
            AppLog.reportLogcat();
            CrashlyticsWrapper.log(Log.INFO, AppLog.tag, "------------------ END FFMPEG FAILURE -----------");

            // Hand the collected logs over before the exception is recorded
            LogReporter.getInstance().sendLogs();

            // The exception is built but never thrown. Its class stands for the failing action, so
            // recorded failures separate by action. For example, code 40 records an
            // FFMPEGJoinFilesException.
            Exception ffmpegException = createException(callFrom);
            CrashlyticsWrapper.recordException(ffmpegException);

            // The rating manager gets a crash event only when a context was supplied.
            if (context != null) {
                RatingStateManager ratingStateManager = RatingStateManager.getInstance();
                ratingStateManager.processEvent(RatingEvent.EVENT_CRASH_OCCURED, context);
            }
        } catch (Throwable _t) {
            // Any Throwable from the reporting steps is logged here and swallowed, so nothing
            // thrown inside the try reaches the caller.
            AppLog.error("Utility.reportFFMPEGException: " + _t.toString());
        }
    }

    /**
     * Maps an action code to its exception class name for logging, and the cases are not in
     * numeric order. Besides the codes createException handles, 240 and 250 have names here, while
     * createException sends those two to its default branch. Any other code, such as 0 or 15,
     * gives FFMPEGFailException.
     */
    public static String getExceptionName(int exceptionType) {
        switch (exceptionType) {
            case 100:
                return "FFMPEGFrameGrabException";
            case 130:
                return "FFMPEGVideoEffectException";
            case 140:
                return "FFMPEGVideoEffectPreviewException";
            case 120:
                return "FFMPEGThumbnailForVideoEffectsException";
            case 80:
                return "FFMPEGSlideMakerImgPreparationException";
            case 90:
                return "FFMPEGSlideMakerException";
            case 30:
                return "FFMPEGMergeAudioException";
            case 40:
                return "FFMPEGJoinFilesException";
            case 50:
                return "FFMPEGVideoAudioCombineException";
            case 20:
                return "FFMPEGChangeMusicVolumeLevelException";
            case 110:
                return "FFMPEGAddTextException";
            case 60:
                return "FFMPEGVideoTranscodeForJoinException";
            case 70:
                return "FFMPEGAudioOnlyTranscodeForJoin";
            case 10:
                return "FFMPEGExtractAudioException";
            case 150:
                return "FFMPEGRotateVideoException";
            case 160:
                return "FFMPEGTranscodeVideoException";
            case 190:
                return "FFMPEGRotateImageException";
            case 200:
                return "FFMPEGReplaceAudioException";
            case 210:
                return "FFMPEGCropVideoException";
            case 170:
                return "FFMPEGTrimVideoException";
            case 180:
                return "FFMPEGTrimAndExtractAudioException";
            case 220:
                return "FFMPEGSplitVideoException";
            case 240:
                return "FFMPEGVideoToolboxException";
            case 250:
                return "FFMPEGVideoToolboxPreviewException";
            default:
                return "FFMPEGFailException";
        }
    }

    /**
     * Builds a fresh exception on each call and never returns null, since the default branch
     * covers every unlisted code. For example, 60 yields FFMPEGVideoTranscodeForJoinException, and
     * 240 or 999 yield FFMPEGFailException.
     */
    public static Exception createException(int type) {
        Exception nativeException = null;

        // Create a new exception object of relevant type
        // depending on the action being done
        int callFrom = type;

        // Logs the code with the name getExceptionName gives it before the class is chosen, so the
        // log shows how the action was read.
        AppLog.debug("Utility.getExceptionForAction, Action: " + callFrom + " " + getExceptionName(callFrom));
        switch (callFrom) {
            case 10:
                nativeException = new FFMPEGExtractAudioException();
                break;
            case 20:
                nativeException = new FFMPEGChangeMusicVolumeLevelException();
                break;
            case 30:
                nativeException = new FFMPEGMergeAudioException();
                break;
            case 40:
                nativeException = new FFMPEGJoinFilesException();
                break;
            case 50:
                nativeException = new FFMPEGVideoAudioCombineException();
                break;
            case 60:
                nativeException = new FFMPEGVideoTranscodeForJoinException();
                break;
            case 70:
                nativeException = new FFMPEGAudioOnlyTranscodeForJoin();
                break;
            case 80:
                nativeException = new FFMPEGSlideMakerImgPreparationException();
                break;
            case 90:
                nativeException = new FFMPEGSlideMakerException();
                break;
            case 100:
                nativeException = new FFMPEGFrameGrabException();
                break;
            case 110:
                nativeException = new FFMPEGAddTextException();
                break;
            case 120:
                nativeException = new FFMPEGThumbnailForVideoEffectsException();
                break;
            case 130:
                nativeException = new FFMPEGVideoEffectException();
                break;
            case 140:
                nativeException = new FFMPEGVideoEffectPreviewException();
                break;
            case 150:
                nativeException = new FFMPEGRotateVideoException();
                break;
            case 160:
                nativeException = new FFMPEGTranscodeVideoException();
                break;
            case 170:
                nativeException = new FFMPEGTrimVideoException();
                break;
            case 180:
                nativeException = new FFMPEGTrimAndExtractAudioException();
                break;
            case 190:
                nativeException = new FFMPEGRotateImageException();
                break;
            case 200:
                nativeException = new FFMPEGReplaceAudioException();
                break;
            case 210:
                nativeException = new FFMPEGCropVideoException();
                break;
            case 220:
                nativeException = new FFMPEGSplitVideoException();
                break;
            default:
                nativeException = new FFMPEGFailException();
                break;
        }

        return nativeException;
    }
}
