/*
 * Keeps a fixed-size array of progress segments, one slot per index, and sums their weighted
 * progress into one total.
 */
package app.videoengine;

public class ProgressTracker
{

    public final ProgressSegment[] segments;


    public ProgressTracker(int segmentCount)
    {
        segments = new ProgressSegment[segmentCount];
    }


    /**
     * A segment whose index is not below the array length is dropped silently; a later segment
     * with the same index replaces the earlier one.
     */
    public void setSegment(ProgressSegment segment)
    {
        if (segment.getIndex() < segments.length)
        {
            segments[segment.getIndex()] = segment;

        }
    }

    /**
     * For example, weights 0.25 and 0.75 with progress 100 and 40 give 25 + 30 = 55.
     */
    public float getTotalProgress()
    {
        float totalProgress = 0.f;

        for (ProgressSegment segment : segments)
        {
            totalProgress += segment.getWeightedProgress();
        }

        return totalProgress;
    }

    public void setSegmentProgress(int segmentId, float progress)
    {
        segments[segmentId].setProgress(progress);
    }

}
