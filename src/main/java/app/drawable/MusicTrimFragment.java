/*
 * Hosts the editor screen for trimming one background audio track, adjusting its volume and
 * setting its fade-in and fade-out. On start it asks a waveform reader to render the track to a
 * bitmap, and the reader reports back through setProgress and showMessage. When the bitmap is
 * ready, setupWaveformView builds the timeline view, a MediaPlayerStateMachine with an optional
 * loudness effect, and the playback buttons, then starts playback. Handle drags on the timeline
 * update startTime and endTime and move the player to match. A 500 ms runnable keeps the timeline
 * scrolled to the playhead while playing. applyEdits writes the trimmed or changed track back to
 * the editor's background audio manager.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.media.model.AudioSource;
import app.media.model.AudioSourceFactory;
import app.media.model.TrimmedAudioSource;
import app.player.PlayerState;
import app.player.StateListener;
import app.player.VolumeControl;
import app.player.action.MediaPlayerStateMachine;
import app.audio.background.BackgroundAudioManager;
import app.audio.background.PlaybackView;
import app.audio.background.WaveformFileReader;
import app.audio.background.WaveformReader;
import app.bitmap.BitmapUtil;
import app.file.FileUtils;
import media.audio.tools.AudioUtils;
import media.audio.volume.LoudnessEffectWrapper;
import app.resources6.ColorRes;
import app.resources4.Dimens;
import app.resources6.Drawables;
import app.ui.audio.AudioTimelinePlayView;
import app.ui.audio.TimeScale;
import app.ui.audio.WaveformUtil;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import app.util.PixelUtil;
import persist.bundle.PersistUtils;

import com.google.android.material.tabs.TabLayout;
import com.gui.ValueAdjusterView;
import com.gui.audio.AudioVolumeAdjusterView;

import java.io.File;

public class MusicTrimFragment extends AbstractVideoEditorFragment
    implements StateListener, PlaybackView, VolumeControl {

  /************************************************************************************************/
  /******** Member variables **********************************************************************/
  /************************************************************************************************/

  public boolean resumed = false;

  /**
   * Waveform generator created in onActivityCreated; between onStart and onStop this fragment is
   * its listener and receives setProgress and showMessage.
   */
  public WaveformReader playerHolder;

  /**
   * Screen width in pixels, captured in setupPlayer; scrollTimelineToPlayhead treats it as the
   * visible width of the timeline.
   */
  public int screenWidth;

  /**
   * Null until the first waveform is ready, which is why most handlers check it; setupPlayer
   * finalizes and replaces it on every rebuild.
   */
  public MediaPlayerStateMachine player = null;

  /**
   * Created only in setupWaveformView, so onStart uses null to mean that waveform generation has
   * not finished yet.
   */
  public AudioTimelinePlayView waveformView;
  /**
   * Buttons that snap a trim handle to the playhead; showThumbsIfNeeded shows them on pause, and
   * they are hidden on play or after a tap.
   */
  public ImageButton moveLeftThumbButton;
  public ImageButton moveRightThumbButton;

  /**
   * Restored in onCreateView and edited in place for volume and fades; applyEdits hands it, or a
   * clip of it, to the background audio manager.
   */
  public AudioSource audioTrack;

  /**
   * Trim bounds in milliseconds of the untrimmed track, moved by the timeline handles and saved
   * with the instance state.
   */
  public int startTime = 0;
  public int endTime = 0;

  /**
   * Path of the waveform bitmap, set by showMessage when generation completes.
   */
  public String waveformFile = null;

  /**
   * Defaults to true when the key is absent, which is the case for the arguments built by
   * newInstance.
   */
  public boolean playOnStart = false;

  //////// playback and progress update
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Cleared by any touch on the timeline so that the playhead updater stops recentering;
   * scrollResetter sets it back.
   */
  public boolean autoScroll = true;

  /**
   * Boost stage applied only for volumes above 1; stays null if the platform effect can't be
   * created, and then setPlayerVolume uses the plain player volume.
   */
  public LoudnessEffectWrapper volumeEffect = null;

  /** changed flags **/
  public boolean volumeChanged = false;
  /**
   * Together with volumeChanged, this makes applyEdits write the track back even when the trim
   * range is unchanged.
   */
  public boolean fadeChanged   = false;

  /******** UI directly associated with timeline **************************************************/
  public HorizontalScrollView timelineScroll;

  /**
   * Shares its space with volumeAdjuster; tab selection shows one of the two and hides the other.
   */
  public View fadeAdjusterLayout;

  public ValueAdjusterView fadeInAdjuster;
  public ValueAdjusterView fadeOutAdjuster;

  /**
   * While the waveform is generated, settingsContainer is hidden and progressContainer is shown;
   * showMessage swaps them.
   */
  public View settingsContainer;
  public View progressContainer;
  public ProgressBar progressBar;

  public ImageButton playPauseButton;

  public AudioVolumeAdjusterView volumeAdjuster;

  /************************************************************************************************/
  /******** Static **************************************************************************/
  /************************************************************************************************/

  public static MusicTrimFragment newInstance(AudioSource audio) {
    AppLog.debug("VideoEditorMusicTrimFragment.newInstance");

    MusicTrimFragment frag = new MusicTrimFragment();

    Bundle      bundle = new Bundle();
    // onCreateView reads the source back with PersistUtils.restoreObject, together with the start
    // and end keys written below.
    PersistUtils.saveObject(bundle, audio);

    // a trimmed track carries its own start and end times
    if(audio.isTrimmed()) {
      // Trimmed sources are cast to TrimmedAudioSource and read through its own getters. Every
      // other source starts with the full range from 0 to its duration.
      TrimmedAudioSource clip = (TrimmedAudioSource)audio;
      bundle.putInt("m_AudioStartTime", (int)clip.getTrimStartMs());
      bundle.putInt("m_AudioEndTime",   (int)clip.getTrimEndMs());
    }
    else {
      bundle.putInt("m_AudioStartTime", 0);
      // The duration is truncated to int milliseconds, the unit the handles and the player work
      // in.
      bundle.putInt("m_AudioEndTime", (int) audio.getOriginalDurationMs());
    }

    frag.setArguments(bundle);
    return frag;
  }

  /************************************************************************************************/
  /******** Private ***************************************************************************/
  /************************************************************************************************/

  public Runnable progressUpdater = new Runnable() {
    // Keeps the timeline scrolled to the playhead while playing. It reschedules itself every 500
    // ms only while the player reports playing, and onStateChanged and the handle-down callbacks
    // also remove it. Exceptions are logged so that one failed pass does not end in the main
    // looper.
    @Override
    public void run() {
      try {
        scrollTimelineToPlayhead();

        if (player != null && player.isPlaying()) {
          handler.postDelayed(this, 500);
        }
      }
      catch(Exception e) {
        AppLog.error(e.toString());
      }
    }
  };

  public Runnable scrollResetter = new Runnable() {
    @Override
    public void run() {
      // Posted 3000 ms after a touch on the timeline; each new touch removes and reposts it, so
      // auto scrolling resumes 3 s after the last touch.
      autoScroll = true;
    }
  };

  /**
   * Disables and then releases the loudness effect and drops the reference, so setPlayerVolume
   * falls back to the player volume. Failures are logged and reported instead of being thrown out
   * of onDestroy.
   */
  public final void releaseVolumeEffect() {
    AppLog.debug("VideoEditorMusicTrimFragment.releaseVolumeEffect");
    try {
      if (volumeEffect != null) {
        volumeEffect.setEnabled(false);
        volumeEffect.release();
        volumeEffect = null;
      }
    }
    catch(Throwable t) {
      AppLog.error(t.toString());
      CrashlyticsWrapper.recordException(t);
    }
  }

  /************************************************************************************************/
  /******** PlaybackView **************************************************************************/
  /************************************************************************************************/

  @Override
  public void showMessage(String imagePath) {
    // Waveform completion callback, whose argument becomes waveformFile. resumed is true from
    // onAttach until onDetach, so a result that arrives after detach is only logged and no views
    // are touched.
    if(resumed) {
      progressBar.setProgress(100);
      progressContainer.setVisibility(View.GONE);
      settingsContainer.setVisibility(View.VISIBLE);

      waveformFile = imagePath;
      // Builds the timeline, the player and the control wiring now that the bitmap exists.
      setupWaveformView();
    }
    else {
      AppLog.warn("VideoEditorMusicTrimFragment.WaveformFileReaderEventsListener.onComplete, fragment is not resumed!");
    }
  }

  /************************************************************************************************/
  /******** PlaybackView **************************************************************************/
  /************************************************************************************************/

  @Override
  public void setProgress(int progressPercent) {
    // Generation progress in percent drives the loading bar; it is ignored after detach.
    if(resumed) {
      progressBar.setProgress(progressPercent);
    }
  }

  /************************************************************************************************/
  /******** StateListener *************************************************************************/
  /************************************************************************************************/

  @Override
  public void onReady() {
    // do nothing...
  }

  @Override
  public void onStopped() {
    // do nothing...
  }

  @Override
  public void onStateChanged(PlayerState playerState) {

    try {
      // Setting a new image resource replaces the drawable, so both branches apply the accent tint
      // again.
      if (playerState == PlayerState.PLAYER_STATE_PLAYING) {
        playPauseButton.setImageResource(Drawables.ic_pause);
        int acColor = ContextCompat.getColor(getContext(), ColorRes.md_accent);
        playPauseButton.getDrawable().setColorFilter(acColor, PorterDuff.Mode.SRC_ATOP);
        // Starts the scroll loop and hides the snap buttons, because the playhead is now moving.
        handler.post(progressUpdater);
        hideThumbs();
      }
      else {
        playPauseButton.setImageResource(Drawables.ic_play);
        int acColor = ContextCompat.getColor(getContext(), ColorRes.md_accent);
        playPauseButton.getDrawable().setColorFilter(acColor, PorterDuff.Mode.SRC_ATOP);
        // Stops the scroll loop; the snap buttons return only for a pause, not for a stop or any
        // other state.
        handler.removeCallbacks(progressUpdater);
        if (playerState == PlayerState.PLAYER_STATE_PAUSED) {
          showThumbsIfNeeded();
        }
      }
    }
    catch(Throwable t) {
      // ignore
    }
  }

  /************************************************************************************************/
  /******** UI Controllers for handles ************************************************************/
  /************************************************************************************************/

  public final void hideThumbs() {
    moveLeftThumbButton.setVisibility(View.INVISIBLE);
    moveRightThumbButton.setVisibility(View.INVISIBLE);
  }

  /**
   * Shows the snap buttons only when the paused position lies strictly inside the trim range, with
   * a margin of 0.5% of the range at each end. Example: start 0 and end 200000 give a slop of
   * 1000, so positions 1001 to 198999 show them. Because the margin is so small, the early return
   * is reached only when endTime is below startTime.
   */
  public final void showThumbsIfNeeded() {
    final int playerPosition = player.getMediaPlayer().getCurrentPosition();
    final float pctOfAudio  = .005f;
    final int minimumDuration = (int)((float)(endTime - startTime) * pctOfAudio);
    final int slop = minimumDuration;
    int leftMinimum = startTime + slop;
    int rightMaximum = endTime - slop;
    if((rightMaximum - leftMinimum) < minimumDuration) {
      return;
    }
    if(playerPosition > (leftMinimum) && playerPosition < (rightMaximum)) {
      moveLeftThumbButton.setVisibility(View.VISIBLE);
      moveRightThumbButton.setVisibility(View.VISIBLE);
    }
  }

  /************************************************************************************************/
  /******** Fragment Methods **********************************************************************/
  /************************************************************************************************/

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // onStart and onStop use playerHolder without a null check, so it has to be created before the
    // first onStart.
    playerHolder = new WaveformFileReader(getContext());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // resumed is raised on attach and dropped in onDetach, and it gates the waveform callbacks.
    resumed = true;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppLog.info("VideoEditorMusicTrimFragment.onCreateView");

    // A new fragment has no saved state, so its newInstance arguments supply the same keys.
    if(savedInstanceState == null) {
      savedInstanceState = getArguments();
    }

    Bundle      bundle = savedInstanceState;

    audioTrack = (AudioSource) PersistUtils.restoreObject(getContext(), bundle);
    if (audioTrack == null) {
      AppLog.error("VideoEditorMusicTrimSettingsFragment.onCreateView, restore audio failed!");
      // With no track there is nothing to edit, so no view is created.
      return null;
    }

    startTime = bundle.getInt("m_AudioStartTime");
    endTime = bundle.getInt("m_AudioEndTime");
    waveformFile = bundle.getString("m_WaveformFile");

    playOnStart = bundle.getBoolean("m_bPlayOnStart", true);
    volumeChanged = bundle.getBoolean("volumeChanged", false);
    fadeChanged = bundle.getBoolean("fadeChanged", false);

    rootView = getActivity().getLayoutInflater().inflate(Layouts.video_editor_music_trim_settings_fragment, null, false);

    ImageButton  deleteButton = (ImageButton)rootView.findViewById(ViewIds.delete_current_audio_button);
    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Removes the clip and calls the base applyEdits directly, which bypasses this class's
        // override so that no trimmed clip is swapped back in.
        BackgroundAudioManager manager = videoEditor.getBackgroundAudioManager();
        manager.removeClip(audioTrack);

        MusicTrimFragment.super.applyEdits();
      }
    });

    settingsContainer = rootView.findViewById(ViewIds.music_trim_settings_container);
    // The controls stay hidden until showMessage reports that the waveform is ready.
    settingsContainer.setVisibility(View.INVISIBLE);

    progressContainer = rootView.findViewById(ViewIds.music_trim_progress_container);
    progressContainer.setVisibility(View.VISIBLE);

    progressBar = (ProgressBar) rootView.findViewById(ViewIds.waveform_load_progress_bar);

    volumeAdjuster = (AudioVolumeAdjusterView) rootView.findViewById(ViewIds.video_editor_audio_volume_adjuster);
    // The volume control offers a boost only where the loudness enhancer effect type is supported.
    volumeAdjuster.setEffectEnabled(AudioUtils.isAudioEffectSupported(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER));
    volumeAdjuster.setVolume(audioTrack.getVolume());

    volumeAdjuster.setVolumeChangeListener(new AudioVolumeAdjusterView.VolumeChangeListener() {
      @Override
      public void onVolumeChanged(float percentVolume) {
        // The track volume is updated even before a player exists, and setupPlayer applies it
        // later.
        audioTrack.setVolume(percentVolume);

        volumeChanged = true;

        if(player == null) {
          return;
        }

        setPlayerVolume(percentVolume);
      }
    });

    timelineScroll = (HorizontalScrollView) rootView.findViewById(ViewIds.audio_timeline_view_scroll);
    timelineScroll.setSmoothScrollingEnabled(true);
    timelineScroll.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the scroll view still handle the gesture itself.
        autoScroll = false;
        handler.removeCallbacks(scrollResetter);
        handler.postDelayed(scrollResetter, 3000);
        return false;
      }
    });

    moveLeftThumbButton = (ImageButton)rootView.findViewById(ViewIds.move_left_thumb_to_player_pos);
    moveLeftThumbButton.getDrawable().setColorFilter(0xffffd600, PorterDuff.Mode.SRC_ATOP);
    moveLeftThumbButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        waveformView.animateLeftProgress();
        hideThumbs();
      }
    });

    moveRightThumbButton = (ImageButton)rootView.findViewById(ViewIds.move_right_thumb_to_player_pos);
    moveRightThumbButton.getDrawable().setColorFilter(0xffffd600, PorterDuff.Mode.SRC_ATOP);
    moveRightThumbButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        waveformView.animateRightProgress();
        hideThumbs();
      }
    });

    fadeAdjusterLayout = rootView.findViewById(ViewIds.video_editor_music_trim_fade_adjuster_layout);

    // fade in and out controls
    setupTabs();

    // The listeners for these adjusters are attached in setupFadeAdjusters, once the player and
    // the waveform view exist.
    fadeInAdjuster = (ValueAdjusterView) rootView.findViewById(ViewIds.video_editor_music_trim_fadein_adjuster);
    fadeOutAdjuster = (ValueAdjusterView) rootView.findViewById(ViewIds.video_editor_music_trim_fadeout_adjuster);

    return rootView;
  }

  @Override
  public void onDestroy() {
    AppLog.info("VideoEditorMusicTrimFragment.onDestroy");

    if(player != null) {
      // Releases the player before the fragment is destroyed, and the loudness effect goes with it
      // below.
      player.finalizeMachine();
    }

    releaseVolumeEffect();
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    resumed = false;
    super.onDetach();
  }

  @Override
  public void onPause() {
    AppLog.info("VideoEditorMusicTrimFragment.onPause");
    if (player != null && player.isPlaying()) {
      // Only a player that is actually playing is paused, and onResume resumes only a paused one,
      // so a stopped player stays stopped across the pair.
      player.pausePlaying();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    AppLog.info("VideoEditorMusicTrimFragment.onResume");
    if (player != null && player.isPaused()) {
      player.resumePlaying();
    }
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    if(outState != null) {
      // Uses the same keys as newInstance, so onCreateView reads saved state and arguments the
      // same way.
      PersistUtils.saveObject(outState, audioTrack);
      outState.putInt("m_AudioStartTime", startTime);
      outState.putInt("m_AudioEndTime", endTime);
      outState.putBoolean("m_bPlayOnStart", playOnStart);
      outState.putBoolean("volumeChanged", volumeChanged);
      outState.putBoolean("fadeChanged", fadeChanged);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    AppLog.info("VideoEditorMusicTrimFragment.onStart");

    // When returning to a visible state with a waveform already built, it is reloaded and the
    // player is rebuilt. Otherwise, waveform generation is started, and its progress and result
    // come back through setProgress and showMessage.
    if(waveformView != null) {
      // On a restart the bitmap released in onStop is reloaded and a new player is built.
      waveformView.reloadWaveform();
      setupPlayer();

      if(playOnStart && player != null) {
        player.startPlaying(0);
      }
    }
    else {
      // On the first start the waveform is generated asynchronously, and setupWaveformView runs
      // from showMessage.
      playerHolder.setListener(this);
      playerHolder.generateWaveform(audioTrack);
    }

    videoEditor.setCurrentScreen(16);
    videoEditor.setDefaultScreen(15);
    // Video preview playback is turned off while this screen plays audio, and onStop turns it back
    // on.
    videoEditor.getVideoViewer().setVideoPlaybackEnabled(false);
    if(player != null) {
      player.setListener(this);
    }

    super.onStart();
  }

  @Override
  public void onStop() {
    AppLog.info("VideoEditorMusicTrimFragment.onStop");

    // Detaches from the waveform reader so that no callbacks reach a stopped fragment.
    playerHolder.setListener(null);
    videoEditor.getVideoViewer().setVideoPlaybackEnabled(true);
    if(player != null) {
      player.stopPlaying();
    }

    // Both pending runnables are dropped, so none of them fires after stop.
    handler.removeCallbacks(progressUpdater);
    handler.removeCallbacks(scrollResetter);

    if(waveformView != null) {
      // Frees the waveform bitmap; onStart reloads it.
      waveformView.releaseWaveform();
    }

    if(player != null) {
      player.setListener(null);
    }

    super.onStop();
  }

  /**
   * Sizes and builds the timeline view from the waveform bitmap, wires the handle callbacks, then
   * creates the player and the playback buttons. It starts playback from 0 at the end, so
   * setupPlayer must have run by then.
   */
  public final void setupWaveformView() {

    // create the waveform display view
    Size bmpSize = null;

    // get the size of the bitmap on disk
    if(waveformFile != null && FileUtils.fileExists(waveformFile)) {
      bmpSize = BitmapUtil.getImageSize(new File(waveformFile));
    }

    if(bmpSize == null) {
      AppLog.error("VideoEditorMusicTrimFragment.onCreateView, bmpSize is NULL!");
      // Falls back to full screen width by one third of screen height, for example 1080x780 on a
      // 1080x2340 screen.
      bmpSize = new Size(PixelUtil.getScreenWidth(), PixelUtil.getScreenHeight() / 3);
    }

    // check if the width of the bitmap is greater than zero
    if(bmpSize.getWidth() <= 0) {
      AppLog.error("VideoEditorMusicTrimFragment.onCreateView, bmpSize.width: " +
          bmpSize.getWidth());
      bmpSize = new Size(PixelUtil.getScreenWidth(), bmpSize.getHeight());
    }

    if(bmpSize.getHeight() <= 0) {
      AppLog.error("VideoEditorMusicTrimFragment.onCreateView, bmpSize.height: " +
          bmpSize.getHeight());
      bmpSize = new Size(bmpSize.getWidth(), PixelUtil.getScreenHeight() / 3);
    }

    waveformView = new AudioTimelinePlayView(getContext(), bmpSize, waveformFile);
    waveformView.setAudioSource(audioTrack);
    waveformView.setDelegate(new AudioTimelinePlayView.TimelineListener() {
      @Override
      public void onLeftHandleDown() {
        handler.removeCallbacks(progressUpdater);
      }

      @Override
      public void onLeftHandleMove(float progress) {
        AppLog.debug("VideoTrim.onLeftProgressChanged:"+progress);
        // Handle progress is a 0 to 1 fraction of the untrimmed track; 0.25 of a 240000 ms track
        // gives a startTime of 60000.
        startTime = (int)(progress * audioTrack.getOriginalDurationMs());

        if(player == null) {
          return;
        }

        if(player.isPlaying()) {
          player.pausePlaying();
        }

        // The player is paused, given the new start bound and seeked there, so the user hears
        // where the cut begins.
        player.setVideoStartTime(startTime);
        player.getMediaPlayer().seekTo(startTime);

        waveformView.setProgress(0);
      }

      @Override
      public void onLeftHandleUp(float progress) {
        if(player == null) {
          return;
        }

        // Releasing the handle continues playback from the new start.
        player.resumePlaying();
      }

      @Override
      public void onRightHandleDown() {
        handler.removeCallbacks(progressUpdater);
      }

      @Override
      public void onRightHandleMove(float progress) {
        endTime = (int)(progress * audioTrack.getOriginalDurationMs());

        if(audioTrack != null) {
          // Places the fade-out so that it ends at the trimmed end. With start 10000, end 70000
          // and a 3000 ms fade, it starts 57000 ms into the clip.
          long nowPaddedFadeOut = (endTime - startTime) - audioTrack.getFadeOutShaper().getDurationMs();

          audioTrack.getFadeOutShaper().setStartTimeMs(nowPaddedFadeOut);
        }

        if(player == null) {
          return;
        }

        if(player.isPlaying()) {
          player.pausePlaying();
        }

        player.setVideoEndTime(endTime);
        player.getMediaPlayer().seekTo(endTime);
      }

      @Override
      public void onRightHandleUp(float progress) {
        endTime = (int)(progress * audioTrack.getOriginalDurationMs());

        if(player == null) {
          return;
        }

        player.setVideoEndTime(endTime);

        // Replays the last 1250 ms before the new end; an end of 70000 plays from 68750, and a
        // position before startTime becomes 0.
        int pos = endTime - 1250;

        if(pos < startTime) {
          pos = 0;
        }

        player.startPlaying(pos);
      }

      @Override
      public void onProgressDown() {
        handler.removeCallbacks(progressUpdater);
      }

      @Override
      public void onProgressMove(float progress) {
        if(player == null) {
          return;
        }

        // Scrubbing maps the fraction onto the untrimmed duration, the same way as the handles.
        player.getMediaPlayer().seekTo((int) (audioTrack.getOriginalDurationMs() * progress));
      }

      @Override
      public void onProgressUp(float progress) {
        if(player == null) {
          return;
        }

        player.resumePlaying();
      }
    });
    timelineScroll.addView(waveformView);
    timelineScroll.requestLayout();

    // Passes the duration in milliseconds and 45 to the view, then loads the bitmap into it.
    waveformView.setTimeScale((int) audioTrack.getOriginalDurationMs(), 45);
    waveformView.reloadWaveform();

    // Must run before the button handlers below use player and before the final startPlaying.
    setupPlayer();

    // wiring for player controls
    playPauseButton = (ImageButton) rootView.findViewById(ViewIds.play_pause_button);
    int acColor = ContextCompat.getColor(getContext(), ColorRes.md_accent);
    playPauseButton.getDrawable().setColorFilter(acColor, PorterDuff.Mode.SRC_ATOP);
    playPauseButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button cycles through three cases: pause if playing, resume if paused, otherwise
        // initialize a stopped player and play from 0.
        if(player == null) {
          return;
        }

        if(player.isPlaying()) {
          player.pausePlaying();
          playPauseButton.setImageResource(Drawables.ic_play);
        }
        else {
          if(player.isPaused()) {
            player.resumePlaying();
          }
          else {
            if(player.isStopped()) {
              player.initialize();
            }
            player.startPlaying(0);
          }
          playPauseButton.setImageResource(Drawables.ic_pause);
        }
      }
    });

    // add forward and reverse buttons
    TimeScale ts = WaveformUtil.settingsForAudioLength(audioTrack.getOriginalDurationMs(), 60);

    ImageButton      forwardButton = (ImageButton) rootView.findViewById(ViewIds.forward_button);
    forwardButton.getDrawable().setColorFilter(acColor, PorterDuff.Mode.SRC_ATOP);
    forwardButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if(player == null) {
              return;
            }

            // Steps forward by one tick of a time scale computed for this duration with 60. Past
            // endTime it plays from 2000 ms before the end, or from 0 if that falls before
            // startTime.
            int pos = player.getMediaPlayer().getCurrentPosition() + (ts.secondsPerTick * 1000);

            if(pos > endTime) {
              pos = endTime - 2000;

              if(pos < startTime) {
                pos = 0;
              }

              player.startPlaying(pos);
            }
            else if(player.isPaused()) {
              if(player.isStopped()) {
                player.initialize();
              }
              player.startPlaying(pos);
            }
            else {
              player.getMediaPlayer().seekTo(pos);
            }
          }
        });

    ImageButton      replayButton = (ImageButton) rootView.findViewById(ViewIds.replay_button);
    replayButton.getDrawable().setColorFilter(acColor, PorterDuff.Mode.SRC_ATOP);
    replayButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(player == null) {
          return;
        }

        // Steps back one tick but never before startTime, then resumes or restarts playback from
        // there.
        int pos = player.getMediaPlayer().getCurrentPosition() - (ts.secondsPerTick * 1000);

        if(pos < startTime) {
          pos = startTime;
        }

        if(player.isPaused()) {
          player.getMediaPlayer().seekTo(pos);
          player.startPlaying(pos);
        }
        else if(player.isStopped()) {
          player.initialize();
          player.startPlaying(pos);
        }
        else {
          player.getMediaPlayer().seekTo(pos);
        }
      }
    });

    // start playing the file
    player.startPlaying(0);
  }

  @Override
  public void applyEdits() {

    // Any moved bound produces a new clipped source that replaces the original in the manager.
    if(startTime != audioTrack.getTrimStartMs() ||
        endTime    != audioTrack.getTrimEndMs()) {

      // create a clip of the requested area
      AudioSource clipped = AudioSourceFactory.clip(audioTrack, startTime, endTime);

      // remove the original and add the clipped version...
      BackgroundAudioManager manager = videoEditor.getBackgroundAudioManager();
      manager.swapClips(audioTrack, clipped);
    }
    else if(volumeChanged || fadeChanged) {
      // just save the changes...
      BackgroundAudioManager manager = videoEditor.getBackgroundAudioManager();
      // Volume and fades were edited in place, so swapping the track with itself records the
      // changes.
      manager.swapClips(audioTrack, audioTrack);
    }

    super.applyEdits();
  }

  @Override
  public void cancelEdits() {
    super.cancelEdits();
  }

  /************************************************************************************************/
  /******** VolumeControl *************************************************************************/
  /************************************************************************************************/

  @Override
  public void setLeftVolume(float leftVolume) {
    // leftVolume is read as a percent of the trim range: with a 60000 ms range, 25 gives an offset
    // of 15000. Inside a fade, the player volume follows the track's curve at that point.
    if(isDetached() || isRemoving()) {
      return;
    }

    if(waveformView != null) {
      waveformView.setLeftVolume(leftVolume);
    }

    if (audioTrack != null) {
      long timeOffset = (long) ((endTime - startTime) * (leftVolume/100f));

      if(audioTrack.isFadingAt(timeOffset)) {
        float volumeAtOffset = audioTrack.volumeAt(timeOffset);

        player.getMediaPlayer().setVolume(volumeAtOffset, volumeAtOffset);
      }
    }
  }

  @Override
  public void setRightVolume(float rightVolume) {
    if(isDetached() || isRemoving()) {
      return;
    }

    if(waveformView != null) {
      waveformView.setRightVolume(rightVolume);
    }

    if(audioTrack != null) {
      // Resets the player to the track's flat volume.
      player.getMediaPlayer().setVolume(audioTrack.getVolume(), audioTrack.getVolume());
    }
  }

  /************************************************************************************************/
  /************************************************************************************************/
  /************************************************************************************************/

  public final void setupPlayer() {
    // Finalizes any previous machine and configures a new one with the trim bounds and the file
    // path. The volume effect is created afterwards so that it binds to this player's audio
    // session rather than to the finalized one's. The current volume and the fade controls are
    // applied last.
    screenWidth = PixelUtil.getScreenWidth();

    if(player != null) {
      player.finalizeMachine();
    }

    player = new MediaPlayerStateMachine(screenWidth);
    player.setListener(this);
    player.setHandler(this);
    player.setVideoStartTime(startTime);
    player.setVideoEndTime(endTime);
    player.setDataSourceUrl(audioTrack.getPath());
    player.initialize();

    createVolumeEffect();

    setPlayerVolume(audioTrack.getVolume() / 1f);

    setupFadeAdjusters();
  }

  public final void setupFadeAdjusters() {
    if(audioTrack == null) {
      return;
    }

    // The adjusters show seconds while the shapers store milliseconds, so a value of 1.5 becomes
    // 1500 ms.
    float fadeIn = audioTrack.getFadeInShaper().getDurationMs() / 1000f;
    fadeInAdjuster.setValue(fadeIn);
    fadeInAdjuster.setValueChangeListener(new ValueAdjusterView.ValueChangeListener() {
      @Override
      public void onValueChanged(float value) {
        audioTrack.getFadeInShaper().setDurationMs((long) (1000 * value));
        waveformView.setFadeInDuration(audioTrack.getFadeInShaper().getDurationMs());

        fadeChanged = true;
      }
    });
    // Draws the current fade-in on the waveform right away, not only after the first change.
    waveformView.setFadeInDuration(audioTrack.getFadeInShaper().getDurationMs());

    float fadeOut = audioTrack.getFadeOutShaper().getDurationMs() / 1000f;
    fadeOutAdjuster.setValue(fadeOut);
    fadeOutAdjuster.setValueChangeListener(new ValueAdjusterView.ValueChangeListener() {
      @Override
      public void onValueChanged(float value) {
        audioTrack.getFadeOutShaper().setDurationMs((long) (1000 * value));
        waveformView.setFadeOutDuration(audioTrack.getFadeOutShaper().getDurationMs());

        fadeChanged = true;
      }
    });
    waveformView.setFadeOutDuration(audioTrack.getFadeOutShaper().getDurationMs());
  }

  public final void setPlayerVolume(float percentVolume) {
    if(volumeEffect != null) {
      // Converts the volume factor to the enhancer's gain in millibels: 1.5 gives log10(1.5)*2000,
      // about 352. A factor of 1 gives 0.
      int gain = (int) (Math.log10(percentVolume) * 2000);
      volumeEffect.setTargetGain(gain);
    }

    // Above 1 the boost comes from the enhancer; without one, the player volume is capped at full
    // scale 1.
    if(percentVolume > 1f) {
      if(volumeEffect != null) {
        volumeEffect.setEnabled(true);
      }
      else {
        player.getMediaPlayer().setVolume(1f, 1f);
      }
    }
    else {
      if(volumeEffect != null) {
        volumeEffect.setEnabled(false);
      }

      // At or below 1 the enhancer is off and the factor is used directly as the player volume.
      player.getMediaPlayer().setVolume(percentVolume, percentVolume);
    }
  }

  /**
   * Keeps the playhead on screen while autoScroll is set. When it comes within 7.5% of the screen
   * width of the right edge, the view scrolls to center it, but only while the visible right edge
   * is before the view's maximum play position. When the playhead is left of the visible area, the
   * view scrolls back so the playhead sits 10% of the width in from the left.
   */
  public final void scrollTimelineToPlayhead() {
    if(!autoScroll) {
      return;
    }

    int scrollX = timelineScroll.getScrollX();
    int scrollRight = scrollX + screenWidth;
    int playPos = waveformView.getPlayProgressPosition();

    if(playPos > scrollRight - (int)((float)screenWidth * .075f)) {
      // Example with width 1080 and scrollX 0: a playhead past 999 triggers this, and at 1200 the
      // offset is 1200 - 540 = 660.
      int offset = playPos - (scrollX + ((scrollRight - scrollX)/2));

      int maxPos = waveformView.getMaxPlayProgressPosition();
      if(offset > 0 && scrollRight < maxPos) {
        timelineScroll.smoothScrollBy(offset, 0);
      }
    }
    else if(playPos < scrollX) {
      // Example: scrollX 2000 with the playhead at 1500 scrolls by -608, leaving the playhead 108
      // px from the left edge.
      timelineScroll.smoothScrollBy(playPos - scrollX - (int)((float)screenWidth * .1f), 0);
    }
  }

  public final void setupTabs() {
    try {
      // A layout without tabs leaves both adjuster panels as inflated, and any failure here is
      // only reported, so view creation still finishes.
      TabLayout tabs = (TabLayout) rootView.findViewById(ViewIds.video_editor_music_trim_tabs);
      if (tabs == null) {
        return;
      }

      tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
          // do nothing here
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Tab 0 shows the volume control, and any other tab shows the fade controls.
          if (tab.getPosition() == 0) {
            showProgressView();
          } else {
            showSettingsView();
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
          // do nothing here
        }
      });

      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
          tabs.getTabAt(0).view.getLayoutParams();
      // Splits the small margin between the two tabs, to the right of the first and to the left of
      // the second.
      params.setMargins(0, 0, getResources().getDimensionPixelSize(Dimens.margin_small), 0);

      params = (ViewGroup.MarginLayoutParams) tabs.getTabAt(1).view.getLayoutParams();
      params.setMargins(getResources().getDimensionPixelSize(Dimens.margin_small), 0, 0, 0);

      tabs.requestLayout();
    }
    catch(Throwable t) {
      CrashlyticsWrapper.recordException(t);
    }
  }

  public final void showSettingsView() {
    volumeAdjuster.setVisibility(View.INVISIBLE);
    fadeAdjusterLayout.setVisibility(View.VISIBLE);
  }

  public final void showProgressView() {
    fadeAdjusterLayout.setVisibility(View.INVISIBLE);
    volumeAdjuster.setVisibility(View.VISIBLE);
  }

  /**
   * Needs a player with a MediaPlayer, because the enhancer attaches to that player's audio
   * session. Any existing effect is released before a new one is made. If creating the enhancer
   * throws, the error is reported and volumeEffect stays null, so setPlayerVolume falls back to
   * the plain player volume.
   */
  public final void createVolumeEffect() {
    if(player == null ||
        player.getMediaPlayer() == null) {
      return;
    }

    int audioSessionID = player.getMediaPlayer().getAudioSessionId();
    AppLog.debug("VideoEditorMusicTrimFragment.createVolumeEffect, audioSessionID: " + audioSessionID);

    try {
      // first release the existing effect
      if(volumeEffect != null) {
        volumeEffect.setEnabled(false);
        volumeEffect.release();
        volumeEffect = null;
      }

      // then create a new one
      volumeEffect    = new LoudnessEffectWrapper(
                            new LoudnessEnhancer(audioSessionID));
    }
    catch (Throwable t) {
      AppLog.error(t.toString());
      CrashlyticsWrapper.recordException(t);
    }
  }
}
