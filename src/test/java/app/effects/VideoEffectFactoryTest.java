/*
 * Builds effects by display name through VideoEffectFactory, inflates each effect's settings panel
 * in a Robolectric activity and moves its seek bars and buttons. The tests check the values in the
 * filter returned by getOptions and which calls reach an EffectListener. Host logs each callback
 * as a word in events and keeps the effect passed to onEffectSelected. GPU_EFFECTS lists the names
 * whose filters must survive copy() with class and name intact. The last tests cover colour-curve
 * effects and the older video panels.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.effect.EffectListener;
import app.effect.VideoEffect;
import app.gpu.filter.ToneCurveFilter;
import gpuimage.filter.ImageFilter;
import gpuimage.filter.SepiaImageFilter;
import gpuimage.filter.SmoothToonFilter;

/** Picking an effect by name, tuning it on its panel and handing its filter to the host. */
@RunWith(RobolectricTestRunner.class)
public class VideoEffectFactoryTest {

    /**
     * Names must match exactly as written, including case, spaces and slashes; the first test
     * shows that a lower-case name yields null.
     */
    static final String[] GPU_EFFECTS = {"Negate", "Frame", "Mirror", "Gray", "Blur", "Sharpen", "Sepia", "Vintage",
            "Vignette", "Thermo", "Warm", "Blueish", "Coffee", "Cold", "Diamond", "Fall", "Foggy", "Gold", "Greenery",
            "Blue Nature", "Pinky", "Purple Haze", "Raging Mist", "Rainy", "Shiny", "Sky", "Soft", "Underwater",
            "Original", "B/C", "Exp", "Highlights", "Shadows", "Temp", "Cross Hatch", "Halftone", "Pixelation",
            "Emboss", "Sketch", "Toon", "Posterize", "Swirl", "Distort", "Fence", "Heart", "Cone", "Wave", "NV", "Oil",
            "CRT1", "TV1", "Ascii", "H-Lines", "TV2", "Grid4", "Shake", "Colors", "Glitch-1", "Glitch-2", "VHS-1", "Test"};

    /**
     * Listener double: onDismiss is logged as "changed" because moving a bar leads to it,
     * onCancel2 is logged as "cancel", and onEffectSelected both logs and keeps the effect.
     */
    static class Host implements EffectListener {
        final List<String> events = new ArrayList<>();
        VideoEffect selected;

        @Override
        public void onEffectSelected(VideoEffect effect) {
            selected = effect;
            events.add("selected");
        }

        @Override
        public void onCancel2() {
            events.add("cancel");
        }

        @Override
        public void onDismiss() {
            events.add("changed");
        }
    }

    @Test
    public void pickedEffectIsTunedOnItsPanelAndHandsItsFilterToTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoEffect toon = VideoEffectFactory.createByName("Toon");
        Host host = new Host();
        toon.setListener(host);
        View panel = toon.createView(activity, null);

        assertEquals("Toon", ((TextView) panel.findViewById(ViewIds.effect_settings_filter_name)).getText().toString());
        SeekBar threshold = panel.findViewById(ViewIds.effect_filter_seekbar_1);
        SeekBar quantization = panel.findViewById(ViewIds.effect_filter_seekbar_2);
        assertEquals(View.VISIBLE, threshold.getVisibility());
        // Toon also shows a third bar.
        assertEquals(View.VISIBLE, panel.findViewById(ViewIds.effect_filter_seekbar_3).getVisibility());
        // Threshold goes to 100 and quantization to 0. The filter later reads 0.4 and 2.0, so each
        // bar's progress is mapped onto its own range rather than used as is.
        threshold.setProgress(100);
        quantization.setProgress(0);
        // The first logged event comes from the bar moves, before any button is pressed.
        assertEquals("changed", host.events.get(0));

        // OK hands this same effect object to the host, and its filter then carries the tuned
        // values.
        panel.findViewById(ViewIds.effectSettingsOKButton).performClick();
        assertSame(toon, host.selected);
        ImageFilter applied = host.selected.getOptions();
        assertTrue(applied instanceof SmoothToonFilter);
        assertEquals("Toon", applied.getName());
        assertEquals(0.4f, ((SmoothToonFilter) applied).toonFilter.getFloat("threshold"), 0.0001f);
        assertEquals(2.0f, ((SmoothToonFilter) applied).toonFilter.getFloat("quantizationLevels"), 0.0001f);

