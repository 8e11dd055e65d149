/*
 * Runs the rating-prompt workflow as a state machine whose current state is kept in memory and
 * mirrored to preferences. onApplicationLaunch must run first: it loads ratingData, restores the
 * saved state and raises a version-change event when one was detected. processEvent passes each
 * event to the handler for the current state, then bumps the crash or file counters, saves the
 * state and recomputes the prompt action from freshly read data. Callers then read getAction to
 * decide whether to show the rating dialog.
 */
package app.feedback;

import static app.feedback.RatingEvent.EVENT_FEEDBACK_SELECTED;
import static app.feedback.RatingEvent.EVENT_RATING_ACTIVITY_CLOSED;
import static app.feedback.RatingEvent.EVENT_RATING_SELECTED;
import static app.feedback.RatingEvent.EVENT_VERSION_CHANGED;
import static app.feedback.RatingState.STATE_INITIAL;
import static app.feedback.RatingState.STATE_RATING_SELECTED;
import static app.feedback.RatingState.STATE_READY_FOR_RATING;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import app.config.RatingFeedbackConfig;
import app.util.AppLog;

/**
 * Manages rating prompt workflow, and which action should be taken
 */
public class RatingStateManager {
  
  public static RatingStateManager INSTANCE = null;
  
  /**
   * This state is saved through updateState at the end of each processEvent and reloaded from
   * preferences on launch.
   */
  public RatingState state = STATE_INITIAL;
  public PromptAction action = PromptAction.NO_ACTION;
  /**
   * This field stays null until onApplicationLaunch runs. isOneDayPassedSinceInstall and
   * handleFinalFeedback both read it.
   */
  public RatingData ratingData;
  
  public RatingFeedbackConfig config = new RatingFeedbackConfig();
  
  public static RatingStateManager getInstance() {
    
    if (INSTANCE == null) {
      INSTANCE = new RatingStateManager();
    }
    
    return INSTANCE;
  }
  
  public boolean isOneDayPassedSinceInstall() {
    // Example: an install at time T gives true from T + 86,400,000 ms onward.
    return System.currentTimeMillis() >= ratingData.getFirstInstallTime() + DateUtils.DAY_IN_MILLIS;
  }
  
  public PromptAction getAction() {
    return this.action;
  }
  
  public void onApplicationLaunch(Context context) {
    
    Log.i(AppLog.tag, "RatingStateManager.onApplicationLaunch");
    
    // The returned snapshot shows the launch count from before this launch was counted.
    ratingData = RatingDataManager.getInstance().refreshData(context);
    
    state = RatingState.fromValue(ratingData.getRatingState());
    
    if (RatingDataManager.getInstance().isVersionChanged()) {
      processEvent(RatingEvent.EVENT_VERSION_CHANGED, context);
    }
    
    ratingData.logStatus();
  }
  
  public void processEvent(RatingEvent event, Context context) {
    
    // Handlers see the counters from before this event's own increment. Example: with a minimum of
    // 5 events and 4 files processed, EVENT_FILE_PROCESSED lets handleInitial see 4, so the state
    // stays INITIAL, while updateAction later reads 5.
    switch (state) {
      
    case STATE_INITIAL:
      handleInitial(event, context);
      break;
    case STATE_READY_FOR_RATING:
      handleReadyForRating(event, context);
      break;
    case STATE_READY_FOR_RATING_POSTPONED:
      handleReadyForRatingPostponed(event, context);
      break;
    case STATE_FEEDBACK_SELECTED:
      handleFeedbackSelected(event, context);
      break;
    case STATE_RATING_SELECTED:
      handleRatingSelected(event, context);
      break;
    case STATE_FEEDBACK_CANCELED:
      handleFeedbackCanceled(event, context);
      break;
    case STATE_FINAL_RATING:
      handleFinalRating(event, context);
      break;
    case STATE_FINAL_FEEDBACK:
      handleFinalFeedback(event, context);
      break;
    }
    
    if (event == RatingEvent.EVENT_CRASH_OCCURED) {
      RatingDataManager.getInstance().incrementCrashCount(context);
    }
    else if (event == RatingEvent.EVENT_FILE_PROCESSED) {
      RatingDataManager.getInstance().incrementFileProcessCount(context);
    }
    
    RatingDataManager.getInstance().updateState(context, state);
    
    // The record is read again here so that updateAction sees the counts just incremented.
    RatingData data = RatingDataManager.getInstance().readData(context);
    
    updateAction(data);
    
    AppLog.debug("RatingStateManager.processEvent, event: " + event.name());
    AppLog.debug("RatingStateManager.processEvent, action: " + this.action.name());
    
    data.logStatus();
  }
  
  /**
   * The action is reset on every call. It becomes SHOW_RATING_DLG only in READY_FOR_RATING or
   * RATING_SELECTED when the file count is an exact multiple of the minimum. Example: with a
   * minimum of 5, 10 files shows the dialog and 11 does not.
   */
  public final void updateAction(RatingData data) {
    
    action = PromptAction.NO_ACTION;
    
    if ( (state == STATE_READY_FOR_RATING || state == STATE_RATING_SELECTED) ) {
      
      if (data.getFileProcessCount() % config.getMinimumEvents() == 0) {
        action = PromptAction.SHOW_RATING_DLG;
      }
      
    }
    
  }
  
