/*
 * A callback that receives a song and its list position to start its download.
 */
package app.audiopicker.ui;

import com.evmera.models.OnlineSong;

/**
 * Told to start the download of a song once the app has accepted it (OnlineSongActionListener).
 */
public interface DownloadListener {
    void startDownload(OnlineSong song, int position);
}
