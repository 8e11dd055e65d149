/*
 * Checks, under Robolectric, what two editor fragments show once the media and editor libraries
 * share one SupportConfig. Both init calls run before the fragments are committed to a plain
 * FragmentActivity; the main looper is then drained before the views are read.
 */
package app.editor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.config.remote.FirebaseRemoteConfigProvider;
import app.support.SupportConfig;

import media.library.MediaLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In the editor, a free user sees the upgrade offer in the premium bar, and no ad fills the ad slot. */
@RunWith(RobolectricTestRunner.class)
public class EditorBarsTest {

    @Test
    public void freeUserSeesUpgradeOfferAndAnEmptyAdSlot() {
        Application app = RuntimeEnvironment.getApplication();
        SupportConfig config = new SupportConfig.Builder(app)
                .withAttachmentProvider(new FirebaseRemoteConfigProvider()).build();
        MediaLibrary.init(null, app, config);
        EditorLibrary.init(config);
        // setup() takes the activity through create, start and resume, so the fragment manager can
        // commit at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PremiumBarFragment bar = new PremiumBarFragment();
        MediaEditorAdsFragment ads = new MediaEditorAdsFragment();
        // commitNow runs synchronously, so both fragments have created their views before the test
        // reads rootView.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, bar).add(android.R.id.content, ads).commitNow();

        // Runs work the fragments posted to the main thread, so the assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();

        TextView text = bar.rootView.findViewById(ViewIds.editor_premium_bar_text);
        assertEquals(activity.getString(StringResources.UPGRADE_TO_PRO_TEXT), text.getText().toString());
        FrameLayout container = ads.rootView.findViewById(ViewIds.native_ads_container);
        // Zero children means nothing was inserted into the ad container.
        assertEquals(0, container.getChildCount());
    }
}
