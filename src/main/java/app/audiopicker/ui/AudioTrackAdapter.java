/*
 * Lists the current AudioListManager items with an inline preview player and selection controls.
 * Positions are the link between rows and data: each bind writes the row's adapter position into
 * the tags of the row, play icon, select button and checkbox. The shared click listeners read a
 * tag back to fetch the item from AudioListManager. Playback goes through the SimpleAudioPlayer
 * singleton, which calls onStateChanged and onProgressChanged, and PlaybackStatusUtil maps a track
 * Uri to its row so only that row is redrawn. Chosen tracks live in host.getPlayer(). The item
 * count is cached, so reloadTracks must be called after the list changes.
 */
package app.audiopicker.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.AudioListManager;
import app.media.model.MediaInfo;
import app.download.SimpleAudioPlayer;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.TimeFormat;

/**
 * Adapter listing audio tracks with inline playback and selection.
 * 
 */
public class AudioTrackAdapter
	extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	implements SimpleAudioPlayer.PlaybackListener
{
	/**************************************************************************
	 * 
	 * Non-public variables
	 * 
	 **************************************************************************/

	private int selectedPosition = -1;

	/**
	 * The Activity owning {@code this}.
	 */
	private Activity activity;

	// ------------------------------------------------------------------------

	/**
	 * Tracks playback state per adapter position.
	 */
	private PlaybackStatusUtil playbackController = new PlaybackStatusUtil();

	/**
	 * Cached number of tracks.
	 */
	private int itemCount = 0;

	// widget listeners
	private android.view.View.OnClickListener rowClickListener;
	private android.view.View.OnClickListener selectClickListener;
	private android.view.View.OnClickListener iconClickListener;
	private android.view.View.OnClickListener checkBoxClickListener;
	private SeekBar.OnSeekBarChangeListener seekBarListener;
	/**
	 * Activity-side callback for a confirmed single-mode choice. While it is null, confirmation is
	 * not reported and the preview is not paused.
	 */
	private TrackSelectionListener selectionListener = null;

	/**
	 * Supplies the picker config and the collection of chosen tracks.
	 */
	private AudioPickerHost host;

	// ------------------------------------------------------------------------

	/**
	 * @param inActivity Activity owning this adapter
	 */
	public AudioTrackAdapter(Activity inActivity, AudioPickerHost host)
	{
		AppLog.debug("AudioListRecyclerAdapter.constructor");
		this.activity = inActivity;
		this.host = host;

		// get media cursor count
		itemCount = AudioListManager.getInstance().getCount();

		// ----------------------------
		// Listener to music external audio item click (single click)
		// ----------------------------
		rowClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Object tagObj = v.getTag();
				if (tagObj == null)
				{
					AppLog.error("AudioListRecyclerAdapter.mainItemClickListener.onClick, tag is null!");
					return;
				}

				// the tag holds the adapter position of this row
				int adapterPosition = ((Integer) tagObj).intValue();
				// Toggle logic, traced: with nothing selected (-1), tapping row 2 selects and
				// plays it. Tapping row 2 again sets -1 and pauses. Tapping row 5 while row 2 is
				// selected starts row 5 and redraws both rows, so the old row hides its controls.
				int oldSelectedPosition = selectedPosition;
				selectedPosition = adapterPosition;
				// if what is currently playing is clicked, toggle it
				if (oldSelectedPosition == selectedPosition)
				{
					// clear selection
					selectedPosition = -1;
					// applyPlayback ignores negative positions, so a -1 here changes nothing.
					applyPlayback(oldSelectedPosition, false);
					if (oldSelectedPosition >= 0)
					{
						notifyItemChanged(oldSelectedPosition);
					}
				}
				// start playback for this item
				else
				{
					applyPlayback(selectedPosition, true);
					if (oldSelectedPosition >= 0)
					{
						notifyItemChanged(oldSelectedPosition);
					}
					// toggle OK button on and ensure tracked position is up to date
					notifyItemChanged(selectedPosition);
				}
			}
		};

		// ----------------------------
		// Listener for selection ok button
		// ----------------------------
		selectClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// In multiple mode the select button does nothing, because choices are made with
				// the checkboxes.
				if (host.getConfig().isMultipleMode()) {
					return;
				}

				Object tagObj = v.getTag();
				if (tagObj == null)
				{
					AppLog.error("AudioListRecyclerAdapter.songOKButtonClickListener.onClick, tag is null!");
					return;
				}
				// get adapter position
				int adapterPosition = ((Integer) tagObj).intValue();

				// adapter position and cursor position are synchronized
				MediaInfo item = AudioListManager.getInstance().getItem(adapterPosition);
				if (item == null) {
					return;
				}

				// Selected this external audio item
				host.getPlayer().clear();
				host.getPlayer().add(item);
				 if (selectionListener != null) {
					// The preview is paused only when a listener is set, right before that
					// listener is told the choice is confirmed.
					SimpleAudioPlayer.getInstance().pause();
			 		selectionListener.onAudioConfirmed();
		 		}
			}
		};

		// ----------------------------
		// Listener to music playback start/stop button (for each item)
		// ----------------------------
		iconClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Object tagObj = v.getTag();
				if (tagObj == null)
				{
					AppLog.error("AudioListRecyclerAdapter.imageViewClickListener.onClick, tag is null!");
					return;
				}

				// get adapter position
				int adapterPosition = ((Integer) tagObj).intValue();

				// adapter position and cursor position are synchronized
				MediaInfo item = AudioListManager.getInstance().getItem(adapterPosition);
				// A missing item is logged and reported as a NullPointerException, and the click
				// is dropped instead of crashing.
				if (item == null)
				{
					AppLog.error(
						"AudioListRecyclerAdapter.imageViewClickListener.onClick, getExternalAudioAt returns null for adapter position: " +
							adapterPosition);
					CrashlyticsWrapper
						.recordException(new NullPointerException(
							"AudioListRecyclerAdapter.imageViewClickListener.onClick, getExternalAudioAt returns null for adapter position: " +
								adapterPosition));
					return;
				}

				// The icon toggles the shared player directly for this Uri without changing
				// selectedPosition.
				if (SimpleAudioPlayer.getInstance().isPlayingUri(item.getUri())) {
					SimpleAudioPlayer.getInstance().pause();
				} else {
					SimpleAudioPlayer.getInstance().play(activity, item.getUri());
				}
			}
		};

		// ----------------------------
		// Selection checkbox listener
		// ----------------------------
		checkBoxClickListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CompoundButton checkBox = (CompoundButton) v;
				// isChecked already holds the new state when the click listener runs, so it
				// decides between add and remove.
				boolean isSelected = checkBox.isChecked();
				Object tagObj = checkBox.getTag();
				if (tagObj == null) {
					return;
				}

				int position = (Integer) tagObj;

				// adapter position and cursor position are synchronized
				MediaInfo item = AudioListManager.getInstance().getItem(position);
				if (item == null) return;

				if (isSelected) {
					host.getPlayer().add(item);
				} else {
					host.getPlayer().remove(item);
				}

				// refresh all rows
				notifyDataSetChanged();
			}
		};

		// ----------------------------
		// Listener for playback progress bar of cursor item
		// ----------------------------
		seekBarListener = new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{ /* unused */ }

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				// Playback pauses while the thumb is dragged. On release the player seeks to the
				// bar's value and resumes.
				SimpleAudioPlayer.getInstance().pause();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				SimpleAudioPlayer.getInstance().seekTo(seekBar.getProgress());
				SimpleAudioPlayer.getInstance().resume();
			}
		};

	}

	// ------------------------------------------------------------------------

	/**************************************************************************
	 * 
	 * Overridden methods
	 * 
	 **************************************************************************/

	@Override
	public int getItemCount () {
		// The count is cached at construction and in reloadTracks, not read live from
		// AudioListManager.
		return itemCount;
	}

	@Override
	public void onStateChanged (Uri uri, int state) {
		playbackController.setState(uri, state);
		// The index comes from setIndex in startOrPausePlayback. A Uri never played from a row
		// gives a negative index, and then no row is redrawn.
		int position = playbackController.getIndex(uri);
		// state is used as an index into STATE_NAMES, so it must lie within that array.
		AppLog.debug("AudioListRecylerAdapter.onPlaybackStateChanged, pos: " + position + " state: " + SimpleAudioPlayer.STATE_NAMES[state]);
		if (position >= 0) {
			notifyItemChanged(position);
		}
	}

	@Override
	public void onProgressChanged(Uri uri, int progress) {
		int position = playbackController.getIndex(uri);
		if (position >= 0) {
			notifyItemChanged(position);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// Any error while binding is reported and swallowed, and the row keeps its previous
		// content.
		try
		{
			MediaInfo mediaInfo = AudioListManager.getInstance().getItem(position);
			if (mediaInfo != null) {
				if (holder instanceof TrackViewHolder) {
					((TrackViewHolder) holder).bind(mediaInfo);
				}
			}
		}
		catch (Throwable e)
		{
			CrashlyticsWrapper.recordException(e);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(activity).inflate(LayoutIds.apick_audio_list_item, parent, false);

		// Setup item listeners
		ImageButton selectButton = itemView.findViewById(ViewIds.audio_list_item_select_button);
		selectButton.setOnClickListener(selectClickListener);

		ImageView icon = itemView.findViewById(ViewIds.audio_list_item_icon);
		CheckBox checkBox = itemView.findViewById(ViewIds.audioCheckBox);
		// The checkbox gets a listener only in multiple mode and is hidden in single mode. The
		// other listeners are shared instances attached to every row.
		if (host.getConfig().isMultipleMode()) {
			checkBox.setOnClickListener(checkBoxClickListener);
		} else {
			checkBox.setVisibility(View.GONE);
		}
		itemView.setOnClickListener(rowClickListener);
		icon.setOnClickListener(iconClickListener);

		SeekBar progress = itemView.findViewById(ViewIds.audio_list_item_music_playback_progress);
		progress.setOnSeekBarChangeListener(seekBarListener);

		return new TrackViewHolder(itemView);
	}

	// ------------------------------------------------------------------------

	/**************************************************************************
	 * 
	 * Non-public methods
	 * 
	 **************************************************************************/

	/**
	 * Starts or pauses playback of the given item.
	 */
	private void startOrPausePlayback(MediaInfo item, int position, boolean isPlaying)
	{
		try
		{
			// false pauses the shared player whatever it is playing. true records the
			// Uri-to-position mapping before play, so later state callbacks can find this row.
			if (!isPlaying) {
				SimpleAudioPlayer.getInstance().pause();
			}
			// this selected external audio
			else
			{

				playbackController.setIndex(item.getUri(), position);
				SimpleAudioPlayer.getInstance().play(activity, item.getUri());

			}

		}
		catch (Throwable t)
		{
			AppLog.error("AudioListRecylerAdapter.playPauseMedia, " + t.toString());
			CrashlyticsWrapper.recordException(t);
		}
	}

	// ------------------------------------------------------------------------

	/**************************************************************************
	 * 
	 * Public methods
	 * 
	 **************************************************************************/

	public class TrackViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		public TrackViewHolder(View itemView)
		{
			super(itemView);
		}

		public void bind(MediaInfo item) {
			if (item == null) {
				return;
			}

			ImageButton selectButton = itemView.findViewById(ViewIds.audio_list_item_select_button);
			// Tags are rewritten on every bind because recycled views move between positions.
			selectButton.setTag(getAdapterPosition());  // make sure tag always contains the real adapter position

			// progress bar
			SeekBar progress = itemView.findViewById(ViewIds.audio_list_item_music_playback_progress);

			// selected item?
			if (selectedPosition == getAdapterPosition()) {

				// select button is invisible?
				if (selectButton.getVisibility() != View.VISIBLE) {
					selectButton.setVisibility(View.VISIBLE);
				}

				// progress bar is invisible?
				if (progress.getVisibility() != View.VISIBLE) {
					progress.setVisibility(View.VISIBLE);
				}

				// update progress value
				int valueFromMediaPlayer = SimpleAudioPlayer.getInstance().getProgress();
				// Progress only moves forward while the row stays bound as selected. A row that
				// loses selection is reset to 0 in the else branch.
				if (valueFromMediaPlayer > progress.getProgress()) {
					progress.setProgress(valueFromMediaPlayer);
				}

			} else {//other audio

				// hide the select button
				selectButton.setVisibility(View.GONE);
				progress.setProgress(0);
				progress.setVisibility(View.GONE);
			}

			// play pause icon
			ImageView playPauseIcon = itemView.findViewById(ViewIds.audio_list_item_icon);
			// When the controller reports state 3 for this position the pause icon is shown; any
			// other value shows the play icon.
			if (playbackController.getStateByIndex(getAdapterPosition()) == 3) {
				playPauseIcon.setImageResource(DrawableIds.ic_pause);  // show pause icon
			} else {
				playPauseIcon.setImageResource(DrawableIds.ic_play);
			}

			itemView.setTag(getAdapterPosition());  // set tag to real adapter position

			((TextView) itemView.findViewById(ViewIds.duration))
					.setText(TimeFormat.formatDuration(item.getDuration(), false) + " |");

			String displayName = item.getDisplayName();

			((TextView) itemView.findViewById(ViewIds.line1)).setText(displayName);
			((TextView) itemView.findViewById(ViewIds.audio_artist_text)).setText(item.artist);

			// checkbox with correct state
			CheckBox selCheckBox = itemView.findViewById(ViewIds.audioCheckBox);
			selCheckBox.setTag(getAdapterPosition());

			// tag play button with adapter position
			ImageView playButton = (ImageView) itemView.findViewById(ViewIds.audio_list_item_icon);
			playButton.setTag(getAdapterPosition());

			// selected?
			if (host.getPlayer().contains(item)) {
				// The checkbox state is read from host.getPlayer() on each bind, so it stays in
				// step after rows are recycled.
				selCheckBox.setChecked(true);
			} else {
				selCheckBox.setChecked(false);
			}
		}

		@Override
		public void onClick(View view) {
		}
	}

	/**
	 * Re-reads the count after AudioListManager changes and redraws all rows.
	 */
	public void reloadTracks() {
		itemCount = AudioListManager.getInstance().getCount();
		notifyDataSetChanged();
	}

	/**
	 * Releases the shared player, forgets the Uri-to-row mappings and clears the selection. It
	 * does not notify, so callers redraw the list themselves.
	 */
	public void stopPlayback() {
		// Stop external audio and clear playback state
		SimpleAudioPlayer.getInstance().release();
		playbackController.clearMaps();
		selectedPosition = -1;
	}

	public interface TrackSelectionListener {
		void onAudioConfirmed();
	}

	public void setSelectionListener(TrackSelectionListener listener) {
		this.selectionListener = listener;
	}

	private void applyPlayback(int position, boolean shouldPlay) {
		// Negative positions and missing items are skipped; otherwise playback changes and the row
		// is redrawn.
		if (position < 0) return;

		MediaInfo item = AudioListManager.getInstance().getItem(position);
		if (item == null) return;

		startOrPausePlayback(item, position, shouldPlay);
		notifyItemChanged(position);
	}

}
