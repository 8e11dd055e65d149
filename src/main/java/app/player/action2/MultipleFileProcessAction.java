/*
 * Runs a list of file-process actions in order as one action, stopping at the first failure, and
 * saves or restores the whole list as nested Bundles. Children are added through addAction, which
 * also copies the first child's description, progress offset and multiplier onto this wrapper.
 * During execute, each chained child after the first gets a fresh argv generated from the previous
 * child's output file, and completionListener hears each child's outcome. The wrapper's own
 * description and progress fields follow whichever child is running.
 */
package app.player.action2;

import android.os.Bundle;

import app.file.TempFileManager;
import app.player.PlayerActionType;
import app.util.AppLog;

import com.media.common.av.AVInfo;
import com.media.common.ffmpeg.NativeWrapper;

import java.util.Vector;

public class MultipleFileProcessAction extends AbstractFileProcessAction
{
    /**
     * Steps in run order; the indexes also form the nested Bundle keys in saveInstance. Adding to
     * this public field directly skips the first-child setup done by addAction.
     */
    public Vector<FileProcessAction> actions = null;
    /**
     * Optional; when it is null, execute only logs a warning for each step.
     */
    public ActionCompletionListener completionListener = null;

    public MultipleFileProcessAction()
    {
        super();
        actions = new Vector<FileProcessAction>();
    }

    @Override
    public void saveInstance(Bundle out)
    {
        int count;
        int ctr;
        Bundle bundle;
        FileProcessAction action;

        // An empty list writes nothing at all, so restoring that Bundle reads a count of 0 and
        // null strings.
        if((actions == null) || (actions.size() == 0))
        {
            AppLog.warn("MultipleFileProcessAction.saveInstance, No action to save!");
            return;
        }

        out.putString("MultipleFileProcessAction.m_ProgressMessage", description);
        out.putString("MultipleFileProcessAction.m_InputFile", tag);
        out.putString("MultipleFileProcessAction.m_OutputFile", outputPath);
        out.putString("MultipleFileProcessAction.m_OutputFile2", inputPath);
        out.putBoolean("MultipleFileProcessAction.m_bIsRunning", running);
        out.putBoolean("MultipleFileProcessAction.m_bIsCanceled", canceled);
        out.putBoolean("MultipleFileProcessAction.m_bIsFailed", failed);
        out.putBoolean("MultipleFileProcessAction.m_bIsCompleted", completed);
        out.putBoolean("MultipleFileProcessAction.isAudioAction", copyOnly);
        out.putBoolean("MultipleFileProcessAction.isForPreview", sticky);
        out.putInt("MultipleFileProcessAction.m_CompletionDialogId", priority);
        out.putInt("MultipleFileProcessAction.m_Id", actionId);
        out.putInt("MultipleFileProcessAction.m_ActionId", outputFormat);
        out.putInt("MultipleFileProcessAction.m_OutputVideoId", outputVideoId);
        out.putInt("MultipleFileProcessAction.m_ProgressStartOffset", progress);
        out.putDouble("MultipleFileProcessAction.m_ProgressMultipler", speed);
        // Type tag 1 marks this wrapper; children write their own tag, 2 for
        // ReverseVideoSegmentAction and none for FFmpegFileProcessAction.
        out.putInt("FileProcessType", 1);

        // Save actions
        count = actions.size();

        out.putInt("m_ActionList.size", count);

        // Each child is saved in its own Bundle under the index plus "action"; for example, three
        // children give m_ActionList.size 3 and the keys 0action, 1action and 2action.
        for(ctr = 0; ctr < count; ++ctr)
        {
           bundle = new Bundle();
           action = actions.get(ctr);
           action.saveInstance(bundle);
           out.putBundle(String.valueOf(ctr) + "action", bundle);
        }

    }

    @Override
    public void restoreInstance(Bundle savedInstanceState)
    {
        int count;
        int ctr;
        int actionType;
        Bundle bundle;
        FileProcessAction action;

        // Cleared first so restoring into a populated instance does not append duplicates, and so
        // the first addAction below sees an empty list.
        actions.clear();

        tag = savedInstanceState.getString("MultipleFileProcessAction.m_InputFile");
        outputPath = savedInstanceState.getString("MultipleFileProcessAction.m_OutputFile");
        inputPath = savedInstanceState.getString("MultipleFileProcessAction.m_OutputFile2");
        description = savedInstanceState.getString("MultipleFileProcessAction.m_ProgressMessage");
        outputVideoId = savedInstanceState.getInt("MultipleFileProcessAction.m_OutputVideoId");
        running = savedInstanceState.getBoolean("MultipleFileProcessAction.m_bIsRunning");
        canceled = savedInstanceState.getBoolean("MultipleFileProcessAction.m_bIsCanceled");
        failed = savedInstanceState.getBoolean("MultipleFileProcessAction.m_bIsFailed");
        completed = savedInstanceState.getBoolean("MultipleFileProcessAction.m_bIsCompleted");
        copyOnly = savedInstanceState.getBoolean("MultipleFileProcessAction.isAudioAction");
        priority = savedInstanceState.getInt("MultipleFileProcessAction.m_CompletionDialogId", 0);
        actionId = savedInstanceState.getInt("MultipleFileProcessAction.m_Id");
        outputFormat = savedInstanceState.getInt("MultipleFileProcessAction.m_ActionId");
        sticky = savedInstanceState.getBoolean("MultipleFileProcessAction.isForPreview");
        speed = savedInstanceState.getDouble("MultipleFileProcessAction.m_ProgressMultipler", 1.0);
        progress = savedInstanceState.getInt("MultipleFileProcessAction.m_ProgressStartOffset");

        // Restore actions
        count = savedInstanceState.getInt("m_ActionList.size");

        // Each index below the count needs a nested Bundle; getBundle returns null for a missing
        // key and the getInt call on it would then throw.
        for(ctr = 0; ctr < count; ++ctr)
        {
            bundle = savedInstanceState.getBundle(String.valueOf(ctr) + "action");
            // A missing tag reads as 0, so FFmpegFileProcessAction children, which write no tag,
            // land in case 0; 2 builds a ReverseVideoSegmentAction, and any other value falls back
            // to FFmpeg with a warning.
            actionType = bundle.getInt("FileProcessType", 0) ;
            switch (actionType)
            {
                case 0 :
                    action = new FFmpegFileProcessAction();
                    break;
                case 2:
                    action = new ReverseVideoSegmentAction();
                    break;
                default:
                    AppLog.warn("AdsUtils.getActionFromBundle, DEFAULT case!");
                    action = new FFmpegFileProcessAction();
                    break;
            }
            action.restoreInstance(bundle);
            // For the first child, addAction overwrites the progress offset and multiplier
            // restored above, and the description too when the child has an input file.
            addAction(action);
        }

    }


