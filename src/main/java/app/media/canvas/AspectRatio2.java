/*
 * A width:height pair with an id: ids 0 to 11 pick preset ratios and -1 marks a free-form pair.
 * The three fields are saved to and restored from a Bundle under "AspectRatio." keys.
 */
package app.media.canvas;

import android.content.Context;
import android.os.Bundle;

import app.util.AppLog;
import persist.bundle.Persistable;

import java.util.Objects;

public class AspectRatio2 implements Persistable {

	public AspectRatio2(int aspectRatioId) {
		this.aspectRatioId = aspectRatioId;

        if ( this.aspectRatioId == 0) {
			width = 1;
			height = 1;
		} else if ( this.aspectRatioId == 1) {
			width = 4;
			height = 5;
		} else if ( this.aspectRatioId == 2) {
			width = 16;
			height = 9;
		} else if ( this.aspectRatioId == 3) {
			width = 9;
			height = 16;
		} else if ( this.aspectRatioId == 4 ) {
			width = 4;
			height = 3;
        } else if ( this.aspectRatioId == 5 ) {
            width = 3;
            height = 4;
        } else if ( this.aspectRatioId == 6 ) {
			width = 3;
			height = 2;
        } else if ( this.aspectRatioId == 7 ) {
            width = 2;
            height = 3;
        } else if ( this.aspectRatioId == 8) {
            width = 2;
            height = 1;
        } else if ( this.aspectRatioId == 9) {
            width = 1;
            height = 2;
		} else if ( this.aspectRatioId == 10) {
			width = 5;
			height = 4;
		} else if ( this.aspectRatioId == 11) {
			width = 7;
			height = 5;
		} else {
			AppLog.error("AspectRatio constructor known aspectRatio id: " + this.aspectRatioId);
			this.width = 1;
			this.height = 1;
			this.aspectRatioId = 0;
		}
	}

	// Free-form ratio, marked by id -1
	public AspectRatio2(int width, int height) {
        this.aspectRatioId = -1;
		this.width = width;
		this.height = height;
	}

	public int width;
	public int height;
	public int aspectRatioId;

	@Override
	public void saveState(Bundle bundle) {
		// The keys share the "AspectRatio" prefix that getPersistName returns, and restoreState
		// reads back the same three keys.
		bundle.putInt("AspectRatio.width", width );
		bundle.putInt("AspectRatio.height", height);
		bundle.putInt("AspectRatio.aspectRatioId", aspectRatioId );
	}

	public int getAspectRatioId() {
		return aspectRatioId;
	}

	@Override
    public void restoreState(Context context, Bundle bundle) {
		// Missing keys fall back to the 1:1 preset, id 0; the Context is not read.
		width = bundle.getInt("AspectRatio.width", 1);
		height = bundle.getInt("AspectRatio.height", 1);
        aspectRatioId = bundle.getInt("AspectRatio.aspectRatioId", 0);
	}

	@Override
    public boolean equals(Object obj) {
        // All three fields must match, so the free-form new AspectRatio2(1, 1) with id -1 is not
        // equal to the preset new AspectRatio2(0).
        if (this == obj) return true;
        if (obj == null || AspectRatio2.class != obj.getClass()) return false;
        AspectRatio2 that = (AspectRatio2) obj;
		return width == that.width &&
                height == that.height &&
                aspectRatioId == that.aspectRatioId;
	}

	@Override
    public int hashCode() {
		return Objects.hash(width, height, aspectRatioId);
	}

	/**
	 * True for pairs from the two-argument constructor, or for a restored id of -1.
	 */
	public boolean isUnspecified() {
        return aspectRatioId == -1;
    }

	public float getRatio() {
		// Float division, so preset 2 gives 16/9 ≈ 1.778 rather than the integer 1.
		return (float) width / (float) height;
	}

	@Override
	public String toString() {
		return "AspectRatio{" +
                "width=" + width +
                ", height=" + height +
                ", aspectRatioId=" + aspectRatioId +
                '}';
	}

    @Override
    public String getPersistName() {
        return "AspectRatio";
    }
}
