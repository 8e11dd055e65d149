/*
 * Extends PlayerAction with what a file-processing step needs: its command argv, input and output
 * files, progress offset and multiplier, and Bundle save and restore. MultipleFileProcessAction
 * drives a list of these and rebuilds the argv of chained steps from the previous step's output
 * using getCommandGeneratorId and getConfig.
 */
package app.player.action2;

import android.net.Uri;
import android.os.Bundle;

public interface FileProcessAction extends PlayerAction
{
    public String[] getCommandArgv();
    public void setCommandArgv(String [] argv);
    public void setActionId(int id);
    public void saveInstance(Bundle outState);
    public void restoreInstance(Bundle savedInstanceState);
    public void setOutputMediaUri(Uri uri);

    public int getCompletionDialogId();
    public int [] getDurationList();

    public String getInputFile();
    public String getOutputFile();

    public int getProgressStartOffset();
    public double getProgressMultiplier();

    public String getCommandGeneratorId();

    public void setTag(String tag);
    /**
     * When true and the step is not first in a MultipleFileProcessAction, its argv is regenerated
     * just before it runs.
     */
    public boolean isChained();

    public int getOutputVideoId();
    public Bundle getConfig();
    public boolean isForPreview();
    public int getId();
    public int getCommandId();
}
