/*
 * Receives percent progress, then either success or the failure's exception.
 */
package app.download;

/**
 * Progress (percent) and outcome of a file download.
 */
public interface DownloadCallback {
    void onProgress(float percentage);
    void onSuccess();
    void onFailure(Exception e);
}
