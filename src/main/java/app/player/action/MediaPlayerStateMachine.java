/*
 * Drives an Android MediaPlayer by queuing one reusable action object per operation (initialize,
 * start, pause, stop, seek, finalize) on the shared ActionExecutor singleton. All of these actions
 * read and write the same PlayerContext, which holds the player, its state, the source URL and the
 * times set here. Public methods only choose and enqueue actions, so any state they test is the
 * state before the queued actions have run. release() detects the end time, pauses there, and
 * posts progress to a main-thread handler that forwards it to the VolumeControl listener.
 */
package app.player.action;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.player.action2.ActionEventListener;
import app.player.action2.ActionExecutor;
import app.player.action2.PlayerAction;
import app.player.action2.Releasable;
import app.player.PlayerControl;
import app.player.PlayerState;
import app.player.StateListener;
import app.player.VolumeControl;
import app.util.AppLog;

/**
 * Media player wrapped in a state machine: every player operation is queued as an action on the ActionExecutor.
 */
public class MediaPlayerStateMachine implements ActionEventListener, Releasable, PlayerControl {

  // Actions
  public PlayerActionInitialize shaper = null;
  public PlayerActionStart startAction = null;
  public PlayerActionPause loudnessWrapper = null;
  public PlayerActionStop stopAction = null;
  public PlayerActionSeek seekAction = null;
  /**
   * Shared by every action built in the constructor; the seek point and the start and end times
   * reach the actions only through it.
   */
  public PlayerContext state = null;
  public PlayerActionFinalize finalizeAction = null;
  public Handler handler = null;
  public VolumeControl listener = null;
  /**
   * Set when release() finds the position at or past the end time; resumePlaying then restarts
   * from the start time, and startPlaying clears it.
   */
  public boolean hasEnded = false;

