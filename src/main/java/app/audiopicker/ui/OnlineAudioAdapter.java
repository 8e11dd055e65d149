/*
 * Lists the online songs of one category in a RecyclerView and lets the user preview, download and
 * pick them. loadSongs fetches the list by sourceKey, and onBindViewHolder first checks the
 * download folder and then has bindSong draw each row from the song's download status, the
 * selected row and the player state kept in queue. Row, preview, download, seek and pick clicks go
 * to listeners that are shared by all rows and read the row index from view tags.
 * SimpleAudioPlayer callbacks map a URI back to its row through queue and redraw it. Download
 * callbacks act on the row held in pendingSong and pendingPosition, and cancel() stops late URL
 * lookups from playing.
 */
package app.audiopicker.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ConfigurationManager;
import app.download.SimpleAudioPlayer;
import app.download.DownloadCallback;

import com.calvalia.R;
import app.download.DownloadFileFromStorage;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;

import com.evmera.models.AudioPickerConfig;
import com.evmera.models.OnlineSong;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.media.common.widget.ProgressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OnlineAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleAudioPlayer.PlaybackListener, DownloadListener, DownloadCallback {

    public DataLoadListener dataListener;
    /**
     * Maps each played URI to its row index and last player state; playPauseMedia registers the
     * index before playing so that later player callbacks can find the row.
     */
    private PlaybackStatusUtil queue = new PlaybackStatusUtil();

    private int selectedPosition = -1;  // current selected item in list
    private AudioTrackAdapter.TrackSelectionListener callback = null;

    /**
     * Row that is waiting for a storage download URL, or -1; bindSong shows the buffering spinner
     * instead of the play icon for this row.
     */
    private int lastPlayingPosition;

    /**
     * Set once by cancel() and never reset; the URL-lookup success callback checks it so that a
     * result arriving after cancel does not start playback.
     */
    private AtomicBoolean cancelled;

    /**
     * Category key passed to OnlineSongDataManager.getSongsForCategory in loadSongs.
     */
    private String sourceKey;
    private FragmentActivity activity;
    private AudioPickerHost host;
    private List<OnlineSong> songs;
    private AudioPickerConfig config;

    /**
     * Cleared by cancel() after its download listener is detached.
     */
    private OnlineSongActionListener actionListener = null;
    /**
     * Both storage references are rebuilt on every URL lookup in playSong.
     */
    private StorageReference storageRef;
    private StorageReference fileRef;
    /**
     * Last reported download percentage; it is only logged.
     */
    private float progress;
    /**
     * The song and row of the download whose callback runs; each download's callback sets them
     * before the adapter's own callback acts on them.
     */
    private OnlineSong pendingSong;
    private int pendingPosition;

    /**
     * Called from the fragment's onDestroy. It pauses the shared player, drops the selection, the
     * confirm callback and the action listener, and marks pending lookups as cancelled.
     */
    public void cancel() {
        cancelled.set(true);
        selectedPosition = -1;
        SimpleAudioPlayer.getInstance().pause();
        callback = null;
        if (actionListener != null) {
            actionListener.setDownloadListener(null);
            actionListener = null;
        }
    }

    /**
     * Expects pendingSong and pendingPosition to name the downloading row, as startDownload's
     * wrapper callback sets them; stores the percentage on the song, marks it in progress and
     * redraws that row.
     */
    @Override
    public void onProgress(float progress) {
        this.progress = progress;
        pendingSong.getDownloadStatus().setProgress(progress);
        // 1: download in progress
        pendingSong.getDownloadStatus().setStatus(1);
        notifyItemChanged(pendingPosition);
        AppLog.debug("AdapterProgress" + this.progress);
    }


    /**
     * Fired by loadSongs only when the loaded list is non-empty.
     */
    public interface DataLoadListener {
        void onDataLoaded();
    }

    /**
     * Looks up its views on every bind; the click handling lives in the shared listeners attached
     * in onCreateViewHolder, so onClick does nothing.
     */
    public class OnlineAudioViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public OnlineAudioViewHolder(View v) {
            super(v);

        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Drives the downloaded button, which is the pick button wired to playClickListener. For
         * example, status 2 on the selected row shows it with the selector background, status 2 on
         * another row shows it transparent, and status 0 or 1 hides it.
         */
        private void updateDownloadButton(int downloadStatus, ImageButton downloadButton, boolean songSelected) {
            // 2: downloaded
            if (songSelected && (downloadStatus == 2)) {
                downloadButton.setBackgroundResource(R.drawable.apick_online_audio_list_btn_back_selector);
                downloadButton.setVisibility(View.VISIBLE);
            } else if (downloadStatus == 2) {
                downloadButton.setBackgroundResource(R.drawable.transparent_background);
                downloadButton.setVisibility(View.VISIBLE);
            } else {
                // Hides the download button.
                downloadButton.setVisibility(View.GONE);
            }

        }

        /**
         * Redraws the whole row from the song, selectedPosition, lastPlayingPosition and the
         * queued player state.
         */
        public void bindSong(OnlineSong song) {
            if (song == null) {
                AppLog.warn("OnlineAudioAdapter.updateView: song is null!");
                return;
            }
            boolean isSelected = false;

            if (selectedPosition == getAdapterPosition()) {
                AppLog.debug("OnlineAudioAdapter.updateView: download status" + song.getDownloadStatus().getStatus());
            }
            // Becomes 1 only for status 2, so the playback seek bar appears only for downloaded
            // songs.
            int statusDownloaded = (song.getDownloadStatus().getStatus() == 2) ? 1 : 0;

            ImageButton imgBt = (ImageButton) itemView.findViewById(ViewIds.download_icon);
            // Each clickable view carries the row index as its tag, and the listeners cast that
            // tag back to Integer to index songs.
            imgBt.setTag(getAdapterPosition());  // download button.

            ImageButton downloadButton = (ImageButton) itemView.findViewById(ViewIds.downloaded);
            downloadButton.setTag(getAdapterPosition());

            ProgressWheel wheelProgress = (ProgressWheel) itemView.findViewById(ViewIds.progressWheel);
            // The cast truncates the float progress, for example 42.7 becomes 42.
            int pgContent = (int) song.getDownloadStatus().getProgress();

            final ImageView imgFilePlay = (ImageView) itemView.findViewById(ViewIds.audio_list_item_icon);
            imgFilePlay.setTag(getAdapterPosition());

            SeekBar seekBarProgress = (SeekBar) itemView.findViewById(ViewIds.online_music_playback_progress);
            if (statusDownloaded != 0)
                seekBarProgress.setVisibility(View.VISIBLE);
            else
                seekBarProgress.setVisibility(View.GONE);


            // Looks the state up by row index, as recorded by onStateChanged through queue.
            int playerStatus = queue.getStateByIndex(getAdapterPosition());
            // 3: playing
            if (playerStatus == 3) {
                imgFilePlay.setImageResource(R.drawable.ic_pause);
                if (statusDownloaded != 0) {
                    int perc = SimpleAudioPlayer.getInstance().getProgress();
                    // The bar only moves forward during a redraw: with the bar at 40 and the
                    // player reporting 35, the bar stays at 40.
                    if (perc > seekBarProgress.getProgress())
                        seekBarProgress.setProgress(perc);
                }
            } else
                imgFilePlay.setImageResource(R.drawable.ic_play);

            ProgressBar bufProgress = (ProgressBar) itemView.findViewById(ViewIds.audio_list_item_buffering_progress);
            // 2: buffering
            if ((lastPlayingPosition != getAdapterPosition()) &&
                    (playerStatus != 2)) {
                bufProgress.setVisibility(View.INVISIBLE);
                imgFilePlay.setVisibility(View.VISIBLE);
            } else {
                imgFilePlay.setVisibility(View.INVISIBLE);
                bufProgress.setVisibility(View.VISIBLE);
            }

            final TextView txtDuration = (TextView) itemView.findViewById(ViewIds.duration);
            String duration = song.getDuration();
            txtDuration.setText(duration);

            TextView txtMusicSourceURL = (TextView) itemView.findViewById(ViewIds.music_source_url_text);
            String musicSourceURL = song.getSourceURL();
            txtMusicSourceURL.setText(musicSourceURL);

            // "Musician" Title
            TextView txtMusician = (TextView) itemView.findViewById(ViewIds.musicBy);
            // Musician's name
            txtMusician = (TextView) itemView.findViewById(ViewIds.author);
            String musician = song.getMusician();
            txtMusician.setText(musician);

            final TextView txtCredit = (TextView) itemView.findViewById(ViewIds.musician_credit);
            final TextView txtSongTitle = (TextView) itemView.findViewById(ViewIds.songTitle);
            txtSongTitle.setText(song.getSongName());
            itemView.setTag(getAdapterPosition());

            // Shows the musician's credit section/layout.
            View layoutMusicianCredit = (View) itemView.findViewById(ViewIds.online_music_credit_musician_layout);

            // Only the selected row shows the credit layout and the download button or download
            // wheel.
            if (selectedPosition == getAdapterPosition()) {
                isSelected = true;

                // Shows the musician's credit section/layout if the song is selected.
                layoutMusicianCredit.setVisibility(View.VISIBLE);

                if (song.getDownloadStatus().getStatus() == 0) {

                    // Hides the progress bar and shows the download button.
                    wheelProgress.setVisibility(View.GONE);
                    imgBt.setVisibility(View.VISIBLE);

                    AppLog.debug("OnlineAudioAdapter.updateView: download status DownloadStatus.STATUS_NOT_DOWNLOADED");

                } else if (song.getDownloadStatus().getStatus() == 1) {
                    // Hides the download button and shows the progress bar.
                    imgBt.setVisibility(View.GONE);
                    wheelProgress.setVisibility(View.VISIBLE);
                    // Converts a percentage into wheel degrees: 50 becomes 180 and 100 becomes
                    // 360.
                    wheelProgress.setProgress(Math.round(pgContent * 3.6f));
                    wheelProgress.setText(String.valueOf(pgContent) + "%");

                    AppLog.debug("OnlineAudioAdapter.updateView: download status DownloadStatus.STATUS_DOWNLOAD_IN_PROGRESS");

                } else {
                    // Hides both the progress bar and download button since file has been downloaded.
                    imgBt.setVisibility(View.GONE);
                    // The wheel is filled before it is hidden, so it shows full if another path
                    // makes it visible again.
                    wheelProgress.setText("100%");
                    wheelProgress.setProgress(360);

                    wheelProgress.setVisibility(View.GONE);

                    // Shows the musician's credit.
                    layoutMusicianCredit.setVisibility(View.VISIBLE);

                    AppLog.debug("OnlineAudioAdapter.updateView: download status DownloadStatus.STATUS_DOWNLOADED");
                }

            } else {
                // Resets the playback progress.
                seekBarProgress.setProgress(0);

                // Musician's credit section is hidden for the not-selected song.
                layoutMusicianCredit.setVisibility(View.GONE);
                wheelProgress.setVisibility(View.GONE);
                imgBt.setVisibility(View.GONE);


                // Shows progress bar if the online song is downloading.
                if (song.getDownloadStatus().getStatus() == 1) {
                    layoutMusicianCredit.setVisibility(View.GONE);
                    wheelProgress.setVisibility(View.VISIBLE);

                    wheelProgress.setProgress(Math.round(pgContent * 3.6f));
                    wheelProgress.setText(String.valueOf(pgContent) + "%");
                } else {
                    // Removes the progress bar.
                    wheelProgress.setVisibility(View.GONE);
                }
            }
            // isSelected is true only when this row went through the selected branch above.
            updateDownloadButton(song.getDownloadStatus().getStatus(), downloadButton, isSelected);

        }
    }

    /**
     * The row index serves as the stable id that setHasStableIds(true) asks for; loadSongs redraws
     * everything with notifyDataSetChanged when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Created once in the constructor and shared by every row; each one finds its row through the
     * clicked view's tag.
     */
    private View.OnClickListener rowClickListener;
    private View.OnClickListener playClickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private View.OnClickListener previewClickListener;
    private View.OnClickListener downloadClickListener;

    /**
     * Starts with an empty song list until loadSongs runs. downloadClickListener captures the
     * settings argument itself, so clearing actionListener in cancel() does not affect it.
     */
    public OnlineAudioAdapter(String sourceKey, FragmentActivity activity, AudioPickerHost host, OnlineSongActionListener settings, AudioPickerConfig config) {

        new ArrayList<>();
        this.activity = activity;
        this.config = config;
        this.host = host;
        this.actionListener = settings;
        this.cancelled = new AtomicBoolean(false);

        this.setHasStableIds(true);
        this.songs = new ArrayList<>();
        this.sourceKey = sourceKey;

        this.lastPlayingPosition = -1;

        // markDownloaded runs first so that playSong can find a file that is already on disk.
        // Tapping the selected row deselects it and pauses it; tapping another row selects it,
        // plays it and redraws both. For example, with row 2 selected, tapping row 5 redraws rows
        // 2 and 5.
        rowClickListener = new View.OnClickListener() {
            public void onClick(View v) {

                int prevSelected = selectedPosition;

                selectedPosition = (Integer) v.getTag();
                markDownloaded(selectedPosition);

                if (prevSelected == selectedPosition) {
                    selectedPosition = -1;
                    playSong(prevSelected, false);
                    if (prevSelected >= 0)
                        notifyItemChanged(prevSelected);
                } else {
                    playSong(selectedPosition, true);
                    if (prevSelected >= 0)
                        notifyItemChanged(prevSelected);
                    notifyItemChanged(selectedPosition);
                }

            }

        };

        // Adds the downloaded file of the tapped row to the host's AudioSelection and then tells
        // the callback that a track was confirmed. It is attached only when picking is enabled,
        // and its button is shown only for status 2.
        playClickListener = new View.OnClickListener() {
            public void onClick(View v) {

                if (v.getTag() == null) {
                    return;
                }
                final int position = (Integer) v.getTag();

                OnlineSong song = songs.get(position);

                if (host != null) {
                    app.media.model.MediaInfo audio = new app.media.model.MediaInfo();
                    File file = song.getDownloadedFile();
                    audio.path = file.getAbsolutePath();
                    audio.setUri(Uri.fromFile(file));
                    // Math.random() is below 1, so the id falls in 0 to Integer.MAX_VALUE minus 1.
                    audio.mediaId = (int) (Math.random() * Integer.MAX_VALUE);
                    audio.artist = song.getMusician();
                    audio.setTitle(song.getSongName());
                    app.media.model.AudioSelection player = host.getPlayer();
                    player.add(audio);

                    if (callback != null) {
                        callback.onAudioConfirmed();
                    }
                }
            }
        };

        // Pauses while the user drags, then seeks to the bar's value and resumes; bindSong fills
        // the bar from SimpleAudioPlayer.getProgress, so both use the same scale.
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                SimpleAudioPlayer.getInstance().pause();

            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                SimpleAudioPlayer.getInstance().seekTo(seekBar.getProgress());
                SimpleAudioPlayer.getInstance().resume();

            }
        };

        // With no local file or cached URL, playSong looks the URL up and then plays. Otherwise a
        // tap on the URI already playing pauses it, and a tap on any other URI plays it.
        previewClickListener = new View.OnClickListener() {
            public void onClick(View v) {

                final int position = (Integer) v.getTag();

                OnlineSong song = songs.get(position);

                // Play the local audio file if it exists, otherwise we stream it if notified to do so
                Uri playableUri = getPlayableUri(song);
                if (playableUri == null) {
                    playSong(position, true);
                } else {
                    if (SimpleAudioPlayer.getInstance().isPlayingUri(playableUri))
                        playPauseMedia(playableUri, position, false);
                    else
                        playPauseMedia(playableUri, position, true);
                }
                return;
            }
        };

        // When an action listener exists, the player pauses, the adapter registers for the
        // download events and the song is handed over. Otherwise the download starts at once.
        downloadClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                final int position = (Integer) v.getTag();

                OnlineSong song = songs.get(position);

                if (settings != null) {
                    SimpleAudioPlayer.getInstance().pause();
                    settings.setDownloadListener(OnlineAudioAdapter.this);
                    settings.onSongAccepted(activity, song, position);
                } else
                    startDownload(song, position);

            }
        };

    }

    /**
     * Downloads the song's file from the OnlineSongs storage folder into the configured audio
     * download folder, using a downloader created by PickerGlobals.getImageLoader().
     */
    public void startDownload(OnlineSong song, int position) {

        AppLog.debug("OnlineAudioAdapter.onDownloadAccepted, song: " + song.getFileName());
        this.pendingSong = song;
        this.pendingPosition = position;
        DownloadFileFromStorage downloader = PickerGlobals.getImageLoader().createDownloader(activity);
        String sourceFile = "OnlineSongs/" + song.getFileName();
        // Downloads may overlap, so each one reports to its own song and row.
        downloader.setCallback(new DownloadCallback() {
            @Override
            public void onProgress(float percentage) {
                pendingSong = song;
                pendingPosition = position;
                OnlineAudioAdapter.this.onProgress(percentage);
            }

            @Override
            public void onSuccess() {
                pendingSong = song;
                pendingPosition = position;
                OnlineAudioAdapter.this.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                pendingSong = song;
                pendingPosition = position;
                OnlineAudioAdapter.this.onFailure(e);
            }
        });
        File destFile = new File(ConfigurationManager.getInstance().getAudioDownloadPath(), song.getFileName());
        File srcFile = new File(sourceFile);
        downloader.download(srcFile, destFile);
    }

    /**
     * The index is registered before play starts so that the first state callback can already find
     * the row. Player errors are logged and recorded, not thrown.
     */
    private void playPauseMedia(Uri mediaUri, int index, boolean play) {

        try {
            if (play) {
                queue.setIndex(mediaUri, index);
                SimpleAudioPlayer.getInstance().play(activity, mediaUri);
            } else
                SimpleAudioPlayer.getInstance().pause();
        } catch (Exception ex) {
            AppLog.error("OnlineAudioAdapter.playPauseMedia, PlayerError: " + ex.toString());
            CrashlyticsWrapper.recordException(ex);
        }
    }

    /**
     * Notified by playClickListener after a song is added to the selection; cancel() clears it.
     */
    public void setCallback(AudioTrackAdapter.TrackSelectionListener callback) {
        this.callback = callback;

    }

    public void setDataListener(DataLoadListener listener) {
        this.dataListener = listener;
    }


    /**
     * Raises the status to 2 when the file exists in the download folder and never lowers it; it
     * runs on every bind and row click.
     */
    private void markDownloaded(int position) {
        OnlineSong song = songs.get(position);
        File localFile = new File(ConfigurationManager.getInstance().getAudioDownloadPath(), song.getFileName());
        if (localFile.exists()) {
            song.getDownloadStatus().setStatus(2);
        }
    }

    /**
     * Returns 0 when getSongsForCategory returned null.
     */
    @Override
    public int getItemCount() {
        return (songs == null) ? 0 : songs.size();
    }

    /**
     * Player listener that the fragment registers in onResume and removes in onPause. It stores
     * the new state and redraws the row only when the URI is known to queue.
     */
    @Override
    public void onStateChanged(Uri audioUri, int newState) {
        queue.setState(audioUri, newState);
        int position = queue.getIndex(audioUri);
        if (position >= 0)
            notifyItemChanged(position);
    }

    /**
     * The progress value is not stored; the redraw lets bindSong read the player's current
     * progress.
     */
    @Override
    public void onProgressChanged(Uri URI, int progress) {
        int position = queue.getIndex(URI);
        if (position >= 0)
            notifyItemChanged(position);
    }


    /**
     * Any Throwable from the lookup or the bind is caught, so that row keeps its previous content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        try {
            OnlineSong song = songs.get(position);

            if ((song != null) && (viewHolder instanceof OnlineAudioAdapter.OnlineAudioViewHolder)) {
                markDownloaded(position);
                ((OnlineAudioViewHolder) viewHolder).bindSong(song);
            }
        } catch (Throwable t) {

        }
    }


    /**
     * Attaches the shared listeners once for each created row view; with picking disabled, the
     * pick button stays but is disabled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup v, int viewType) {

        View itemView = LayoutInflater
                .from(v.getContext())
                .inflate(R.layout.apick_online_audio_list_item, v, false);

        ImageButton playButton = (ImageButton) itemView.findViewById(ViewIds.downloaded);
        if (config.isAudioPickingEnabled()) {
            playButton.setOnClickListener(playClickListener);
        } else {
            playButton.setEnabled(false);
        }
        ImageView imgPlay = (ImageView) itemView.findViewById(ViewIds.audio_list_item_icon);
        imgPlay.setOnClickListener(previewClickListener);
        ImageButton downloadButton = (ImageButton) itemView.findViewById(ViewIds.download_icon);

        itemView.setOnClickListener(rowClickListener);

        downloadButton.setOnClickListener(downloadClickListener);

        SeekBar seekBarProgress = (SeekBar) itemView.findViewById(ViewIds.online_music_playback_progress);
        seekBarProgress.setOnSeekBarChangeListener(seekBarListener);

        return new OnlineAudioViewHolder(itemView);
    }


    /**
     * Resets the song to status 0 so that the selected row shows the download button again.
     */
    @Override
    public void onFailure(Exception exception) {
        AppLog.error("OnlineAudioAdapter.onFailure: " + exception.toString());
        CrashlyticsWrapper.recordException(exception);
        // 0: not downloaded
        pendingSong.getDownloadStatus().setStatus(0);

        notifyItemChanged(pendingPosition);
    }

    /**
     * Reads the song from songs at pendingPosition, marks it downloaded at 100 percent and redraws
     * the row.
     */
    @Override
    public void onSuccess() {

        OnlineSong song = songs.get(pendingPosition);

        // Mark the song downloaded.
        song.getDownloadStatus().setStatus(2);
        song.getDownloadStatus().setProgress(100.0f);
        song.setDownloadURL(song.getDownloadURL());
        notifyItemChanged(pendingPosition);

    }

    public void reload() {
        loadSongs();
    }

    /**
     * Tries the local file when the status is 2, then a cached download URL, and otherwise asks
     * Firebase Storage for the preview file's URL.
     */
    private void playSong(final int position, final boolean play) {

        OnlineSong song = songs.get(position);

        if (song.getDownloadStatus().getStatus() == 2) {
            File localFile = song.getDownloadedFile();
            if (localFile != null) {
                playPauseMedia(Uri.fromFile(localFile), position, play);
                return;
            }
        }


        if (song.getDownloadURL() != null) {
            playPauseMedia(Uri.parse(song.getDownloadURL()), position, play);
            return;
        }

        storageRef = FirebaseStorage.getInstance().getReference();
        fileRef = storageRef.child("OnlineSongs/" + song.getPreviewFileName());

        // Marks the selected row as buffering while the URL lookup runs; both callbacks reset it
        // to -1.
        lastPlayingPosition = selectedPosition;

        fileRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri downloadUrl) {
                // After cancel() a late result is dropped before it touches the list or the
                // player.
                if (cancelled.get())
                    return;

                String url = downloadUrl.toString();
                OnlineSong song = songs.get(position);

                // The URL is cached on the song, so later taps skip the lookup through
                // getPlayableUri or playSong.
                song.setDownloadURL(url);

                lastPlayingPosition = -1;

                notifyItemChanged(position);

                Uri playableUri = Uri.parse(url);

                // Start playing it immediately if notified to do so.
                playPauseMedia(playableUri, position, play);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                AppLog.error("OnlineSongAdapter.getDownloadUrlAndStartPlayingAudio, Failure " + exception.toString());

                // Hides the progress bar since we have failed to obtain the URL for the online song.
                lastPlayingPosition = -1;
            }
        });
    }

    /**
     * Uses the same order as playSong, local file first and then cached URL, but makes no network
     * call and returns null when neither exists.
     */
    private Uri getPlayableUri(OnlineSong song) {
        if (song.getDownloadStatus().getStatus() == 2) {
            File localFile = song.getDownloadedFile();
            if (localFile != null)
                return Uri.fromFile(localFile);
        }


        if (song.getDownloadURL() != null) {
            return Uri.parse(song.getDownloadURL());
        }
        return null;
    }
    
    /**
     * The listener fires only for a non-empty list; the view is always redrawn. A null or empty
     * result leaves the fragment's loading progress visible.
     */
    public void loadSongs() {
        songs = OnlineSongDataManager.getInstance().getSongsForCategory(sourceKey);

        if ((songs != null) && !songs.isEmpty()) {

            if (dataListener != null)
                dataListener.onDataLoaded();
        }
        notifyDataSetChanged();
    }


}
