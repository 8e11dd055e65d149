/*
 * Plays a Lottie animation loaded from an app asset. loadAnimation starts a LottieTask. On
 * success, its listener installs the composition into the single LottieDrawable and takes
 * realBounds from the composition's bounds; on failure it throws. advanceFrame turns the time
 * since getStartTime into a frame number. draw and drawWithMatrix render the drawable at
 * realBounds under the sticker matrix. Before a composition arrives, the size reads 256x256 and
 * nothing is drawn, unless realBounds was restored from saved state.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieTask;

import app.util.AppLog;
import persist.bundle.PersistUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class LottieSticker extends AbstractSticker {
	public static final String TAG = LottieAnimationView.class.getSimpleName();
	
	public LottieComposition composition;

	public String animationName;
	
	public LottieTask<LottieComposition> compositionTask;

	/**
	 * The listeners are kept in final fields so that removeCompositionListeners can detach these
	 * same instances from an earlier task.
	 */
	public final LottieListener<LottieComposition> successListener = new LottieListener<LottieComposition>() {
		@Override
		public void onResult(LottieComposition composition) {
			setComposition(composition);
			updateBounds();	// refresh bounds
		}
	};
	
	public final LottieListener<Throwable> failureListener = new LottieListener<Throwable>() {
		@Override
		public void onResult(Throwable result) {
			// A parse failure surfaces as an IllegalStateException thrown from inside the task
			// callback.
			throw new IllegalStateException("Unable to parse composition", result);
		}
	};
	
	public final LottieDrawable lottieDrawable = new LottieDrawable();
	public Rect realBounds;

	public Set<LottieOnCompositionLoadedListener> compositionListeners = new HashSet<>();

	@Override
	public int getStickerHeight() {
		return getHeight();
	}

	@Override
	public void saveFileState(Context aContext, File aDirectory, Bundle bundle) {
		super.saveFileState(aContext, aDirectory, bundle);
		// The key uses the persist name, not the class name, and restoreFileState must read it
		// back with the same string.
		PersistUtils.saveRect(realBounds, bundle, "LottieAnimationSticker.realBounds");
		bundle.putString("animationName", animationName);
		bundle.putString("class_name_key", getPersistName());
	}

	@Override
	public Sticker getWrappedSticker() {
		return null;
	}

	@Override
	public int getStickerWidth() {
		return getWidth();
	}

	@Override
	public void drawWithMatrix(Canvas aCanvas, Matrix aCurrentMatrix) {
		if(isVisible() && realBounds != null){
			aCanvas.save();
			aCanvas.concat(aCurrentMatrix);
			// Drawn in local space at realBounds. The concatenated matrix supplies placement.
			lottieDrawable.setBounds(realBounds);
			lottieDrawable.setAlpha((int)(alpha * alphaMultiplier));
			lottieDrawable.draw(aCanvas);
			aCanvas.restore();
		}
	}

	/**
	 * realBounds is left unchanged until a composition exists.
	 */
	public final void updateBounds() {
		if(composition == null) {
			return;
		}
		realBounds = composition.getBounds();
	}

	@Override
	public void advanceFrame(long timeMillis) {
		super.advanceFrame(timeMillis);
		// A hidden sticker is not advanced, so its drawable keeps the last frame it was set to.
		if(isVisible() && composition != null) {
			int frameNum = computeFrame(timeMillis);
			lottieDrawable.setFrame(frameNum);
			AppLog.debug("Lottie: Frame: " + lottieDrawable.getFrame() +
					" isAnimating: " + lottieDrawable.isAnimating() +
					" isRunning: " + lottieDrawable.isRunning());
		}
	}

	public final void removeCompositionListeners() {
		if(compositionTask != null) {
			compositionTask.removeListener(successListener);
			compositionTask.removeFailureListener(failureListener);
		}
	}

	public final void clearComposition() {
		composition = null;
		lottieDrawable.clearComposition();
	}

	/** Maps the time since the start, looped over the composition's duration, to a frame number */
	public final int computeFrame(long timeMillis) {
		// Example: a start time of 1000, timeMillis 3500 and a duration of 1000 give 2500, which
		// the loop brings down to 500. Times before the start stay negative.
		float time = (float) (timeMillis - getStartTime());
		float duration = (float)composition.getDuration();
		// Time equal to the duration is not reduced, so the fraction can reach exactly 1.0.
		while(time > duration) {
			time-= duration;
		}
		// Frames span min..max inclusive, hence the +1. With min 0, max 59 and a fraction of 0.5,
		// this gives round(60 * 0.5) = 30. A fraction of 1.0 gives 60.
		return Math.round(lottieDrawable.getMinFrame() + ((float)(lottieDrawable.getMaxFrame() - lottieDrawable.getMinFrame())+1) * (time / duration));
	}

	public void loadAnimation(String animationName, Context context) {
		this.animationName = animationName;
		// The name is a path inside the app's assets. The task delivers its result through
		// successListener or failureListener.
		LottieTask<LottieComposition> task = LottieCompositionFactory.fromAsset(context, animationName);
		applyCompositionTask(task);
	}

	/**
	 * Sets the composition on the drawable and notifies the composition listeners.
	 */
	public void setComposition(LottieComposition composition) {
		// L.DBG is Lottie's debug flag, so this verbose log is printed only when that flag is on.
		if (L.DBG) {
			Log.v(TAG, "Set Composition \n" + composition);
		}

		this.composition = composition;
		// LottieDrawable reports false when this composition was already set. getDrawable always
		// returns lottieDrawable, so listeners are then skipped.
		boolean isNew = lottieDrawable.setComposition(composition);
		if (getDrawable() == lottieDrawable && !isNew) {
			// Nothing to notify, the composition hasn't changed.
			return;
		}

		// Listeners run only when the drawable accepted a new composition.
		for (LottieOnCompositionLoadedListener compositionListener : compositionListeners) {
			compositionListener.onCompositionLoaded(composition);
		}
	}

	@Override
	public void draw(Canvas aCanvas) {
		if(isVisible() && realBounds != null) {
			aCanvas.save();
			aCanvas.concat(getMatrix());
			lottieDrawable.setBounds(realBounds);
			lottieDrawable.setAlpha((int) (alpha * alphaMultiplier));
			lottieDrawable.draw(aCanvas);
			aCanvas.restore();
		}
	}

	/**
	 * Applies a new LottieTask to this sticker.
	 */
	public final void applyCompositionTask(LottieTask<LottieComposition> compositionTask) {
		// The old composition is cleared first, so the previous animation is not drawn while the
		// new one loads.
		clearComposition();
		// This must come before the assignment below, because it detaches from the previous task
		// still held in the field. Otherwise a late result from that task could replace the new
		// composition.
		removeCompositionListeners();
		compositionTask
				.addListener(successListener)
				.addFailureListener(failureListener);
		this.compositionTask = compositionTask;
	}

	/** Returns the composition's height, or 256 before it is loaded */
	@Override
	public int getHeight() {
		// 256 is used as a placeholder size until a composition sets realBounds.
		return realBounds == null ? 256 : realBounds.height();
	}

	/** Returns the composition's width, or 256 before it is loaded */
	@Override
	public int getWidth() {
		return realBounds == null ? 256 : realBounds.width();
	}

	@Override
	public Drawable getDrawable() {
		return lottieDrawable;
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public int getStickerType() {
		return 5;
	}

	@Override
	public void restoreFileState(Context aContext, File aDirectory, Bundle savedInstanceState) {
		super.restoreFileState(aContext, aDirectory, savedInstanceState);
		// Restored before loading, so size and drawing work before the composition arrives. A
		// successful load then overwrites realBounds with the composition's bounds.
		realBounds = PersistUtils.restoreRect(savedInstanceState, "LottieAnimationSticker.realBounds");
		animationName = savedInstanceState.getString("animationName");
		loadAnimation(animationName, aContext);
	}

	@Override
	public String getPersistName() { return "LottieAnimationSticker"; }

	@Override
	public boolean hasFrameChanged() { return true; }

}
