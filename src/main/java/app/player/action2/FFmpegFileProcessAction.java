/*
 * Runs one prepared command argv through the native wrapper, and saves the action's state to a
 * Bundle and rebuilds it from one. The argv must be set before execute, which returns false at
 * once when it is null; otherwise the native call's integer result is mapped onto the action's
 * flags. saveInstance and restoreInstance must use identical keys for the fields inherited from
 * AbstractFileProcessAction. This class writes no FileProcessType key, so
 * MultipleFileProcessAction restores it through its type-0 case. Optional parts (output file list,
 * config, generator id, audio tags, output URI) are written only when present.
 */
package app.player.action2;

import android.net.Uri;
import android.os.Bundle;

import app.media.model.AudioTags;
import app.media.model.AudioType;
import app.player.PlayerActionType;
import app.util.AppLog;

import com.media.common.ffmpeg.NativeWrapper;

import java.util.Arrays;
import java.util.LinkedList;

public class FFmpegFileProcessAction extends AbstractFileProcessAction
{
    public FFmpegFileProcessAction()
    {
        // The default output format is 0; the int constructor lets callers choose it, and it is
        // saved under the m_ActionId key.
        outputFormat = 0;
    }

    @Override
    public void saveInstance(Bundle out)
    {
        // Key names are a fixed format shared with restoreInstance, and a field goes under
        // whatever key is written here (description under m_ProgressMessage, tag under
        // m_InputFile), so changing a key in one method but not the other loses that field on
        // restore.
        out.putString("FFMPEGFileProcessAction.m_ProgressMessage", description);
        out.putString("FFMPEGFileProcessAction.m_InputFile", tag);
        out.putString("FFMPEGFileProcessAction.m_OutputFile", outputPath);
        out.putString("FFMPEGFileProcessAction.m_OutputFile2", inputPath);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsRunning", running);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsCanceled", canceled);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsCompleted", completed);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsAudioAction", copyOnly);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsFailed", failed);
        out.putInt("FFMPEGFileProcessAction.m_ProgressStartOffset", progress);
        out.putDouble("FFMPEGFileProcessAction.m_ProgressMultipler", speed);
        out.putInt("FFMPEGFileProcessAction.m_Id", actionId);
        out.putInt("FFMPEGFileProcessAction.m_OutputVideoId", outputVideoId);
        out.putBoolean("FFMPEGFileProcessAction.m_bIsForPreview", sticky);
        out.putInt("FFMPEGFileProcessAction.m_CompletionDialogId", priority);

        out.putInt("FFMPEGFileProcessAction.m_ActionId", outputFormat);
        out.putInt("FFMPEGFileProcessAction.m_StartTime", startOffsetMs);
        out.putInt("FFMPEGFileProcessAction.m_EndTime", endOffsetMs);

        out.putStringArray("FFMPEGFileProcessAction.m_CommandArgv", commandArgv);
        out.putIntArray("FFMPEGFileProcessAction.m_DurationList", frameIndexes);
        // Stored as a plain array because Bundle has no list type; restoreInstance rebuilds a
        // LinkedList from it, or sets null when the key is absent.
        if(outputFiles != null)
        {
            out.putStringArray("FFMPEGFileProcessAction.m_OutputFileList", outputFiles.toArray(new String[outputFiles.size()]));
        }

        if(actionBundle != null)
        {
            out.putBundle("m_ActionConfig", actionBundle);
        }

        // success and errorMessage go under the m_bIsPipeAction and m_FFMPEGCommandGeneratorId
        // keys; a null errorMessage is skipped and reads back as null.
        out.putBoolean("m_bIsPipeAction", success);
        if(errorMessage != null)
        {
            out.putString("m_FFMPEGCommandGeneratorId", errorMessage);
        }

        // These objects write their own keys into the same Bundle, so their keys must not collide
        // with the ones written here.
        if(effectOptions!= null)
        {
            effectOptions.writeTo(out);
        }

        if(resultHolder!= null)
        {
            resultHolder.writeTo(out);
        }
        // Saved as its string form and turned back into a Uri with Uri.parse on restore.
        if(outputMediaUri != null)
        {
            out.putString("FFMPEGFileProcessAction.m_OutputMediaUri", outputMediaUri.toString());
        }

    }

    public void restoreInstance(Bundle savedInstanceState)
    {

        // Missing keys fall back to the Bundle defaults (null, 0, false), except speed, which
        // defaults to 1.0 rather than 0.
        tag = savedInstanceState.getString("FFMPEGFileProcessAction.m_InputFile");
        outputPath = savedInstanceState.getString("FFMPEGFileProcessAction.m_OutputFile");

        inputPath = savedInstanceState.getString("FFMPEGFileProcessAction.m_OutputFile2");
        description = savedInstanceState.getString("FFMPEGFileProcessAction.m_ProgressMessage");
        speed = savedInstanceState.getDouble("FFMPEGFileProcessAction.m_ProgressMultipler", 1.0);
        progress = savedInstanceState.getInt("FFMPEGFileProcessAction.m_ProgressStartOffset");
        actionId = savedInstanceState.getInt("FFMPEGFileProcessAction.m_Id");
        outputVideoId = savedInstanceState.getInt("FFMPEGFileProcessAction.m_OutputVideoId");
        running = savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsRunning");
        canceled = savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsCanceled");
        failed = savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsFailed");
        completed = savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsCompleted");
        // copyOnly and priority go through their setters rather than direct assignment, so
        // anything those setters do also happens on restore.
        setCopyOnly(savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsAudioAction"));
        setPriority(savedInstanceState.getInt("FFMPEGFileProcessAction.m_CompletionDialogId", 0));
        sticky = savedInstanceState.getBoolean("FFMPEGFileProcessAction.m_bIsForPreview");
        outputFormat = savedInstanceState.getInt("FFMPEGFileProcessAction.m_ActionId", 0);
        commandArgv = savedInstanceState.getStringArray("FFMPEGFileProcessAction.m_CommandArgv");
        frameIndexes = savedInstanceState.getIntArray("FFMPEGFileProcessAction.m_DurationList");
        String [] outputFileList = savedInstanceState.getStringArray("FFMPEGFileProcessAction.m_OutputFileList");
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

        // The audio tags object is created only when its bundle key exists, otherwise
        // effectOptions keeps its current value; the AudioType holder is always recreated and
        // read, even when saveInstance skipped writing it.
        if(savedInstanceState.containsKey("AudioTag.Bundle"))
        {
            effectOptions = new AudioTags();
            effectOptions.readFrom(savedInstanceState);
        }

        resultHolder = new AudioType();
        resultHolder.readFrom(savedInstanceState);

        // An absent URI leaves outputMediaUri unchanged rather than resetting it to null.
        String uri = savedInstanceState.getString("FFMPEGFileProcessAction.m_OutputMediaUri");
        if(uri != null)
        {
           outputMediaUri = Uri.parse(uri);
        }

        // Start and end offsets default to 0 when their keys are missing.
        startOffsetMs = savedInstanceState.getInt("FFMPEGFileProcessAction.m_StartTime", 0);
        endOffsetMs = savedInstanceState.getInt("FFMPEGFileProcessAction.m_EndTime", 0);

        AppLog.debug("FFMPEGFileProcessAction.restoreInstance, m_ProgressMultipler: " + speed + " m_ProgressStartOffset: "+ progress);

    }

    public FFmpegFileProcessAction(int type)
    {
        super();
        // The type becomes outputFormat, the value saveInstance writes under m_ActionId.
        outputFormat = type;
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

        AppLog.debug("FFMPEGFileProcessAction.doAction, Entry");

        // Without an argv nothing runs and no flag is touched; the caller sees false, just as for
        // a failed command.
        if(commandArgv == null)
        {
           return false;
        }

        long st = System.currentTimeMillis();

        // Cancelable and failed are cleared and muted is set before the blocking native call, so
        // flags from an earlier run do not carry into this one.
        setCancelable(false);
        setMuted(true);
        setFailed(false);

        // Result mapping: a negative value sets running and returns false, exactly 100 sets
        // cancelable and returns false, and any other value, 0 included, returns true. Example:
        // result 0 gives true; result 100 gives false with cancelable set.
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

        AppLog.debug("FFMPEGFileProcessAction.doAction: Execution of command completed. Result: " + result);

        return done;
    }

    @Override
    public boolean isAvailable()
    {
        return true;
    }

}
