/*
 * Lets the user set the playback volume of one clip in the editor's source list, or of every clip
 * at once when the apply-all box is checked. When the view is set up, it copies each source into a
 * backup list, picks the clip to show from the saved state or creation arguments, and wires the
 * volume adjuster so that each change is written straight into the live sources and the viewer's
 * playback settings are refreshed. Cancelling writes the backed-up volumes back by index, while
 * applying leaves the live values as they are. The fragment is a player progress listener while
 * its view exists, and of those callbacks only track-state changes have a body: they resync the
 * adjuster.
 */
package app.drawable;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import media.audio.tools.AudioUtils;
import app.media.canvas.MediaPlayer2;
import app.video.settings.LinkedSource;
import app.video.settings.VideoSource;
import app.video.settings.VideoSourceFactory;
import app.resources6.PlayerProgressListener;
import app.util.AppLog;

import com.gui.audio.AudioVolumeAdjusterView;

public class MusicVideoSoundSettingsFragment extends AbstractVideoEditorFragment
        implements PlayerProgressListener  {
	/**
	 * Made visible only when there is more than one source; it stays null until setupViews runs,
	 * which is why the volume listener checks it before reading it.
	 */
	private CheckBox applyAllCheckBox = null;
	private AudioVolumeAdjusterView volumeAdjuster;
	/**
	 * Set to true only by the single-clip path of the volume listener; changes made with apply-all
	 * checked leave it as it is.
	 */
	private boolean volumeEdited;

    /**
     * Resolves the clip the viewer is currently on. An index outside the list falls back to the
     * first source, so with three sources an index of -1 or 5 returns source 0.
     */
    private VideoSource getSelectedItem() {
        int idx = videoEditor.getVideoViewer().getCurrentSourceIndex();
        LinkedSource sourList = videoEditor.getVideoSourceConfig();

        VideoSource res = null;
        if (idx >= 0 && idx < sourList.size()) {
            res = sourList.get(idx);
        } else {
            res = sourList.get(0);
        }

        return res;
    }

	/**
	 * Holds backup copies, one per live source and in the same order, taken in setupViews.
	 * cancelEdits reads entry i for live source i, so it relies on the live list keeping that
	 * order and length while the screen is open.
	 */
	private LinkedSource trackList = null;


	public MusicVideoSoundSettingsFragment() {
		super();
	}

	/**
	 * The three keys stored here are read back in setupViews, which uses them whenever the saved
	 * state lacks "nextScreen".
	 */
	public static MusicVideoSoundSettingsFragment newInstance(int currentSourceIndex,
															  long currentLinkedTimeUs,
															  int screenIndex) {
		MusicVideoSoundSettingsFragment fragment = new MusicVideoSoundSettingsFragment();

		Bundle args = new Bundle();
		args.putInt("currentSourceIndex", currentSourceIndex);
		args.putLong("currentLinkedTimeUs", currentLinkedTimeUs);
		args.putInt("nextScreen", screenIndex);
		fragment.setArguments(args);

		return fragment;
	}

	private void setupViews(Bundle savedInstanceState) {
		// When there is no saved state, or it does not hold these keys, the creation arguments are
		// read instead. Missing keys give the defaults below.
		if (savedInstanceState == null || !savedInstanceState.containsKey("nextScreen")) {
			savedInstanceState = getArguments();
		}

		// Falls back to 15 when the key is absent, and the value is passed on unchanged to
		// setDefaultScreen.
		int nextScreen = savedInstanceState.getInt("nextScreen", 15);
		videoEditor.setDefaultScreen(nextScreen);

		int currentSourceIndex = savedInstanceState.getInt("currentSourceIndex", 0);
		long currentLinkedTimeUs = savedInstanceState.getLong("currentLinkedTimeUs", 0);

		applyAllCheckBox = rootView.findViewById(ViewIds.video_editor_video_sound_volume_apply_all_checkbox);

		LinkedSource sourList = videoEditor.getVideoSourceConfig();
		// backup
		this.trackList = VideoSourceFactory.createEmpty();
		// The copies are taken before the volume listener is attached, so the backup holds the
		// volumes as they were when the screen opened.
		for (int i = 0; i < sourList.size(); i++) {
			this.trackList.addSource(sourList.get(i).copy());
		}

		MediaPlayer2 currentItem = null;
		// With several sources, a valid index wins; otherwise the source found at the linked time
		// is used. A single source is always edited as entry 0, and the checkbox keeps the
		// visibility its layout gives it.
		if (sourList.size() > 1) {
			applyAllCheckBox.setVisibility(View.VISIBLE);

			if (currentSourceIndex >= 0 && currentSourceIndex < sourList.size()) {
				currentItem = sourList.get(currentSourceIndex);
			} else {
				currentItem = sourList.getSourceAt(currentLinkedTimeUs);
			}
		} else {
			// apply all checkbox is not needed, the only one track can be edited
			currentItem = sourList.get(0);
		}

		this.volumeAdjuster = rootView.findViewById(ViewIds.video_editor_video_volume_adjuster);
		// The adjuster's effect is enabled only when the device reports support for the loudness
		// enhancer effect type.
		volumeAdjuster.setEffectEnabled(AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER));
		volumeAdjuster.setVolume(currentItem.getVolume());
		volumeAdjuster.setVolumeChangeListener(new AudioVolumeAdjusterView.VolumeChangeListener() {
			@Override
			public void onVolumeChanged(float volume) {

				// The checkbox is read on every change, so ticking it partway through only affects
				// later changes; earlier single-clip changes stay on their clip.
				if (applyAllCheckBox != null && applyAllCheckBox.isChecked()) {

					LinkedSource sourList = videoEditor.getVideoSourceConfig();
					for (int i = 0; i < sourList.size(); i++) {
						MediaPlayer2 trackItem = sourList.get(i);
						if (trackItem != null) {
							// change volume for the all tracks
							trackItem.setVolume(volume);
						}
					}
					// Called once, after the loop has set every clip, so the viewer re-reads the
					// settings a single time.
					videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
				} else {
					// The target is resolved from the viewer's current index when the change
					// happens, which is not necessarily the clip chosen during setup.
					MediaPlayer2 trackItem = getSelectedItem();
					if (trackItem != null) {
						trackItem.setVolume(volume);
						volumeEdited = true;
						// update source in synchronizer
						videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
					}
				}
			}
		});


		// Paired with the removal in onDestroyView, so the fragment receives callbacks only while
		// its view exists.
		videoEditor.getVideoViewer().addPlayerProgressListener(this);
	}

	@Override
	public void applyEdits() {
		super.applyEdits();
	}

	@Override
	public void cancelEdits() {


		// restore backup
		LinkedSource sourList = videoEditor.getVideoSourceConfig();
		// Writes every live clip's volume back from the backup at the same index, and so also
		// undoes changes made with apply-all. The viewer is refreshed before the superclass
		// handles the cancel.
		for (int i = 0; i < sourList.size(); i++) {
			MediaPlayer2 trackItem = sourList.get(i);
			if (trackItem != null) {
				// change volume for the all tracks
				trackItem.setVolume(this.trackList.get(i).getVolume());
			}
		}
		videoEditor.getVideoViewer().refreshVideoPlaybackSettings();

		super.cancelEdits();
	}

	@Override
	public void onPositionChanged(long currentPosUs) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
                                Layouts.video_editor_music_video_sound_settings_fragment,
                                container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupViews(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
        // Reports screen id 18 to the editor each time the fragment starts.
        videoEditor.setCurrentScreen(18);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

        videoEditor.getVideoViewer().removePlayerProgressListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStateChanged(int trackIndex) {
		LinkedSource sourList = videoEditor.getVideoSourceConfig();

		MediaPlayer2 trackItem = null;
		// For an index outside the list, a warning is logged and the adjuster keeps showing the
		// volume it had.
		if (trackIndex >= 0 && trackIndex < sourList.size()) {
			trackItem = sourList.get(trackIndex);
		} else {
			AppLog.warn("VideoEditorMusicVideoSoundSettingsFragment.onTrackChanged, track index is out of bounds!: " + trackIndex + " sourList: " + sourList.size());
		}

		if (trackItem != null) {
			volumeAdjuster.setVolume(trackItem.getVolume());
		}
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onPlaybackChanged(boolean isPlaying, long currentPositionUs) {

	}

	@Override
	public void onProgress(long positionUs, float playingRate, long totalDurationUs, float totalDurationStretchFactor) {

	}
}
