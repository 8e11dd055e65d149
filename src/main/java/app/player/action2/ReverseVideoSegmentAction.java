/*
 * Runs one native command and then renames the numbered JPEG files it finds in the temp directory
 * so their numbering runs backwards. execute empties the temp directory through preExecute, runs
 * the argv through the native wrapper, and always calls postExecute afterwards, whatever the
 * result. postExecute collects files named with beforeImagePrefix from index 1 up to the first gap
 * and renames them under afterImagePrefix in reverse order. State is saved like
 * FFmpegFileProcessAction's, but with its own key prefix, the two image prefixes and a
 * FileProcessType of 2.
 */
package app.player.action2;

import android.os.Bundle;

import app.config.ConfigurationManager;
import app.file.TempFileManager;
import app.player.PlayerActionType;
import app.util.AppLog;

import com.media.common.ffmpeg.NativeWrapper;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ReverseVideoSegmentAction extends AbstractFileProcessAction
{
    /**
     * File name prefixes inside the temp directory: images are looked up under beforeImagePrefix
     * and renamed under afterImagePrefix.
     */
    public String beforeImagePrefix;
    public String afterImagePrefix;

    public ReverseVideoSegmentAction()
    {
        super();
        // Empty prefixes mean images are named by number alone, for example 0001.jpg.
        beforeImagePrefix = "";
        afterImagePrefix = "";
    }
    @Override
    public void saveInstance(Bundle out)
    {
        AppLog.debug("ReverseVideoSegmentAction.saveInstance, m_ProgressMultipler: " + speed + " m_ProgressStartOffset: "+ progress);

        // Keys carry this class's own prefix, so FFmpegFileProcessAction.restoreInstance cannot
        // read this Bundle, and the reverse also holds; audio tags, the output URI and the offsets
        // are not saved here.
        out.putString("ReverseVideoSegmentAction.m_ProgressMessage", description);
        out.putString("ReverseVideoSegmentAction.m_InputFile", tag);
        out.putString("ReverseVideoSegmentAction.m_OutputFile", outputPath);
        out.putString("ReverseVideoSegmentAction.m_OutputFile2", inputPath);
        out.putDouble("ReverseVideoSegmentAction.m_ProgressMultipler", speed);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsRunning", running);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsCanceled", canceled);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsCompleted", completed);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsAudioAction", copyOnly);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsFailed", failed);
        out.putInt("ReverseVideoSegmentAction.m_ProgressStartOffset", progress);
        out.putInt("ReverseVideoSegmentAction.m_Id", actionId);
        out.putInt("ReverseVideoSegmentAction.m_OutputVideoId", outputVideoId);
        out.putBoolean("ReverseVideoSegmentAction.m_bIsForPreview", sticky);
        out.putInt("ReverseVideoSegmentAction.m_CompletionDialogId", priority);
        out.putInt("ReverseVideoSegmentAction.m_ActionId", outputFormat);
        out.putStringArray("ReverseVideoSegmentAction.m_CommandArgv", commandArgv);
        out.putIntArray("ReverseVideoSegmentAction.m_DurationList", frameIndexes);
        if(outputFiles != null)
        {
            out.putStringArray("ReverseVideoSegmentAction.m_OutputFileList", outputFiles.toArray(new String[outputFiles.size()]));
        }

        if(actionBundle != null)
        {
            out.putBundle("m_ActionConfig", actionBundle);
        }

        out.putBoolean("m_bIsPipeAction", success);
        if(errorMessage != null)
        {
            out.putString("m_FFMPEGCommandGeneratorId", errorMessage);
        }

        // Type tag 2 makes MultipleFileProcessAction.restoreInstance rebuild this class for the
        // nested Bundle.
        out.putInt("FileProcessType", 2);

        out.putString("ReverseVideoSegmentAction.m_BeforeImgPrefix", beforeImagePrefix);
        out.putString("ReverseVideoSegmentAction.m_AfterImgPrefix", afterImagePrefix);
    }

    @Override
    public void restoreInstance(Bundle savedInstanceState)
    {
        AppLog.debug("ReverseVideoSegmentAction.restoreInstance");

        tag = savedInstanceState.getString("ReverseVideoSegmentAction.m_InputFile");
        outputPath = savedInstanceState.getString("ReverseVideoSegmentAction.m_OutputFile");

        inputPath = savedInstanceState.getString("ReverseVideoSegmentAction.m_OutputFile2");
        description = savedInstanceState.getString("ReverseVideoSegmentAction.m_ProgressMessage");
        speed = savedInstanceState.getDouble("ReverseVideoSegmentAction.m_ProgressMultipler", 1.0);
        progress = savedInstanceState.getInt("ReverseVideoSegmentAction.m_ProgressStartOffset");
        actionId = savedInstanceState.getInt("ReverseVideoSegmentAction.m_Id");
        outputVideoId = savedInstanceState.getInt("ReverseVideoSegmentAction.m_OutputVideoId");
        running = savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsRunning");
        canceled = savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsCanceled");
        failed = savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsFailed");
        completed = savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsCompleted");
        setCopyOnly(savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsAudioAction"));
        sticky = savedInstanceState.getBoolean("ReverseVideoSegmentAction.m_bIsForPreview");
        // priority keeps its current value when the key is missing, unlike the 0 default used for
        // the other ints.
        priority = savedInstanceState.getInt("ReverseVideoSegmentAction.m_CompletionDialogId", priority);
        outputFormat = savedInstanceState.getInt("ReverseVideoSegmentAction.m_ActionId", 0);
        commandArgv = savedInstanceState.getStringArray("ReverseVideoSegmentAction.m_CommandArgv");
        frameIndexes = savedInstanceState.getIntArray("ReverseVideoSegmentAction.m_DurationList");
        String [] outputFileList = savedInstanceState.getStringArray("ReverseVideoSegmentAction.m_OutputFileList");
        if(outputFileList != null)
        {
            outputFiles = new LinkedList<>();
            outputFiles.addAll(Arrays.asList(outputFileList));
        }
        else
        {
            outputFiles = null;
        }
        actionBundle = savedInstanceState.getBundle("m_ActionConfig");
        success = savedInstanceState.getBoolean("m_bIsPipeAction");
        errorMessage = savedInstanceState.getString("m_FFMPEGCommandGeneratorId");

        // The prefixes come back null when absent, not the empty strings the constructor sets;
        // getImageFile would then put the text null into the file name.
        beforeImagePrefix = savedInstanceState.getString("ReverseVideoSegmentAction.m_BeforeImgPrefix");
        afterImagePrefix = savedInstanceState.getString("ReverseVideoSegmentAction.m_AfterImgPrefix");

        AppLog.debug("ReverseVideoSegmentAction.restoreInstance, m_ProgressMultipler: " + speed + " m_ProgressStartOffset: "+ progress);

    }

    @Override
    public PlayerActionType getType()
    {
        return PlayerActionType.PLAYER_ACTION_FFMPEG_FILE_PROCESS;
    }

    @Override
    public boolean execute()
    {
        int result = -1;
        boolean done = false;

        AppLog.debug("ReverseVideoSegmentAction.doAction, Entry");

        // A null argv returns false before preExecute, so the temp directory is left as it is.
        if(commandArgv == null)
        {
            return false;
        }

        // Emptying the temp directory first keeps leftovers from earlier runs from being picked up
        // and renumbered by postExecute.
        preExecute();
        long st = System.currentTimeMillis();

        setCancelable(false);
        setMuted(true);
        setFailed(false);

        // Same mapping as FFmpegFileProcessAction: a negative result sets running and 100 sets
        // cancelable, both returning false; any other value returns true.
        result = NativeWrapper.getInstance().runCommand(this);

        if(result < 0)
        {
            setRunning(true);
        }
        else if(result == 100)
        {
            setCancelable(true);
        }
        else
        {
            done = true;
        }
        // Runs after a failed or canceled command too, renaming whatever images exist.
        postExecute();
        AppLog.debug("ReverseVideoSegmentAction.doAction: Execution of command completed. Result: " + result);

        return done;
    }

    // <temp dir>/<prefix>%04d.jpg

    public final File getImageFile(StringBuilder sb, int index, String prefix, boolean check)
    {
        // The builder is reused across calls, so it is emptied first. The path is the temp path, a
        // slash, the prefix, then the index zero-padded to four digits with Locale.US so the
        // digits stay ASCII. Example: prefix b and index 7 give <temp>/b0007.jpg, and an index of
        // 10000 or more widens to five digits. With check set, a file that does not exist returns
        // null.
        if(sb.length() > 0)
        {
            sb.delete(0, sb.length());
        }
        sb.append(ConfigurationManager.getInstance().getTempPath()).append("/").append(prefix);
        sb.append(String.format(Locale.US,"%04d.jpg", index));
        File file = new File(sb.toString());
        return (check && (!file.exists())) ? null : file;
    }

    public void postExecute()
    {
        int index;
        int ctr;
        boolean done;
        StringBuilder sb;
        File file;
        List<File> imgList;

        AppLog.debug("ReverseVideoSegmentAction.postExecute, beforeImgPrefix: " + beforeImagePrefix + " afterImgPrefix: " + afterImagePrefix);

        sb = new StringBuilder();
        imgList = new LinkedList<>();
        done = false;
        // Scanning starts at index 1 and stops at the first missing index, so images after a gap
        // are not renamed.
        ctr = 1;
        while(!done)
        {
            file = getImageFile(sb, ctr, beforeImagePrefix, true);
            if(file != null)
            {
                imgList.add(file);
            }
            else
            {
                done = true;
            }
            ++ctr;
        }
        // Renames in reverse order: with three images found, before-prefix 0001 becomes
        // after-prefix 0003, 0002 stays 0002, and 0003 becomes 0001.
        ctr = imgList.size();
        for(index = 0; index < ctr; ++index)
        {
            imgList.get(index).renameTo(getImageFile(sb, ctr - index, afterImagePrefix, false));
        }

    }

    public void preExecute()
    {
        AppLog.debug("ReverseVideoSegmentAction.preExecute, beforeImgPrefix: " + beforeImagePrefix + " afterImgPrefix: " + afterImagePrefix);
        // Empties the temp directory through TempFileManager before the native command runs.
        TempFileManager.getInstance().clearTempDir();
    }


    @Override
    public boolean isAvailable()
    {
        return true;
    }

}
