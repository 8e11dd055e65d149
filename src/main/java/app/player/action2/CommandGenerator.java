/*
 * Builds an argument array for an input video from its AVInfo and a config Bundle;
 * MultipleFileProcessAction calls it for chained steps and uses getId as the step's tag.
 */
package app.player.action2;

import android.os.Bundle;

import com.media.common.av.AVInfo;

public interface CommandGenerator
{
    public String getId();
    public String [] generateCommand(String inputVideo, AVInfo inputVideoInfo, Bundle config);
}
