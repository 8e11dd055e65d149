/*
 * No-argument callback that Segmenter hands to background tasks to deliver results.
 */
package app.segmentation;

public interface PostTask {
    public void run();
}
