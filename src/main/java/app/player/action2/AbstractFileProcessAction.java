/*
 * Holds the settings and results of one file-processing step as public fields with getters and
 * setters, and answers the FileProcessAction interface by returning those same fields under the
 * interface's names. Several interface members read a field that has a different name here, as
 * listed in the key comment further down. isRunning, isSilent and isFailed return false whatever
 * the fields hold, and getProgress returns 0. isLoaded, isPaused, isPipeAction and isCanceled
 * report autoFinish, running, cancelable and paused.
 */
package app.player.action2;

import android.net.Uri;
import android.os.Bundle;

import app.media.model.AudioTags;
import app.media.model.AudioType;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.util.exp.MediaFailException;

import java.util.List;

public abstract class AbstractFileProcessAction implements FileProcessAction
{
  public boolean copyOnly = false;
  /**
   * isPaused reads this field; isRunning does not, since it returns false regardless.
   */
  public boolean running = false;
  public String tag = null;
  public String outputPath = null;
  public String inputPath = null;
  public String [] commandArgv = null;
  public boolean muted = false;
  public boolean failed = false;
  /**
   * isPipeAction reports this field.
   */
  public boolean cancelable = false; // false by default
  /**
   * getDescription and getInputFile both return this field.
   */
  public String description = null;
  /**
   * getCompletionDialogId returns this value.
   */
  public int priority = 0;
  /**
   * isForPreview returns this flag.
   */
  public boolean sticky = false;
  /**
   * getSpeed and getProgressMultiplier both return this value.
   */
  public double speed = 1.0;// 1.0 by default
  /**
   * getProcessProgress and getProgressStartOffset both return this value; getProgress ignores it
   * and returns 0.
   */
  public int progress = 0;
  /**
   * Math.random() is in [0, 1), so the cast gives 0 to 999999; for example 0.4321 gives 432100.
   * Two actions can draw the same id; getId returns it.
   */
  public int actionId = (int) (Math.random() * (double) 1000000);
  /**
   * isLoaded returns this flag.
   */
  public boolean autoFinish = true;
  /**
   * isCanceled returns this flag.
   */
  public boolean paused = false;
  public int[] frameIndexes = null;

  /**
   * getCommandId returns this value as well as getOutputFormat.
   */
  public int outputFormat = 0;
  public List<String> outputFiles = null;
  /**
   * Stays -1 until setOutputVideoId or setActionId stores an id.
   */
  public int outputVideoId = -1;
  public Uri outputMediaUri = null;
  public Bundle actionBundle = null;

  /**
   * isChained returns this flag as well as isSuccess.
   */
  public boolean success = false;
  public boolean canceled = false;
  public boolean completed = false;
  /**
   * getCommandGeneratorId returns this same string.
   */
  public String errorMessage = null;

  public int startOffsetMs = -1;
  public int endOffsetMs = -1;
  public AudioTags effectOptions = null;

  public AudioType resultHolder = new AudioType();

  @Override
  public int getOutputVideoId()
  {
    return outputVideoId;
  }

  public int getProcessProgress()
  {
    return progress;
  }

  public double getSpeed()
  {
    return speed;
  }

  @Override
  public void setCommandArgv(String[] argv)
  {
    // A null argv is logged and recorded, but it is still stored, so getCommandArgv can return
    // null afterwards.
    if (argv == null)
    {
      AppLog.error("AbstractFileProcessAction.setCommandArgv, setting NULL command!");
      CrashlyticsWrapper.recordException(new MediaFailException());
    }
    this.commandArgv = argv;
  }

  public int[] getFrameIndexes()
  {
    return frameIndexes;
  }

  public void setOutputVideoId(int outputVideoId)
  {
    AppLog.debug("AbstractFileProcessAction.setOutputVideoId: " + outputVideoId);
    this.outputVideoId = outputVideoId;
  }

  public String getDescription()
  {
    return description;
  }

  public Bundle getActionBundle()
  {
    return actionBundle;
  }

  public int getOutputFormat()
  {
    return outputFormat;
  }

