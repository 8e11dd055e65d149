/*
 * Runs the video editor's background-music screen. It binds a combined video and audio progress
 * view to the background audio manager's project, shows per-track edit buttons that depend on the
 * current selection, and drives two volume adjusters, one for video and one for music. The host
 * activity is cast to three callback types in onActivityCreated before initViews builds the
 * controls. Each clip edit goes through the background audio manager, and then
 * progressView.setAudioSources is called with the project so the view redraws. Listener
 * registrations are paired across the lifecycle: start with stop, resume with pause, and initViews
 * with onDestroyView.
 */
package app.drawable;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import app.resources6.PlayerProgressListener;

import app.media.canvas.MediaPlayer2;
import app.media.model.AudioSource;
import app.media.model.AudioSourceFactory;
import app.media.model.SourceCollection;
import app.player.state.PlaybackInfo;
import app.audio.background.PlaybackCallback;
import app.resources6.AudioFilterListener;
import app.resources6.ProcessCallback;
import app.resources6.VideoSourceListener;
import app.resources7.MediaController;
import app.resources7.NullMediaController;
import app.resources7.PlaylistListener;
import app.video.settings.LinkedSource;
import app.util.AppLog;
import media.audio.tools.AudioUtils;
import ui.categories.navigation.CategorySelectionListener;

import com.gui.audio.AudioVolumeAdjusterView;
import com.landerex.VideoAudioProgressView;

import java.util.List;

