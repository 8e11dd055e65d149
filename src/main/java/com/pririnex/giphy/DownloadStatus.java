/*
 * Holds one GIF's download state as one of three int constants plus a float progress value, with
 * plain getters and setters and no checks on either value.
 */
package com.pririnex.giphy;

public class DownloadStatus {
    public static final int STATUS_NOT_DOWNLOADED= 0; //not started yet
    public static final int STATUS_DOWNLOAD_IN_PROGRESS = 1; //download in progress
    public static final int STATUS_DOWNLOADED = 2; //download finished
    private int downLoadStatus;
    private float progress;

    public DownloadStatus() {
        // A new instance starts at STATUS_NOT_DOWNLOADED, with progress at its default of 0.
        this.downLoadStatus = STATUS_NOT_DOWNLOADED;
    }

    public float getProgress() {
        return progress;
    }

    public int getStatus() {
        return downLoadStatus;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.downLoadStatus = status;
    }
}
