/*
 * Calls loadLibraries on a Robolectric host, where the native library cannot load, and checks the
 * failure path. The call must end in a ProcessInitException with a fixed code, and neither static
 * flag may be left set.
 */
package app.nativeload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;

import com.media.common.loader.ProcessInitException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without the native library, the loader tries its recovery and then reports the failure. */
@RunWith(RobolectricTestRunner.class)
public class NativeLibraryLoaderTest {

    @Test
    public void missingLibraryIsReportedAfterTheRecoveryTry() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Reaching fail means the call returned normally, which this host cannot allow.
            NativeLibraryLoader.loadLibraries(app, true);
            fail("videokit can't be loaded on this host");
        } catch (ProcessInitException e) {
            // Only this exact code passes; a ProcessInitException with any other code fails the
            // test.
            assertEquals(2, e.code);
        }
        // Read after the failure: loaded and fallbackUsed both stay false, so the recovery attempt
        // did not count as success.
        assertFalse(NativeLibraryLoader.loaded);
        assertFalse(NativeLibraryLoader.fallbackUsed);
    }
}
