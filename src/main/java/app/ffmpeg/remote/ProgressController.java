/*
 * startControl must run first: it stores the action, sums its duration list into totalSize and
 * resets the counters. getOutputProgress then scales each raw value for the current input file by
 * that file's share of totalSize and adds the scaled total of the files already finished. Before
 * startControl, or when there are no durations, values pass through unchanged.
 */
package app.ffmpeg.remote;

import app.player.action2.FileProcessAction;
import app.util.AppLog;

/**
 * Adjust the FFMPEG progress based on the durations of the input files
 * to show smooth progress on the progress bar for operations where FFMPEG
 * command line gets multiple input files.
 */
public class ProgressController {
    
    public int lastInput;
    public int totalSize;
    public int offset;
    public int fileIndex; // current file being processed, in the input file list
    public int lastAdjusted;
    public FileProcessAction action = null;
    
    public ProgressController() {
        lastInput = -1;
        fileIndex = -1;
        lastAdjusted = 0;
        totalSize = 0;
        offset = 0;
    }
    
    /**
     * With durations {30, 70}, totalSize is 100. Input 100 on file 0 gives 100*30/100 = 30. A
     * following input of 10 is lower, so fileIndex becomes 1, offset becomes 30, adjusted is
     * 10*70/100 = 7 and the result is 37. Integer division truncates.
     */
    public int getOutputProgress(final int input, final FileProcessAction action) {
        int outputProgress = input;
        if ( (action == null) || (action.getDurationList() == null) || (totalSize == 0) ) {
            return outputProgress;
        }
        int[] durations = action.getDurationList();
        // A value lower than the previous one is read as the start of the next file. On the last
        // file, the index and the offset stay as they are.
        if (input < lastInput) {
            // file change
            if (fileIndex < durations.length -1) {
                fileIndex++;
                offset += lastAdjusted;
                AppLog.debug("FFMPEGProgressController.getOutputProgress, input file change: offset: " + offset);
            }
        }
        int adjusted = (input * durations[fileIndex]) / totalSize;
        lastInput = input;
        lastAdjusted = adjusted;
        outputProgress = offset + adjusted;
        AppLog.verbose("FFMPEGProgressController.getOutputProgress, input: " 
        + input + " offset: " + offset + " adjusted: " + adjusted);
        return outputProgress;
    }
    
    public void startControl(final FileProcessAction action) {
        if (action == null) {
            String msg = "FFMPEGProgressController.startControl, action is NULL!";
            AppLog.error(msg);
            return;
        }
        this.action = action;
        lastInput = -1;
        fileIndex = 0;
        totalSize = 0;
        offset = 0;
        int[] durations = action.getDurationList();
        if (durations != null) {
            for (int i = 0; i < durations.length; i++) {
                totalSize += durations[i];
            }
        }
    }
}
