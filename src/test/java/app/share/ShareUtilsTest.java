/*
 * Shares an empty PNG file from a Robolectric activity, where no installed app takes the content.
 * It checks that ShareUtils reports image/png as the type, shows the no-client toast and starts no
 * activity.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.FragmentActivity;

import app.media.model2.ImageInfo;

import com.visover.share.SharingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Sharing an image when no app on the device takes it tells the user and starts nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void imageThatNoAppTakesEndsInTheNoClientNotice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File image = new File(activity.getCacheDir(), "shared.png");
        // The file only has to exist; it stays empty.
        image.createNewFile();
        ImageInfo info = new ImageInfo(image.getAbsolutePath(), true);

        assertEquals("image/png", ShareUtils.getMimeType(info));
        // The SharingInfo carries the same MIME type, with null as its second argument.
        ShareUtils.shareSingle(activity, info, new SharingInfo("image/png", null));

        // The exact toast text is compared, so rewording the message breaks this test.
        assertEquals("No client support this content", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