    @Override
    public PlayerActionType getType()
    {
        return PlayerActionType.PLAYER_ACTION_FFMPEG_FILE_PROCESS;
    }

    @Override
    public boolean execute()
    {
        boolean result = true;
        int ctr;
        FileProcessAction action = null;
        AVInfo videoInfo;
        String previousOutput;
        String[] generated;
        CommandGenerator cmdGenerator;

        AppLog.debug("MultipleFileProcessAction.doAction, # of actions: " + actions.size());

        // Flags are reset before the empty check, so an empty list still leaves them cleared while
        // returning false.
        setCancelable(false);
        setMuted(true);
        setFailed(false);

        if(actions.size() == 0)
        {
            return false;
        }

        // The loop returns on the first failing step, so later steps do not run; true is returned
        // only after every step succeeds.
        for(ctr = 0; ctr < actions.size(); ++ctr)
        {
            action = actions.elementAt(ctr);
            // The wrapper mirrors the step about to run; the description changes only when that
            // step has an input file.
            if(action.getInputFile() != null)
            {
                setDescription(action.getInputFile());
            }
            setProcessProgress(action.getProgressStartOffset());
            setSpeed(action.getProgressMultiplier());

            // A chained action gets its command built from the previous action's output
            if((ctr > 0) && action.isChained())
            {
                // The previous step's output file is probed with readAVInfo and passed, together
                // with this step's config, to the generator named by its id; for example, step 2
                // of three builds its argv from step 1's output.
                previousOutput = actions.elementAt(ctr-1).getOutputFile();
                videoInfo = NativeWrapper.getInstance().readAVInfo(previousOutput);
                cmdGenerator = CommandGeneratorFactory.createGenerator(action.getCommandGeneratorId());
                if(cmdGenerator != null)
                {
                    generated = cmdGenerator.generateCommand(previousOutput, videoInfo, action.getConfig());
                    action.setCommandArgv(generated);
                    action.setTag(cmdGenerator.getId());
                    // Only the last step's generator id becomes the wrapper's own tag.
                    if(ctr == actions.size() - 1)
                    {
                        setTag(cmdGenerator.getId());

                    }
                }
                else
                {
                    // With no generator the step keeps whatever argv it already had and still
                    // runs.
                    AppLog.error("MultipleFileProcessAction.doAction, FMPEGCommandGenerator is null!");
                }
            }

            // Blocks until the step finishes; its boolean result decides both the listener
            // callback and whether the loop goes on.
            result = action.execute();

            if(completionListener != null)
            {
                if(result)
                {
                    completionListener.onActionSucceeded(action);
                }
                else
                {
                    completionListener.onActionFailed(action);
                }

            }
            else
            {
                AppLog.warn("MultipleFileProcessAction.doAction, m_ActionCompletionListener is null!");
            }

            if(!result)
            {
                AppLog.error("MultipleFileProcessAction, ACTION #" + (ctr+1) + " failed!");
                // On failure the wrapper takes cancelable from the failing step's isPipeAction and
                // marks itself running; the step's output file is handed to TempFileManager as
                // pending before false is returned.
                setCancelable(action.isPipeAction());
                setRunning(true);
                TempFileManager.getInstance().addPendingFile(action.getOutputFile());
                return false;
            }
        }
        return true;
    }

    public void addAction(FileProcessAction action)
    {
        // Only the first added action seeds the wrapper's description, progress offset and
        // multiplier; later ones take effect only when execute reaches them.
        if(actions.isEmpty())
        {
            if(action.getInputFile() != null)
            {
                setDescription(action.getInputFile());
            }
            setProcessProgress(action.getProgressStartOffset());
            setSpeed(action.getProgressMultiplier());
        }
        actions.add(action);

    }

    public FileProcessAction getAction(int index)
    {
        // Returns null for an index at or beyond the count, for example index 3 when there are
        // three steps.
        return ((index < getActionCount()) && (actions != null)) ? actions.get(index) : null;
    }

    public int getActionCount()
    {
        return actions.size();
    }

    @Override
    public boolean isAvailable()
    {
        return true;
    }

}