  public final void handleInitial(RatingEvent event, Context context) {
    
    if (event == EVENT_VERSION_CHANGED) {
      
      state = STATE_INITIAL;
      RatingDataManager.getInstance().resetAll(context);
    }
    
    // The record is read after any reset, so a version change brings the counters to zero before
    // the readiness test.
    RatingData data = RatingDataManager.getInstance().readData(context);
    
    // All four conditions are needed: no crashes, at least the launch threshold, at least the
    // minimum number of files, and the second interval passed since the last app update.
    boolean isReady = data.getCrashCount() == 0 &&
                      data.getLaunchCount() >= config.getLaunchThreshold() &&
                      data.getFileProcessCount() >= config.getMinimumEvents() &&
                      System.currentTimeMillis() >= data.getLastUpdateTime() + config.getSecondIntervalMillis();
    
    if (isReady) {
      
      state = RatingState.STATE_READY_FOR_RATING;      
    }
    
  }
  
  /**
   * Any other event, version changes included, leaves this state unchanged.
   */
  public final void handleReadyForRating(RatingEvent event, Context context) {
    
    if (event == EVENT_RATING_SELECTED) {
      state = RatingState.STATE_RATING_SELECTED;
    }
    else if (event == EVENT_FEEDBACK_SELECTED) {
      state = RatingState.STATE_FEEDBACK_SELECTED;
    }
    else if (event == EVENT_RATING_ACTIVITY_CLOSED) {
      state = RatingState.STATE_READY_FOR_RATING_POSTPONED;
    }
    
  }
  
  public final void handleReadyForRatingPostponed(RatingEvent event, Context context) {
    
    if (event == EVENT_VERSION_CHANGED) {
      
      state = STATE_INITIAL;
      RatingDataManager.getInstance().resetAll(context);
    }
    
    RatingData data = RatingDataManager.getInstance().readData(context);
    
    // This test differs from the initial one in two ways: time is measured from first install, not
    // last update, and the file count must also be a multiple of 4. Example: 8 files qualifies, 9
    // does not. The test still runs after a version-change reset.
    boolean isReady = data.getCrashCount() == 0 &&
        data.getLaunchCount() >= config.getLaunchThreshold()  &&
        data.getFileProcessCount() >= config.getMinimumEvents() &&
        System.currentTimeMillis() >= data.getFirstInstallTime() + config.getSecondIntervalMillis() &&
        data.getFileProcessCount() % 4L == 0;
    
    if (isReady) {
      
      state = STATE_READY_FOR_RATING;
    }
    
  }

  public final void handleRatingSelected(RatingEvent event, Context context) {
    
    if (event == RatingEvent.EVENT_RATING_PERFORMED) {
      
      state = RatingState.STATE_FINAL_RATING; 
    }
    else if (event == RatingEvent.EVENT_RATING_CANCELED || event == RatingEvent.EVENT_RATING_ACTIVITY_CLOSED) {
      state = RatingState.STATE_READY_FOR_RATING;  
    }
    
  }
  
  public final void handleFeedbackSelected(RatingEvent event, Context context) {
    
    if (event == RatingEvent.EVENT_FEEDBACK_PERFORMED) {
      state = RatingState.STATE_FINAL_FEEDBACK;
    }
    else if (event == RatingEvent.EVENT_FEEDBACK_CANCELED) {
      state = RatingState.STATE_FEEDBACK_CANCELED;
    }
    else if (event == RatingEvent.EVENT_VERSION_CHANGED) {
      
      state = STATE_INITIAL;
      RatingDataManager.getInstance().resetAll(context);
    }
  }
  
  /**
   * Only a version change moves the state out of FEEDBACK_CANCELED.
   */
  public final void handleFeedbackCanceled(RatingEvent event, Context context) {
    
    if (event == EVENT_VERSION_CHANGED) {
      
      state = STATE_INITIAL;
      RatingDataManager.getInstance().resetAll(context);
    }
    
  }
  
  /**
   * No event ever leaves FINAL_RATING, though processEvent still counts crashes and processed
   * files while in it.
   */
  public final void handleFinalRating(RatingEvent event, Context context) {
    
  }
  
  public final void handleFinalFeedback(RatingEvent event, Context context) {
    
    if (event == EVENT_VERSION_CHANGED) {
      
      // This uses the ratingData loaded at launch, so onApplicationLaunch must have run first.
      // Example: with a first interval of 30 days, a last change 40 days ago resets to INITIAL,
      // while one 10 days ago keeps the final state.
      long versionChangedTime = System.currentTimeMillis() - ratingData.getLastStateChangeDate();
 
      if (versionChangedTime > config.getFirstIntervalMillis()) {
        
        state = STATE_INITIAL;
        RatingDataManager.getInstance().resetAll(context);
      }
     
    }
    
  }
  
  public void setFeedbackConfig(RatingFeedbackConfig ratingConfig) {
    Log.i(AppLog.tag, "RatingStateManager.setRatingFeedbackConfig: " + ratingConfig.toString());
    // Later checks use the new thresholds, but the current action stays as it is until the next
    // processEvent.
    this.config = ratingConfig;
  }
  
}
