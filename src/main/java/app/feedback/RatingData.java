/*
 * A plain holder for the rating-prompt counters, the stored state code and the install and update
 * times, with public fields that are also reachable through getters and setters. The key constants
 * name the SharedPreferences entries under which RatingDataManager stores and reads these values.
 * logStatus writes a readable dump to the log on a background thread, and describe builds a
 * compact one-line summary.
 */
package app.feedback;

import android.os.AsyncTask;

import app.util.AppLog;

import java.util.Date;

public class RatingData {

  /**
   * These key names are public static and not final, so any code can reassign them; values stored
   * under an old name are then no longer read by RatingDataManager.
   */
  public static String LAUNCH_COUNT_KEY = "launch_count";
  public static String CRASH_COUNT_KEY = "crash_count";
  public static String FILE_PROCESS_COUNT_KEY = "file_process_count";
  public static String VERSION_CODE_KEY = "version_code";
  public static String RATING_STATE_KEY = "rating_state";
  public static String LAST_STATE_CHANGE_DATE_KEY = "last_state_change_date";
  
  public long crashCount = 0;
  public long launchCount = 0;
  public long fileProcessCount = 0;
  /**
   * firstInstallTime and lastUpdateTime have no key and are never stored; readData refills them
   * from PackageInfo on every read.
   */
  public long firstInstallTime = 0;
  public long lastUpdateTime = 0;
  public long lastStateChangeDate = 0;
  public long versionCode = 0;
  /**
   * The default is STATE_INITIAL's code, 1, matching the fallback that readData uses when no state
   * is stored.
   */
  public int ratingState = RatingState.STATE_INITIAL.getValue();
  
  public long getCrashCount() {
    return crashCount;
  }
  
  public long getFirstInstallTime() {
    return firstInstallTime;
  }
  
  public long getFileProcessCount() {
    return fileProcessCount;
  }
  
  public long getLastStateChangeDate() {
    return lastStateChangeDate;
  }
  
  public long getLastUpdateTime() {
    return lastUpdateTime;
  }
  
  public long getLaunchCount() {
    return launchCount;
  }
  
  public int getRatingState() {
    return ratingState;
  }
  
  public long getVersionCode() {
    return versionCode;
  }

  public void logStatus() {
    
    // AsyncTask.execute runs the Runnable later on a background executor, and the fields are read
    // only then, so a change made after this call can show up in the output.
    AsyncTask.execute(new Runnable() {
      @Override
      public void run() {
        
        try {
          AppLog.info("RATING STATE\t\t\t: " + RatingState.fromValue(ratingState).name());
          AppLog.info("LAUNCH COUNT\t\t\t: " + launchCount);
          AppLog.info("CRASH COUNT \t\t\t: " + crashCount);
          AppLog.info("FILE PROCESS COUNT\t: " + fileProcessCount);
          
          Date firstInstalledDate = new Date(firstInstallTime);
          
          AppLog.info("DATE FIRST INSTALLED\t: " + firstInstalledDate.toString());
          
          // The same Date object is reused for the second line: setTime points it at
          // lastStateChangeDate.
          firstInstalledDate.setTime(lastStateChangeDate);
          
          AppLog.info("DATE LAST STATE CHANGE\t: " + firstInstalledDate.toString());
          
        } catch (Throwable e) {
          // Failures are recorded and swallowed, so logging can never throw out of the background
          // task.
          app.util.CrashlyticsWrapper.recordException(e);
        }

      }
    });

  }
  
  public void setCrashCount(long crashCount) {
    this.crashCount = crashCount;
  }
  
  public void setFirstInstallTime(long firstInstallTime) {
    this.firstInstallTime = firstInstallTime;
  }
  
  public void setFileProcessCount(long fileProcessCount) {
    this.fileProcessCount = fileProcessCount;
  }
  
  public void setLastStateChangeDate(long ratingReminderDate) {
    this.lastStateChangeDate = ratingReminderDate;
  }
  
  public void setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }
  
  public void setLaunchCount(long launchCount) {
    this.launchCount = launchCount;
  }
  
  public void setRatingState(int ratingState) {
    this.ratingState = ratingState;
  }
  
  public void setVersionCode(long versionCode) {
    this.versionCode = versionCode;
  }
  
  /**
   * Example: state code 2 with 5 launches, 0 crashes and 12 processed files gives
   * "STATE_READY_FOR_RATING | 5 | 0 | 12", or "2 | 5 | 0 | 12" when showName is false. An unknown
   * code prints STATE_INITIAL when named, because fromValue falls back to it.
   */
  public String describe(boolean showName) {

    StringBuilder sb = new StringBuilder(256);

    if (showName) {
      sb.append(RatingState.fromValue(this.ratingState).name());
    } else {
      sb.append(this.ratingState);
    }

    sb.append(" | ").append(this.launchCount);
    
    sb.append(" | ").append(this.crashCount);
    
    sb.append(" | ").append(this.fileProcessCount);

    return sb.toString();
  }
}