        VideoEffect sepia = VideoEffectFactory.createByName("Sepia");
        sepia.setListener(host);
        View sepiaPanel = sepia.createView(activity, null);
        assertEquals(View.VISIBLE, sepiaPanel.findViewById(ViewIds.effect_filter_seekbar_1).getVisibility());
        // Sepia has one parameter, so the second bar is hidden.
        assertEquals(View.GONE, sepiaPanel.findViewById(ViewIds.effect_filter_seekbar_2).getVisibility());
        ((SeekBar) sepiaPanel.findViewById(ViewIds.effect_filter_seekbar_1)).setProgress(25);
        // Progress 25 gives an intensity of 0.5, read straight from the effect's current filter
        // without pressing OK.
        assertEquals(0.5f, ((SepiaImageFilter) sepia.getOptions()).getFloat("intensity"), 0.0001f);
        sepiaPanel.findViewById(ViewIds.effectSettingsCancelButton).performClick();
        // Cancel is the last event logged.
        assertEquals("cancel", host.events.get(host.events.size() - 1));

        // Lookup is case-sensitive: "fall" is unknown even though "Fall" is listed.
        assertNull(VideoEffectFactory.createByName("fall"));
    }

    @Test
    public void colourFiltersTakeTheirCurvesAndHaveNoBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cast shows that "Gold" is built as a GoldFilter.
        GoldFilter gold = (GoldFilter) VideoEffectFactory.createByName("Gold");
        ToneCurveFilter curves = (ToneCurveFilter) gold.getOptions();
        // The filter holds the effect's own curve objects, checked by identity.
        assertSame(gold.redCurve, curves.redCurve);
        assertSame(gold.greenCurve, curves.greenCurve);
        assertSame(gold.blueCurve, curves.blueCurve);
        View panel = gold.createView(activity, null);
        // Curve-only effects show no adjustment bar.
        assertEquals(View.GONE, panel.findViewById(ViewIds.effect_filter_seekbar_1).getVisibility());
    }

    @Test
    public void everyEffectsFilterComesBackFromItsSavedStateAsTheSameClass() {
        for (String name : GPU_EFFECTS) {
            ImageFilter filter = VideoEffectFactory.createByName(name).getOptions();
            // For every listed effect the copy must be non-null and must keep both the class and
            // the display name.
            ImageFilter copy = filter.copy();
            assertNotNull(name, copy);
            assertEquals(name, filter.getClass(), copy.getClass());
            assertEquals(name, name, copy.getName());
        }
    }

    @Test
    public void legacyVideoPanelsOpenAndShowTheirValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FadeEffect fade = (FadeEffect) VideoEffectFactory.createByName("Fade");
        View fadePanel = fade.createView(activity, null);
        TextView fadeIn = fadePanel.findViewById(ViewIds.video_effect_fade_in_length);
        // The fade-in label starts at 3.0 s.
        assertEquals("Fade In : 3.0 secs", fadeIn.getText().toString());
        ((SeekBar) fadePanel.findViewById(ViewIds.video_effect_fade_in_seekbar)).setProgress(25);
        // Moving the bar updates the label at once: progress 25 reads as 2.5 s.
        assertEquals("Fade In : 2.5 secs", fadeIn.getText().toString());
        fadePanel.findViewById(ViewIds.effectSettingsCancelButton).performClick();
        // After cancel, fadeInSeconds is still the 3.0 it started with, even though the label
        // showed 2.5.
        assertEquals(3.0, fade.fadeInSeconds, 0.0001);

        View slowPanel = VideoEffectFactory.createByName("Slow / Fast").createView(activity, null);
        ((SeekBar) slowPanel.findViewById(ViewIds.video_toolbox_audio_level_setting_seekbar)).setProgress(100);
        // Progress 100 on the speed bar reads as 1.50, printed with two decimals.
        assertEquals("Speed X 1.50", ((TextView) slowPanel.findViewById(ViewIds.video_effect_slowmotion_text)).getText().toString());

        // These panels only need to inflate to a non-null view.
        for (String name : new String[]{"Canny", "Noise", "Hist Eq"}) {
            assertNotNull(name, VideoEffectFactory.createByName(name).createView(activity, null));
        }
        Host host = new Host();
        VideoEffect histEq = VideoEffectFactory.createByName("Hist Eq");
        histEq.setListener(host);
        // The cancel button of Hist Eq still reaches the listener as "cancel".
        histEq.createView(activity, null).findViewById(ViewIds.effectSettingsCancelButton).performClick();
        assertEquals("cancel", host.events.get(0));
    }
}
