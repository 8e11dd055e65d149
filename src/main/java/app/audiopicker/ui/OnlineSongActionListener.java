/*
 * Handles a song the user chose to download; OnlineAudioAdapter registers itself through
 * setDownloadListener before calling onSongAccepted.
 */
package app.audiopicker.ui;

import androidx.fragment.app.FragmentActivity;

import com.evmera.models.OnlineSong;

public interface OnlineSongActionListener {
    void onSongAccepted(FragmentActivity activity, OnlineSong song, int position);
    void setDownloadListener(DownloadListener listener);
}
