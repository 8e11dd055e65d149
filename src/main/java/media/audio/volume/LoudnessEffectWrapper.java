/*
 * Guards every call to a LoudnessEnhancer. Calls made after a successful release only log a
 * warning. Any Throwable thrown by the effect is logged, recorded through CrashlyticsWrapper and
 * reported to the optional ErrorListener as one of the negative error codes.
 */
package media.audio.volume;

import android.media.audiofx.LoudnessEnhancer;

import app.util.AppLog;
import app.util.CrashlyticsWrapper;

/**
 * LoudnessEnhancer effect wrapper that catches the effect's exceptions and reports them as errors.
 */
public class LoudnessEffectWrapper {
  public final static int ERROR_ENABLE_EXCEPTION = -3;
  public final static int ERROR_RELEASE_EXCEPTION = -4;
  public final static int ERROR_TARGET_GAIN_EXCEPTION = -1;
  public final LoudnessEnhancer effect;
  public ErrorListener listener = null;
  /**
   * Set only once effect.release() returns normally, so after a failed release the wrapper stays
   * usable and release can be tried again.
   */
  public boolean released = false;

  /**
   * Constructor for a LoudnessEnhancer Effect wrapper.
   */
  public LoudnessEffectWrapper(LoudnessEnhancer effect) {
    this.effect = effect;
    }

  /**
   * Records a new UnsupportedOperationException rather than the caught one, then passes the code
   * to the listener when one is set.
   */
  public final void notifyError(int error) {
    // notify the exception to crashlytics
    CrashlyticsWrapper.recordException(new UnsupportedOperationException());
    // notify the error to the callback
    if (listener != null) {
      listener.onError(error);
    }
  }

  public void release() {
    if (released) {
      AppLog.warn("LoudnessEffectWrapper.release, effect already released!");
      return;
    }
    try {
      effect.release();
      released = true;
    } catch (Throwable e) {
      AppLog.error("LoudnessEffectWrapper.release:" + e.toString());
      notifyError(ERROR_RELEASE_EXCEPTION);
    }
  }

  /**
   * Enable/Disable effect
   */
  public void setEnabled(boolean on) {
    if (released) {
      AppLog.warn("LoudnessEffectWrapper.setEnabled, effect already released!");
      return;
    }
    try {
      effect.setEnabled(on);
    } catch (Throwable e) {
      AppLog.error("LoudnessEffectWrapper.setEnabled:"
          + on + " ex: " + e.toString());
      notifyError(ERROR_ENABLE_EXCEPTION);
    }
  }

  /**
   * Set Target Gain.
   */
  public void setTargetGain(int gain) {
    if (released) {
      AppLog.warn("LoudnessEffectWrapper.setTargetGain, effect already released!");
      return;
    }
    try {
      effect.setTargetGain(gain);
    } catch (Throwable e) {
      AppLog.error("LoudnessEffectWrapper.setTargetGain:"
          + gain + " ex: " + e.toString());
      notifyError(ERROR_TARGET_GAIN_EXCEPTION);
    }
  }

  /**
   * Callback interface for Loudness Effect errors.
   */
  public interface ErrorListener {
    /**
     * Receives ERROR_ENABLE_EXCEPTION, ERROR_RELEASE_EXCEPTION or ERROR_TARGET_GAIN_EXCEPTION from
     * the method whose effect call threw.
     */
    void onError(int error);
  }}
