/*
 * Persists RatingData in the "apprater" SharedPreferences file and exposes one shared instance.
 * Each increment or state update reads a fresh record, changes one field and writes the whole
 * record back with a synchronous commit. refreshData is the launch entry point: it reads the
 * record, detects an app version change and counts the launch. Most failures are logged and
 * recorded, not thrown, so callers never see an exception from these methods.
 */
package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import app.util.AppLog;

public class RatingDataManager {

  /**
   * This flag is set only by checkVersionChange and nothing here clears it, so once a change is
   * seen it stays true for this instance.
   */
  public boolean versionChanged = false;
  /**
   * This field is filled by the first getData call only. The write and increment methods never
   * touch it, so it keeps the values from that first read.
   */
  public RatingData cachedData = null;
  
  public static RatingDataManager INSTANCE = null;
  
  public static RatingDataManager getInstance() {
    
    if (INSTANCE == null) {
      INSTANCE = new RatingDataManager();  
    }
    
    return INSTANCE;
    
  }
  
  /**
   * On a first run the stored version is the default 0, so any real versionCode counts as a
   * change. Example: stored 0 and installed 42 logs the change, sets the flag and stores 42. A
   * lookup failure leaves the flag unchanged.
   */
  public final void checkVersionChange(Context context, RatingData data) {
    
    try {
      
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      long packageVersion = pinfo.versionCode;
      
      if (packageVersion != data.getVersionCode()) {
        
        AppLog.info("RatingDataManager.checkVersionChange, Version change detected! Previous: " + data.getVersionCode()  + " Current: " + packageVersion);
        
        versionChanged = true;
        
        data.setVersionCode(packageVersion);
        // writeData stores every persisted field of data, so whatever counters data holds replace
        // the stored ones.
        writeData(context, data);      
      }
      
    } catch (Throwable e) {
      AppLog.error("RatingDataManager.checkVersionChange, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }
  }
  
  public RatingData getData(Context context) {
    
    if (cachedData == null) {
      cachedData = readData(context);
    }
    
    return cachedData;
    
  }
  
  public boolean isVersionChanged() {
    return versionChanged;
  }
  
  /**
   * Each increment reads a new copy from preferences, so cachedData and any RatingData already
   * handed out do not see the new count.
   */
  public void incrementCrashCount(Context context) {

    try {

      RatingData data = readData(context);

      data.setCrashCount(data.getCrashCount() + 1);

      writeData(context, data);

    } catch (Throwable e) {
      AppLog.error("RatingDataManager.incrementCrashCount, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }
    
  }
  
  public void incrementFileProcessCount(Context context) {
    
    AppLog.debug("RatingDataManager.incrementFileProcessCount");
    
    // The tracker is notified before the try block, so if it throws, the stored count is not
    // incremented.
    app.tracking.FileProcessTracker.onFileProcessed();
    
    try {

      RatingData data = readData(context);

      data.setFileProcessCount(data.getFileProcessCount() + 1);

      writeData(context, data);

    } catch (Throwable e) {
      AppLog.error("RatingDataManager.incrementFileProcessCount, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }

  }
  
  public final void incrementLaunchCount(Context context) {

    try {

      RatingData data = readData(context);

      data.setLaunchCount(data.getLaunchCount() + 1);

      writeData(context, data);

    } catch (Throwable e) {
      AppLog.error("RatingDataManager.incrementLaunchCount, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }
  }
  
  /**
   * The order matters for what is returned: data is read before the launch is counted.
   * checkVersionChange updates data's versionCode in place, but incrementLaunchCount works on its
   * own copy. Example: stored launches 3 returns data showing 3 while preferences now hold 4.
   */
  public RatingData refreshData(Context context) {
    
    RatingData data = readData(context);
    
    checkVersionChange(context, data);
    
    incrementLaunchCount(context);
    
    return data;
    
  }
  
  /**
   * Each call builds a new object. If any step throws, the fields set so far keep their values,
   * the rest keep their defaults, and firstInstallTime becomes the current time.
   */
  public RatingData readData(Context context) {
    
    RatingData data = new RatingData();
    
    SharedPreferences ratingPrefs = null;

    try {

      ratingPrefs = context.getSharedPreferences("apprater", 0);
      
      data.setLaunchCount(ratingPrefs.getLong(RatingData.LAUNCH_COUNT_KEY, 0));
      data.setFileProcessCount(ratingPrefs.getLong(RatingData.FILE_PROCESS_COUNT_KEY, 0));
      data.setCrashCount(ratingPrefs.getLong(RatingData.CRASH_COUNT_KEY, 0));
      data.setRatingState(ratingPrefs.getInt(RatingData.RATING_STATE_KEY, RatingState.STATE_INITIAL.getValue()));
      data.setVersionCode(ratingPrefs.getLong(RatingData.VERSION_CODE_KEY, 0));
      data.setFirstInstallTime(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
      data.setLastUpdateTime(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
      // This line must run after firstInstallTime is set, because a missing key falls back to the
      // install time. The time since the last state change is then counted from install until the
      // first real change.
      data.setLastStateChangeDate(ratingPrefs.getLong(RatingData.LAST_STATE_CHANGE_DATE_KEY, data.getFirstInstallTime()));
      
    } catch (Throwable e) {
      app.util.CrashlyticsWrapper.recordException(e);
      data.setFirstInstallTime(System.currentTimeMillis());
    } 

    return data;
  }
  
  /**
   * Only the three counters are zeroed. The rating state, the stored version code and the
   * last-change date are kept.
   */
  public void resetAll(Context context) {
    
    try {
      
      SharedPreferences ratingPrefs = context.getSharedPreferences("apprater", 0);

      SharedPreferences.Editor editor = ratingPrefs.edit();
      editor.putLong(RatingData.CRASH_COUNT_KEY, 0);
      editor.putLong(RatingData.LAUNCH_COUNT_KEY, 0);
      editor.putLong(RatingData.FILE_PROCESS_COUNT_KEY, 0);
      editor.commit();
      
    } catch (Throwable e) {
      AppLog.error("RatingDataManager.resetAll, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }
    
  }
  
  public void updateState(Context context, RatingState newState) {
    
    try {
      
      RatingData data = readData(context);
      
      // Nothing is written when the state is unchanged, so lastStateChangeDate moves only on a
      // real transition. Example: READY to READY writes nothing, while READY to RATING_SELECTED
      // stamps the current time.
      if (data.getRatingState() != newState.getValue()) {
        
        data.setRatingState(newState.getValue());
        data.setLastStateChangeDate(System.currentTimeMillis());
        
        writeData(context, data);
      }
      
    } catch (Throwable e) {
      AppLog.error("RatingDataManager.updateState, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      e.printStackTrace();
    }
    
  }
  
  /**
   * Six keys are written. The install and update times are left out because readData always takes
   * them from PackageInfo. A failure is recorded and not rethrown, and the boolean that commit
   * returns is ignored.
   */
  public final void writeData(Context context, RatingData data) {
    
    try {
      
      SharedPreferences ratingPrefs = context.getSharedPreferences("apprater", 0);

      SharedPreferences.Editor editor = ratingPrefs.edit();

      editor.putLong(RatingData.CRASH_COUNT_KEY, data.getCrashCount());
      editor.putLong(RatingData.LAUNCH_COUNT_KEY, data.getLaunchCount());
      editor.putLong(RatingData.FILE_PROCESS_COUNT_KEY, data.getFileProcessCount());
      editor.putInt(RatingData.RATING_STATE_KEY, data.getRatingState());
      editor.putLong(RatingData.VERSION_CODE_KEY, data.getVersionCode());
      editor.putLong(RatingData.LAST_STATE_CHANGE_DATE_KEY, data.getLastStateChangeDate());
      
      editor.commit();
    } catch (Throwable e) {
      AppLog.error("RatingDataManager.writeRatingData, exception: " + e.toString());
      app.util.CrashlyticsWrapper.recordException(e);
      
    }

  }
 
}