  @Override
  public void setOutputMediaUri(Uri uri)
  {
    // uri.toString() is evaluated before the assignment, so a null uri throws NullPointerException
    // and leaves the field unchanged.
    AppLog.debug("AbstractFileProcessAction.setOutputMediaUri: " + uri.toString());
    this.outputMediaUri = uri;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public boolean isCopyOnly()
  {
    return this.copyOnly;
  }

  public String getErrorMessage()
  {
    return errorMessage;
  }

  @Override
  public String[] getCommandArgv()
  {
    return commandArgv;
  }

  public String getOutputPath()
  {
    return outputPath;
  }

  /**
   * setOutputFile writes the same outputPath field.
   */
  public void setOutputPath(String path)
  {
    this.outputPath = path;
  }

  @Override
  public boolean isRunning()
  {
    return false;
  }

  @Override
  public boolean isLoaded()
  {
    return this.autoFinish;
  }

  @Override
  public boolean isPaused()
  {
    return this.running;
  }

  @Override
  public int getProgress()
  {
    return 0;
  }

  @Override
  public boolean isPipeAction()
  {
    return this.cancelable;
  }

  @Override
  public int getId()
  {
    return this.actionId;
  }

  public boolean isSilent()
  {
    return false;
  }

  @Override
  public boolean isFailed()
  {
    return false;
  }

  @Override
  public boolean isCanceled()
  {
    return this.paused;
  }

  public void setOutputFormat(int format)
  {
    this.outputFormat = format;
  }

  public void setCopyOnly(boolean copyOnly)
  {
    this.copyOnly = copyOnly;
  }

  public void setCancelable(boolean cancelable)
  {
    this.cancelable = cancelable;
  }

  public void setFailed(boolean failed)
  {
    this.failed = failed;
  }

  public void setPriority(int priority)
  {
    this.priority = priority;
  }

  public void setRunning(boolean running)
  {
    this.running = running;
  }

  public void setTag(String tag)
  {
    this.tag = tag;
  }

  public void setSticky(boolean sticky)
  {
    this.sticky = sticky;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public void setSpeed(double speed)
  {
    this.speed = speed;
  }

  public void setProcessProgress(int progress)
  {
    this.progress = progress;
  }

  public void setMuted(boolean muted)
  {
    this.muted = muted;
  }

  /**
   * The interface members below read the fields under the keys the subclasses save them with:
   * "m_ProgressMessage" (description, the text shown while the input is processed),
   * "m_OutputFile" (outputPath), "m_ProgressStartOffset" (progress),
   * "m_ProgressMultipler" (speed), "m_CompletionDialogId" (priority), "m_DurationList"
   * (frameIndexes), "m_FFMPEGCommandGeneratorId" (errorMessage), "m_bIsPipeAction" (success),
   * "m_ActionConfig" (actionBundle), "m_bIsForPreview" (sticky) and "m_ActionId" (outputFormat).
   */
  @Override
  public String getInputFile()
  {
    return description;
  }

  @Override
  public String getOutputFile()
  {
    return outputPath;
  }

  public void setOutputFile(String path)
  {
    this.outputPath = path;
  }

  @Override
  public int getProgressStartOffset()
  {
    return progress;
  }

  @Override
  public double getProgressMultiplier()
  {
    return speed;
  }

  @Override
  public int getCompletionDialogId()
  {
    return priority;
  }

  @Override
  public int[] getDurationList()
  {
    return frameIndexes;
  }

  @Override
  public String getCommandGeneratorId()
  {
    return errorMessage;
  }

  @Override
  public boolean isChained()
  {
    return success;
  }

  @Override
  public Bundle getConfig()
  {
    return actionBundle;
  }

  @Override
  public boolean isForPreview()
  {
    return sticky;
  }

  /**
   * The media id of the output file, once the service has scanned it.
   */
  @Override
  public void setActionId(int id)
  {
    // Routing through setOutputVideoId logs the value, and getOutputVideoId reads it back. getId
    // still returns actionId, which this call does not change.
    setOutputVideoId(id);
  }

  @Override
  public int getCommandId()
  {
    return outputFormat;
  }

  @Override
  public boolean isCompleted()
  {
    // No setter here changes completed, so it only becomes true when code assigns the public field
    // directly.
    return completed;
  }
}
