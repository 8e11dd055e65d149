/*
 * Holds one part of a multi-step job: its fixed index, its current progress and a weight that
 * scales that progress when the parts are summed.
 */
package app.videoengine;

public class ProgressSegment
{
    public final int index;
    public float progress;
    public float weight;

    public ProgressSegment(int index)
    {
        this.index = index;
        this.progress = 0.0f;
        this.weight = 1.0f;
    }

    public ProgressSegment(int index, float progress, float weight)
    {
        this(index);
        this.weight = weight;
    }


    public int getIndex()
    {
        return index;
    }


    /**
     * For example, progress 50 with weight 0.5 contributes 25 to the total.
     */
    public float getWeightedProgress()
    {
        return progress * weight;
    }


    public void setProgress(float progress)
    {
        this.progress = progress;
    }

}
