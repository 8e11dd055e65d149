/*
 * Saves a LinePath with PersistUtils into a Bundle and pushes the Bundle through a Parcel and
 * back, as the system does with saved state. It then restores the object and checks its class,
 * alpha and path actions. Class-name registration runs first, so restoreObject can map the saved
 * names back to classes.
 */
package persist.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources2.AppInitializer;
import graphics.path.LineToAction;
import graphics.path.LinePath;
import graphics.path.MoveToAction;

/** Saved state comes back as the same classes once the app has registered its class names. */
@RunWith(RobolectricTestRunner.class)
public class PersistRoundTripTest {

    @Test
    public void aBrushStrokeComesBackWithItsPathActions() {
        AppInitializer.registerClassNames();
        LinePath stroke = new LinePath();
        // A Paint is assigned before the alpha and the path calls are made on the stroke.
        stroke.paint = new Paint();
        stroke.setAlpha(128);
        stroke.moveTo(1f, 2f);
        stroke.lineTo(3f, 4f);

        Bundle saved = new Bundle();
        PersistUtils.saveObject(saved, stroke);
        // Writing to and reading from a real Parcel keeps only what survives parcelling, not
        // object references held in the Bundle.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, createFromParcel would begin reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        Bundle restoredBundle = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Persistable restored = PersistUtils.restoreObject(RuntimeEnvironment.getApplication(), restoredBundle);
        assertTrue(restored instanceof LinePath);
        LinePath path = (LinePath) restored;
        // The alpha of 128 set before saving must come back unchanged.
        assertEquals(128, path.alpha);
        // One moveTo plus one lineTo gives exactly two actions, kept in call order, and the line's
        // x of 3 must survive the trip.
        assertEquals(2, path.actions.size());
        assertTrue(path.actions.get(0) instanceof MoveToAction);
        assertTrue(path.actions.get(1) instanceof LineToAction);
        assertEquals(3f, ((LineToAction) path.actions.get(1)).x, 0f);
    }
}