public class AddMusicFragment extends AbstractVideoEditorFragment
        implements MediaController, PlayerProgressListener, VideoSourceListener, PlaylistListener,
        PlaybackCallback {
  public ImageButton addMusicButton;
  public CategorySelectionListener editorListener;
  public ImageButton deleteButton;
  public ImageButton moveLeftButton;
  public ImageButton moveRightButton;
  public ImageButton duplicateButton;

  public AudioVolumeAdjusterView videoVolumeAdjuster;
  public AudioVolumeAdjusterView audioVolumeAdjuster;

  /**
   * Host callback for track removal and the add-music tap. It is assigned in onActivityCreated and
   * cleared in onDetach, so every user checks it for null first.
   */
  public AudioFilterListener audioListener = null;

  /**
   * Index of the music track the audio volume adjuster edits. onTrackChanged sets it, and it is
   * checked against the project size before each use.
   */
  public int audioTrackIndex = 0;
  /**
   * Index of the video source the video volume adjuster edits. onStateChanged sets it.
   */
  public int videoTrackIndex = 0;

  public VideoAudioProgressView progressView;
  public ProcessCallback musicHost;

  /*
   * Life cycle management
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    AppLog.debug("VideoEditorAddMusicFragment.onActivityCreated");

    // The host activity must implement CategorySelectionListener, ProcessCallback and
    // AudioFilterListener. If it lacks any of them, these casts throw ClassCastException.
    editorListener = (CategorySelectionListener) getActivity();
    musicHost = (ProcessCallback) getActivity();
    audioListener = (AudioFilterListener) getActivity();

    // Needs rootView from onCreateView. It runs after the casts because click handlers built
    // inside it read audioListener.
    initViews(savedInstanceState);
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    AppLog.debug("VideoEditorAddMusicFragment.onAttach");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLog.debug("VideoEditorAddMusicFragment.onCreate");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // The layout is inflated without being attached. It is kept in the inherited rootView, where
    // initViews and the helpers look up every child view.
    rootView = inflater.inflate(Layouts.video_editor_add_music_fragment, container, false);

    return rootView;
  }

  @Override
  public void onDestroyView() {
    AppLog.debug("VideoEditorAddMusicFragment.onDestroyView");

    // Undoes the registration made in initViews, so the editor stops calling onVideoSourceUpdated
    // once the views are gone.
    videoEditor.removeOnVideoSourceUpdateListener(this);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    if (progressView != null) {
      // Swaps in a NullMediaController, so the progress view no longer holds this fragment as its
      // controller after detach.
      progressView.setMediaController(new NullMediaController());
    }
    audioListener = null;
    super.onDetach();
    AppLog.debug("VideoEditorAddMusicFragment.onDetach");
  }

  @Override
  public void onError(String msg) {
    AppLog.error("VideoEditorAddMusicFragment.onError: " + msg);
  }

  @Override
  public void onPause() {
    AppLog.debug("VideoEditorAddMusicFragment.onPause");
    super.onPause();
    // Progress callbacks are received only while the fragment is resumed. onResume adds the
    // listener back.
    videoEditor.getVideoViewer().removePlayerProgressListener(this);
    progressView.setAudioClip(this);
  }

  @Override
  public void onResume() {
    AppLog.debug("VideoEditorAddMusicFragment.onResume");
    super.onResume();
    // Once registered, onProgress forwards each player position to progressView.
    videoEditor.getVideoViewer().addPlayerProgressListener(this);
    progressView.addAudioClip(this);
  }

  @Override
  public void onStart() {
    AppLog.debug("VideoEditorAddMusicFragment.onStart");
    super.onStart();
    videoEditor.setCurrentScreen(15);
    // This registration lasts only between onStart and onStop, which removes it again.
    videoEditor.getAudioEditor().addListener(this);
  }

  @Override
  public void onStop() {
    AppLog.debug("VideoEditorAddMusicFragment.onStop");
    super.onStop();
    videoEditor.getAudioEditor().removeListener(this);
  }

  /*
   * Apply and cancel edits
   * */
  @Override
  public boolean onBackPressed() {
    AppLog.debug("VideoEditorAddMusicFragment.onBackPressed");
    // Back first clears an audio selection and consumes the event by returning true. Only when
    // nothing is selected does it fall through to the base handling.
    if (progressView.getAudioListPlayView().hasSelection()) {
      progressView.getAudioListPlayView().clearSelection();
      return true;
    }
    return super.onBackPressed();
  }

  @Override
  public void applyEdits() {
    AppLog.debug("VideoEditorAddMusicFragment.onFragmentApplied");

    super.applyEdits();
  }

  @Override
  public void cancelEdits() {
    AppLog.debug("VideoEditorAddMusicFragment.onFragmentCanceled");
    // Puts the background audio manager back to its saved state before the base cancel logic runs.
    videoEditor.getBackgroundAudioManager().restoreState();
    super.cancelEdits();
  }

  /*
   * MediaController implementation
   */
  @Override
  public void pause() {
    // A null editor makes these MediaController calls do nothing instead of throwing.
    if (videoEditor != null) {
      videoEditor.getVideoViewer().pause();
    }
  }

  @Override
  public void resume() {
    if (videoEditor != null) {
      videoEditor.getVideoViewer().resume();
    }
  }

  @Override
  public void seekTo(long pos) {
    if (videoEditor != null) {
      videoEditor.getVideoViewer().seekTo(pos);
    }
  }

  /*
   * Audio playlist listener
   */
  @Override
  public void onPlaybackStatusChanged(int state) {
    AppLog.debug("VideoEditorAddMusicFragment.onPlaybackStatusChanged: " + state);
  }

  @Override
  public void onPlaybackComplete() {
    AppLog.debug("VideoEditorAddMusicFragment.onCompletion");
  }

  @Override
  public void onTrackChanged(int selectedTrackIndex) {
    AppLog.debug("VideoEditorAddMusicFragment.onAudioTrackChanged: " + selectedTrackIndex);
    // The index is stored even when it is out of range. The audio volume listener checks it before
    // use.
    audioTrackIndex = selectedTrackIndex;

    SourceCollection audioSources =
      videoEditor.getBackgroundAudioManager().getProject();
    // An index at or past the project size leaves the adjuster showing its previous volume.
    if (selectedTrackIndex < audioSources.size()) {
      MediaPlayer2 audioSource = audioSources.get(selectedTrackIndex);
      audioVolumeAdjuster.setVolume(audioSource.getVolume());
    }
  }

  @Override
  public void onTrackRemoved(AudioSource audioSrc) {
    if (audioListener != null) {
      // A removed track is reported to the host as the argument of onFilterApplied.
      audioListener.onFilterApplied(audioSrc);
    }
  }

  @Override
  public void onTracksLoaded(List<AudioSource> selectedAudioSources) {
    // With no selection, only the add-music button shows. With one selected track, delete and
    // duplicate show, and each move button shows only if a neighbour exists on that side. With
    // several, the move and duplicate buttons are hidden and the delete button keeps whatever
    // visibility it had.
    if (selectedAudioSources.isEmpty()) {
      deleteButton.setVisibility(View.GONE);
      moveLeftButton.setVisibility(View.GONE);
      moveRightButton.setVisibility(View.GONE);
      duplicateButton.setVisibility(View.GONE);
      addMusicButton.setVisibility(View.VISIBLE);
    } else {
      addMusicButton.setVisibility(View.GONE);
      SourceCollection sources =
        videoEditor.getBackgroundAudioManager().getProject();
      if (selectedAudioSources.size() == 1) {
        AudioSource selectedSource = selectedAudioSources.get(0);

        deleteButton.setVisibility(View.VISIBLE);
        duplicateButton.setVisibility(View.VISIBLE);
        // With three tracks, a selection at index 0 shows only the right button, and one at index
        // 2 shows only the left button. A single-track project hides both.
        if (sources.size() > 1) {
          // left button
          if (selectedSource.getIndex() > 0) {
            moveLeftButton.setVisibility(View.VISIBLE);
          } else {
            moveLeftButton.setVisibility(View.GONE);
          }
          // right button
          if (selectedSource.getIndex() < sources.size() - 1) {
            moveRightButton.setVisibility(View.VISIBLE);
          } else {
            moveRightButton.setVisibility(View.GONE);
          }
        } else {
          moveLeftButton.setVisibility(View.GONE);
          moveRightButton.setVisibility(View.GONE);
        }
      } else {
        moveLeftButton.setVisibility(View.GONE);
        moveRightButton.setVisibility(View.GONE);
        duplicateButton.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onTrackProgress(AudioSource audioSource, long leftTimeOffset) {
    // With offset 2000 and a trim start of 5000, endTime is 7000. The clip below receives
    // 5000 and 7000.
    long endTime = leftTimeOffset + audioSource.getTrimStartMs();

    // The new clip takes the place of the original in the project, and the progress view is then
    // rebuilt from the updated project.
    AudioSource clipSource = AudioSourceFactory
      .clip(audioSource, audioSource.getTrimStartMs(), endTime);
    videoEditor.getBackgroundAudioManager()
      .swapClips(audioSource, clipSource);

    progressView.setAudioSources(
      videoEditor.getBackgroundAudioManager().getProject());
  }

  /*
   * Other methods
   */
  public final void initViews(Bundle savedInstanceState) {
    // Must run after onCreateView, because every lookup here goes through rootView.
    progressView =
      (VideoAudioProgressView) rootView.findViewById(ViewIds.add_music_video_thumb_progress_view);

    // apply control style
    PlaybackInfo config = videoEditor.getEditorConfiguration().getPlaybackInfo();
    // Integer.MIN_VALUE marks an unset value. The frame size is applied only when both height and
    // width are set.
    if (config.getVideoProgressFrameHeightPx() != Integer.MIN_VALUE
      && config.getVideoProgressFrameWidthPx() != Integer.MIN_VALUE) {
      progressView.setFrameSizeHeight(config.getVideoProgressFrameHeightPx());
      progressView.setFullFrameSizeWidth(config.getVideoProgressFrameWidthPx());
      progressView.invalidate();
    }

    // assign video source to progressView
    progressView.setVideoAndAudio(
      videoEditor.getVideoSourceConfig(),
      videoEditor.getBackgroundAudioManager().getProject(),
      this);

    progressView.setOnVideoThumbProgressEventsListener(
      new VideoAudioProgressView.ThumbProgressEventsListener() {

      });

    // Registered here and removed in onDestroyView. Each source change then rebinds the progress
    // view.
    videoEditor.addOnVideoSourceUpdateListener(this);

    deleteButton = (ImageButton) rootView.findViewById(ViewIds.delete_selected_audio_button);
    deleteButton.setVisibility(View.INVISIBLE); // keep the layout and hide the button at startup
    // Removes every selected clip, not just the first one. It redraws the view and then hides the
    // volume layout if the project is now empty.
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        videoEditor.getBackgroundAudioManager()
          .removeClips(progressView.getSelectedAudioList());
        progressView.setAudioSources(
          videoEditor.getBackgroundAudioManager().getProject());

        updateVolumeLayoutVisibility();
      }
    });

    addMusicButton = (ImageButton) rootView.findViewById(ViewIds.add_new_music_button);
    addMusicButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (audioListener != null) {
          // The add-music tap is handed to the host through onFinished. After detach,
          // audioListener is null and the tap does nothing.
          audioListener.onFinished();
        }
      }
    });

    moveLeftButton = (ImageButton) rootView.findViewById(ViewIds.move_selected_audio_to_left);
    moveLeftButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        List<AudioSource> selectedSources =
          progressView.getSelectedAudioList();
        // sanity checks
        if (selectedSources.size() != 1) {
          return;
        }

        SourceCollection playlist =
          videoEditor.getBackgroundAudioManager().getProject();
        if (playlist.size() == 1) {
          return;
        }

        AudioSource selectedSource = selectedSources.get(0);
        // A move needs exactly one selected track, at least two tracks and a non-first index. For
        // example, a track at index 2 moves to index 1 and the view is redrawn.
        if (selectedSource.getIndex() == 0) {
          return;
        }

        // swap
        videoEditor.getBackgroundAudioManager()
          .moveTrack(selectedSource.getIndex(), selectedSource.getIndex() - 1);
        // update progress
        progressView.setAudioSources(videoEditor.getBackgroundAudioManager().getProject());
      }
    });

    moveRightButton = (ImageButton) rootView.findViewById(ViewIds.move_selected_audio_to_right);
    moveRightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        List<AudioSource> selectedSources =
          progressView.getSelectedAudioList();
        // sanity checks
        if (selectedSources.size() != 1) {
          return;
        }

        SourceCollection playlist =
          videoEditor.getBackgroundAudioManager().getProject();
        if (playlist.size() == 1) {
          return;
        }

        AudioSource selectedSource = selectedSources.get(0);
        // With four tracks the last index is 3, so a track at index 3 cannot move right. A track
        // at index 1 moves to index 2.
        int lastTrackIndex = videoEditor.getBackgroundAudioManager().getProject().size() - 1;
        if (selectedSource.getIndex() == lastTrackIndex) {
          return;
        }

        // swap
        videoEditor.getBackgroundAudioManager()
          .moveTrack(selectedSource.getIndex(), selectedSource.getIndex() + 1);
        // update progress
        progressView.setAudioSources(videoEditor.getBackgroundAudioManager().getProject());
      }
    });

    duplicateButton = (ImageButton) rootView.findViewById(ViewIds.duplicate_selected_audio_button);
    duplicateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        List<AudioSource> selectedSources =
          progressView.getSelectedAudioList();
        // An empty selection does nothing. Otherwise only the first selected clip is copied, and
        // the copy is passed to insertClip with that clip's index.
        if (selectedSources.size() == 0) {
          return;
        }
        AudioSource audioCopy = selectedSources.get(0).copy();

        videoEditor.getBackgroundAudioManager()
          .insertClip(selectedSources.get(0).getIndex(), audioCopy);

        progressView.setAudioSources(videoEditor.getBackgroundAudioManager().getProject());
      }
    });

    // Must come after addMusicButton is assigned, since applyControlStyle may set that button's
    // background.
    applyControlStyle(config);

    // The adjusters are set up before visibility is decided. updateVolumeLayoutVisibility only
    // toggles the container that holds them.
    setupVolumeAdjusters();
    updateVolumeLayoutVisibility();
  }

  public final void setupVolumeAdjusters() {
    // Loudness-enhancer support is queried once, and the same result enables or disables the
    // effect on both adjusters.
    boolean effectsEnabled = AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER);

    videoVolumeAdjuster =
      (AudioVolumeAdjusterView) rootView.findViewById(ViewIds.video_editor_video_volume_adjuster);
    videoVolumeAdjuster.setEffectEnabled(effectsEnabled);
    videoVolumeAdjuster.setVolumeChangeListener(
      new AudioVolumeAdjusterView.VolumeChangeListener() {
        @Override
        public void onVolumeChanged(float v) {
          LinkedSource videoSources = videoEditor.getVideoSourceConfig();

          // An out-of-range videoTrackIndex ignores the change. Otherwise the source's volume is
          // updated and the video preview settings are refreshed.
          if (videoTrackIndex < videoSources.size()) {
            videoSources.get(videoTrackIndex).setVolume(v);
            // update preview
            videoEditor.getVideoViewer().refreshVideoPlaybackSettings();
          }
        }
      });

    // set startup volume
    {
      // The starting volume comes from the first video source, whatever videoTrackIndex holds. An
      // empty source list leaves the adjuster at its default.
      LinkedSource videoSources = videoEditor.getVideoSourceConfig();
      if (videoSources.size() > 0) {
        videoVolumeAdjuster.setVolume(videoSources.get(0).getVolume());
      }
    }

    audioVolumeAdjuster =
      (AudioVolumeAdjusterView) rootView.findViewById(ViewIds.video_editor_audio_volume_adjuster);
    audioVolumeAdjuster.setEffectEnabled(effectsEnabled);
    audioVolumeAdjuster.setVolumeChangeListener(
      new AudioVolumeAdjusterView.VolumeChangeListener() {
        @Override
        public void onVolumeChanged(float v) {
          SourceCollection sources =
            videoEditor.getBackgroundAudioManager().getProject();

          if (audioTrackIndex < sources.size()) {
            // The volume is written to the project track and also pushed to the audio editor, so
            // the preview follows the new value.
            sources.get(audioTrackIndex).setVolume(v);
            // update preview
            videoEditor.getAudioEditor().setTrackVolume(audioTrackIndex, v);
          }
        }
      });
    {
      SourceCollection sources =
        videoEditor.getBackgroundAudioManager().getProject();
      if (sources.size() > 0) {
        // The starting music volume is taken from the first track, and is left unset when the
        // project has no tracks.
        audioVolumeAdjuster.setVolume(sources.get(0).getVolume());
      }
    }
  }

  public final void updateVolumeLayoutVisibility() {
    SourceCollection audioSources =
      videoEditor.getBackgroundAudioManager().getProject();
    View volumeContainerView = rootView.findViewById(ViewIds.video_editor_volume_adjuster_layout);
    // The whole volume area is hidden when the project holds no music tracks and shown otherwise.
    if (audioSources.isEmpty()) {
      volumeContainerView.setVisibility(View.GONE);
    } else {
      volumeContainerView.setVisibility(View.VISIBLE);
    }
  }

  /*
   * Other helper methods
   */
  public final void applyControlStyle(PlaybackInfo config) {
    // Each style option uses Integer.MIN_VALUE to mean not configured and leaves the default in
    // place. The control views are null-checked because a layout may not contain them.
    if (config.getBackgroundColor() != Integer.MIN_VALUE) {
      rootView.setBackgroundColor(config.getBackgroundColor());
    }
    if (config.getControlViewBackgroundColor() != Integer.MIN_VALUE) {
      View ctl = rootView.findViewById(ViewIds.imgEditorFragmentControl);
      if (ctl != null) {
        ctl.setBackgroundColor(config.getControlViewBackgroundColor());
      }
    }
    // A false isControlApplyButtonEnabled hides the apply control, and a false
    // isControlCancelButtonEnabled hides the cancel control.
    if (!config.isControlApplyButtonEnabled()) {
      View ctl = rootView.findViewById(ViewIds.imgEditorFragmentControlApply);
      if (ctl != null) {
        ctl.setVisibility(View.GONE);
      }
    }
    if (!config.isControlCancelButtonEnabled()) {
      View ctl = rootView.findViewById(ViewIds.imgEditorFragmentControlCancel);
      if (ctl != null) {
        ctl.setVisibility(View.GONE);
      }
    }
    // Relies on initViews having already assigned addMusicButton.
    if (config.getAddMusicButtonDrawableRes() != Integer.MIN_VALUE) {
      addMusicButton.setBackgroundResource(config.getAddMusicButtonDrawableRes());
    }
    if (config.getNextScreen() != Integer.MIN_VALUE) {
      // A configured next screen replaces the editor's default screen.
      videoEditor.setDefaultScreen(config.getNextScreen());
    }
  }

  /*
   * VideoSourceListener implementation
   */
  @Override
  public void onVideoSourceUpdated(LinkedSource videoSources) {
    // Rebinds the progress view to the editor's current video configuration and audio project.
    progressView.setVideoAndAudio(
      videoEditor.getVideoSourceConfig(),
      videoEditor.getBackgroundAudioManager().getProject(),
      this);
  }

  @Override
  public boolean isPlaying() {
    // Reports false when no editor is attached.
    if (videoEditor != null) {
      return videoEditor.getVideoViewer().isPlaying();
    } else {
      AppLog.debug("isPlaying - NULLLLLLLLLL!!!!!");
    }
    return false;
  }

  /*
   * PlayerProgressListener implementation
   */
  @Override
  public void onProgress(long startVideoOffset, float startVideoProgress,
                         long playerPositionMS, float playerProgress) {
    // Only the player position and overall progress reach the progress view.
    progressView.onProgressChange(playerPositionMS, playerProgress);
  }

  @Override
  public void onStateChanged(int selectedTrackIndex) {
    // Stores the selected video index for the video volume listener. An index inside the source
    // list also moves the adjuster to that source's volume.
    videoTrackIndex = selectedTrackIndex;

    LinkedSource videoSources = videoEditor.getVideoSourceConfig();
    if (selectedTrackIndex < videoSources.size()) {
      MediaPlayer2 videoSource = videoSources.get(selectedTrackIndex);
      videoVolumeAdjuster.setVolume(videoSource.getVolume());
    }
  }

  @Override
  public void onPlaybackChanged(boolean playing, long positionMs) {}

  @Override
  public void onPositionChanged(long positionMs) {}

  @Override
  public void onCompleted() {}
}