  /**
   * Constructor to initialize the state machine
   * @param idx not used
   */
  public MediaPlayerStateMachine(int idx) {
    state = new PlayerContext();
    // The player must exist before the actions are built, because the seek action's constructor
    // attaches its seek-complete listener to it.
    state.mediaPlayer = new MediaPlayer();
    shaper = new PlayerActionInitialize(state);
    startAction = new PlayerActionStart(state);
    loudnessWrapper = new PlayerActionPause(state);
    stopAction = new PlayerActionStop(state);
    seekAction = new PlayerActionSeek(state);
    finalizeAction = new PlayerActionFinalize(state);
    // attach callbacks to Mediaplayer
    state.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        AppLog.debug("onCompletion");
        if (state.listener != null)
          state.listener.onStateChanged(PlayerState.PLAYER_STATE_COMPLETED);
        // The listener sees COMPLETED first, and reset() then moves the state on to IDLE, so a
        // later startPlaying reinitializes through its IDLE branch.
        state.state = PlayerState.PLAYER_STATE_COMPLETED;
        reset();
      }
    });
    // Runs on the main thread; arg1 carries a value scaled by 1000 (42500 becomes 42.5f), and arg2
    // picks the channel, 0 for left and anything else for right.
    handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
        float volume = (message.arg1 / 1000f);
        int channel = message.arg2;
        if (listener == null)
          return;
        if (channel == 0)
          listener.setLeftVolume(volume);
        else
          listener.setRightVolume(volume);
      }
    };
  }

  @Override
  /** Method from the releasable interface. */
  public void release() {
    final String __METHOD__ = "MediaPlayer.sleepPeriodTimeout";
    try {
      // Only a playing player is checked; player calls here can throw IllegalStateException in a
      // bad player state, which the catch below logs.
      if (!state.mediaPlayer.isPlaying())
        return;
      if (state.state == PlayerState.PLAYER_STATE_PLAYING) {
        // videoWidth holds the end time from setVideoEndTime; pausePlaying only queues the pause,
        // so the state is still PLAYING and the message below is still sent, with arg2 set to 1.
        if (state.mediaPlayer.getCurrentPosition() >= state.videoWidth) {
          AppLog.debug(String.format("End of video reached. Current pos: %d Video End: %d",
              state.mediaPlayer.getCurrentPosition(), state.videoWidth));
          pausePlaying();
          hasEnded = true;
        }
      }
      // get the state action and raise handler with events.
      float percentage = getProgressPercent();
      if (state.state == PlayerState.PLAYER_STATE_PLAYING) {
        Message message = Message.obtain(handler);
        // Progress travels as percent times 1000, so 37.5 percent is sent as 37500 and the handler
        // divides it back.
        message.arg1 = (int) (percentage * 1000f);
        message.arg2 = hasEnded ? 1 : 0;
        message.sendToTarget();
      }
    } catch (IllegalStateException stateException) {
      stateException.printStackTrace();
      AppLog.error(__METHOD__ + " invalid state: " + state.state);
    }
  }

  @Override
  /** Method from the ActionEventListener interface. */
  public void onActionStarted(PlayerAction action) {
  }

  @Override
  /** Method from the ActionEventListener interface. */

  public void onActionFinished(PlayerAction action) {
    final String __METHOD__ = "MediaPlayerStateMachine.executionFailed";
    AppLog.warn(__METHOD__ + " - " + action.getType());
  }

  @Override
  /** Method from the ActionEventListener interface. */
  public void onActionFailed(PlayerAction action) {
  }

  @Override
  /** Method from the ActionEventListener interface. */
  public void onActionCanceled(PlayerAction action) {
    final String __METHOD__ = "MediaPlayerStateMachine.executionCompleted";
    AppLog.debug(__METHOD__ + " - " + action.getType());
  }

  @Override
  public int getVideoWidth() {
    // Returns the start time stored by setVideoStartTime.
    return state.position;
  }

  @Override
  /** Method from the PlayerControl interface. */
  public int getCurrentPosition() {
    return (state.mediaPlayer != null) ? state.mediaPlayer.getCurrentPosition() : 0;
  }

  @Override
  public int getDuration() {
    return (state.mediaPlayer != null) ? state.mediaPlayer.getDuration() : 0;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public int getVideoHeight() {
    // Returns the end time when a positive one was set, otherwise the player duration.
    return state.videoWidth > 0 ? state.videoWidth : getDuration();
  }

  @Override
  public boolean isPlaying() {
    return state.mediaPlayer.isPlaying();
  }

  /**
   * A playing player gets a stop queued ahead of finalization, so the executor runs the two in
   * that order.
   */
  public void finalizeMachine() {
    AppLog.debug("finalize");
    if (state.state == PlayerState.PLAYER_STATE_PLAYING)
      ActionExecutor.getInstance().enqueueAction(stopAction);
    ActionExecutor.getInstance().enqueueAction(finalizeAction);
  }

  public final float getProgressPercent() {
    // Progress between the start and end times, clamped to 0..100: start 1000, end 5000 and
    // position 3000 give 2000 / 4000 * 100 = 50, while position 6000 gives 125, which is clamped
    // to 100.
    float progress = state.mediaPlayer.getCurrentPosition() - state.position;
    float total = (float) state.videoWidth - state.position;
    float result = (progress / total) * 100f;
    if (result < 0)
      result = 0;
    if (result > 100)
      result = 100;
    return result;
  }

  public MediaPlayer getMediaPlayer() {
    return state.mediaPlayer;
  }

  public void initialize() {
    AppLog.debug("initialize");
    // Clears cancelled actions and returns to IDLE before queueing the initialize action.
    reset();
    ActionExecutor.getInstance().enqueueAction(shaper);
  }

  public boolean isPaused() {
    return state.state == PlayerState.PLAYER_STATE_PAUSED;
  }

  public void pausePlaying() {
    AppLog.debug("pausePlaying");
    ActionExecutor.getInstance().enqueueAction(loudnessWrapper);
    // Removes this object from the executor's timeout listeners while paused; resumePlaying and
    // startPlaying register it again.
    ActionExecutor.getInstance().unregisterTimeoutListener(this);
  }

  public void setListener(VolumeControl listener) {
    this.listener = listener;
  }

  public void setHandler(StateListener stateListener) {
    state.listener = stateListener;
  }

  public boolean isStopped() {
    // Error, completed, idle and stopped count as stopped; any other state does not.
    PlayerState currentState = state.state;
    return currentState == PlayerState.PLAYER_STATE_ERROR || currentState == PlayerState.PLAYER_STATE_COMPLETED
        || currentState == PlayerState.PLAYER_STATE_IDLE || currentState == PlayerState.PLAYER_STATE_STOPPED;
  }

  @Override
  public void seekTo(int msec) {
    // The queued seek reads this value only when it runs, so a later seekTo before then replaces
    // it.
    state.videoHeight = msec;
    ActionExecutor.getInstance().enqueueAction(seekAction);
  }

  public void reset() {
    AppLog.debug("MediaPlayerStateMachine.reset");
    ActionExecutor.getInstance().removeCancelled();
    state.state = PlayerState.PLAYER_STATE_IDLE;
    ActionExecutor.getInstance().unregisterTimeoutListener(this);
  }

  public void resumePlaying() {
    AppLog.debug("resumePlaying");
    if (hasEnded) {
      startPlaying(0);
    } else {
      ActionExecutor.getInstance().enqueueAction(startAction);
    }
    ActionExecutor.getInstance().registerTimeoutListener(this);
  }

  public void setDataSourceUrl(String url) {
    state.sourceUrl = url;
  }

  public void setVideoEndTime(int endTime) {
    state.videoWidth = endTime;
  }

  public void setVideoStartTime(int startTime) {
    state.position = startTime;
  }

  /**
   * Starts playback at the given position, or at the video start time when the position is zero.
   * @param audioOffset playback position in milliseconds
   */
  public void startPlaying(int audioOffset) {
    AppLog.debug(
        "MediaPlyerStateMachine.startPlaying at time " + audioOffset + " Video Start Time: " + state.position);
    // Zero means the stored start time: with start time 1500, startPlaying(0) seeks to 1500, while
    // startPlaying(800) seeks to 800.
    if (audioOffset == 0) {
      state.videoHeight = state.position;
    } else {
      state.videoHeight = audioOffset;
    }
    // These checks read the state before any queued action has run; from IDLE, initialize() leaves
    // the state IDLE until the executor runs the initialize action.
    if (state.state == PlayerState.PLAYER_STATE_PLAYING)
      ActionExecutor.getInstance().enqueueAction(loudnessWrapper);
    else if (state.state == PlayerState.PLAYER_STATE_IDLE)
      initialize();
    else if (state.state == PlayerState.PLAYER_STATE_COMPLETED) {
      reset();
      initialize();
    }
    // The seek is skipped only for seek point 0 in IDLE or INITIALIZED; otherwise it is queued
    // ahead of the start action so that playback begins at the seek point.
    if ((state.state == PlayerState.PLAYER_STATE_IDLE || PlayerState.PLAYER_STATE_INITIALIZED == state.state)
        && state.videoHeight == 0) {
      ActionExecutor.getInstance().enqueueAction(startAction);
    } else {
      ActionExecutor.getInstance().enqueueAction(seekAction);
      ActionExecutor.getInstance().enqueueAction(startAction);
    }
    ActionExecutor.getInstance().registerTimeoutListener(this);
    hasEnded = false;
  }

  public void stopPlaying() {
    AppLog.debug(("MediaPlayerStateMachine.stopPlaying"));
    ActionExecutor.getInstance().enqueueAction(stopAction);
    ActionExecutor.getInstance().unregisterTimeoutListener(this);
  }
}
