/*
 * Loads a GIF file from drawablePath into a GifDecoder, wraps it in a GifDrawable and draws that
 * drawable at realBounds under the sticker's matrix. On each advanceFrame it seeks the drawable to
 * the time passed in. The constructor and restoreFileState set the path and then call
 * loadGifDrawable. Width and height come from the drawable's intrinsic size, so they read 0
 * whenever loading failed or release has run. Saving stores realBounds and the path, and restoring
 * reads the file again, so the GIF must still exist at that path.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import image.gif.GifDecoder;
import image.gif.GifDrawable;
import app.util.AppLog;
import app.util.CrashlyticsWrapper;
import persist.bundle.PersistUtils;

import java.io.File;
import java.io.FileInputStream;

public class GifSticker extends AbstractSticker implements GifDrawable.GifData {

	public GifDrawable gifDrawable;
	public String drawablePath = null;
	public Rect realBounds;
	public boolean playing;
	
	public GifSticker() {
	}
	
	public GifSticker(String drawablePath) {
		this.drawablePath = drawablePath;
		loadGifDrawable();
		// Taken after loading, so a failed load leaves realBounds as the empty rectangle
		// (0,0,0,0).
		realBounds = new Rect(0, 0, getWidth(), getHeight());
	}
	
	@Override
	public boolean hasFrameChanged() {
		return true;
	}
	
	@Override
	public void pause() {
		playing = false;
	}
	
	@Override
	public int getStickerHeight() {
		return getHeight();
	}
	
	@Override
	public void saveFileState(Context aContext, File aDirectory, Bundle bundle) {
		super.saveFileState(aContext, aDirectory, bundle);
		PersistUtils.saveRect(realBounds, bundle, "GifSticker.realBounds");
		if(drawablePath != null) {
			bundle.putString("GifSticker.drawablePath", drawablePath);
		}
		// Written after super.saveFileState, so if the superclass also sets this key, this value
		// wins.
		bundle.putString("class_name_key", getPersistName());
	}

	@Override
	public Sticker getWrappedSticker() {
		return null;
	}

	@Override
	public Drawable getDrawable() {
		return null;
	}

	@Override
	public int getStickerWidth() {
		return getWidth();
	}
	
	@Override
	public void drawWithMatrix(Canvas aCanvas, Matrix aCurrentMatrix) {
		// Nothing is drawn while the sticker is hidden, or when loading failed or release has run.
		if(isVisible() && gifDrawable != null){
			aCanvas.save();
			aCanvas.concat(aCurrentMatrix);
			gifDrawable.setBounds(realBounds);
			// Drawable.setAlpha takes an int in 0..255, so the product is truncated toward zero.
			gifDrawable.setAlpha((int)(alpha * alphaMultiplier));
			gifDrawable.draw(aCanvas);
			aCanvas.restore();
		}
	}

	@Override
	public void resume() {
		playing = true;
	}
	
	public final void loadGifDrawable() {
		if(drawablePath != null) {
			GifDecoder decoder = readGifData(drawablePath);
			if(decoder != null) {
				gifDrawable = new GifDrawable(decoder, Bitmap.Config.ARGB_8888);
				gifDrawable.setAutoPlay(true);
				// The sticker itself is the listener, since it implements GifDrawable.GifData.
				gifDrawable.setListener(this);
			}
		}
	}
	
	/**
	 * Read GIF data from file
	 * 
	 * @param drawablePath  Valid file path
	 * @return the decoder, or null if the file is missing or could not be read
	 */
	public GifDecoder readGifData(String drawablePath) {
		GifDecoder data = null;
		File file = new File(drawablePath);
		if (!file.exists()) {
			AppLog.error("GifSticker.readGifData, file does not exist: " +
					file.getAbsolutePath());
		} else {
			try {
				FileInputStream fis = new FileInputStream(file);
				// The whole file is read into one array sized from its length, cast to int.
				byte[] gifData = new byte[(int)file.length()];
				int numBytes = fis.read(gifData);
				// One read call may return fewer bytes than asked for. The decoder is built only
				// when that single read filled the array, otherwise null is returned. An empty
				// file reads 0 bytes, which matches, so the decoder gets an empty array.
				if(numBytes == file.length()) {
					data = new GifDecoder(gifData);
				}
				fis.close();
			} catch (Throwable e) {
				AppLog.error("Exception in GifSticker.readGifData : " + e.toString());
				CrashlyticsWrapper.logException(e);
			}	
		}
		return data;
	}

	@Override
	public void advanceFrame(long timeMillis) {
		super.advanceFrame(timeMillis);
		if(gifDrawable != null) {
			// The absolute time is passed straight through, with no start time subtracted.
			gifDrawable.seekTo(timeMillis);
		}
	}
	
	@Override
	public void draw(Canvas aCanvas) {
		drawWithMatrix(aCanvas, getMatrix());
	}

	/** Returns the GIF's intrinsic height, or 0 when nothing is loaded */
	@Override
	public int getHeight() {
		return gifDrawable == null ? 0 :
			gifDrawable.getIntrinsicHeight();
	}

	/** Returns the GIF's intrinsic width, or 0 when nothing is loaded */
	@Override
	public int getWidth() {
		return gifDrawable == null ? 0 :
			gifDrawable.getIntrinsicWidth();
	}

	@Override
	public String getPersistName() { return "GifSticker"; }

	@Override
	public void release() {
		super.release();
		if(gifDrawable != null) {
			gifDrawable.recycle();
			// Clearing the field makes draw, advanceFrame, getWidth and getHeight treat the
			// sticker as unloaded.
			gifDrawable = null;
		}
	}

	@Override
	public int getStickerType() {
		return 4;
	}

	@Override
	public void restoreFileState(Context aContext, File aDirectory, Bundle bundle) {
		super.restoreFileState(aContext, aDirectory, bundle);
		realBounds = PersistUtils.restoreRect(bundle, "GifSticker.realBounds");
		drawablePath = bundle.getString("GifSticker.drawablePath", null);
		// realBounds keeps its saved value. It is not recomputed from the reloaded GIF.
		loadGifDrawable();
	}

}
