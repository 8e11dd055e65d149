/*
 * Runs DefaultSegmentationEditor on a solid red 64x48 bitmap. GPUImage is replaced by
 * ShadowGPUImage and the device reports OpenGL ES 2.0. The test waits until the segmenter's done
 * field is set, then checks that the published result keeps the source size. The GPUImage package
 * is instrumented so the shadow can take over its method.
 */
package app.segmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.segmentation.editor.DefaultSegmentationEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The AI cut-out runs the model and the GPU pipeline and publishes the composite bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGPUImage.class,
        instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class SegmentationFlowTest {

    @Test
    public void segmentationPublishesCompositeOfSourceSize() throws Exception {
        // The host device offers OpenGL ES 2.0, as the GPU pipeline requires.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Installed on the activity manager before the editor is created.
        shadowOf(am).setDeviceConfigurationInfo(gl);
        DefaultSegmentationEditor editor = new DefaultSegmentationEditor(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);

        // Starts segmentation; completion shows as segmenter.done becoming non-null.
        editor.onSegmentationResult(photo);
        // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each time so
        // work posted back to it runs.
        for (int i = 0; i < 200 && editor.segmenter.done == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted after done was set, before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap result = editor.getResultBitmap();
        assertNotNull(result);
        assertEquals(64, result.getWidth());
        assertEquals(48, result.getHeight());
    }
}
