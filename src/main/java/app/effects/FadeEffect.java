/*
 * Keeps fade-in and fade-out lengths that the user sets in an inflated panel with two seek bars,
 * two labels and OK and cancel buttons. Each bar position maps linearly to seconds, which the
 * setters store and print in the matching label. OK copies both bar positions into the stored
 * ints, and cancel moves the bars back to them. The panel is inflated once and shown again on
 * later calls.
 */
package app.effects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.media.video.data.VideoInfo;

import java.util.Locale;

public class FadeEffect extends BaseEffectFilter {

    public TextView fadeInLabel = null;
    public TextView fadeOutLabel = null;
    public SeekBar fadeInSeekBar = null;
    public SeekBar fadeOutSeekBar = null;
    /**
     * The setters derive these from the int positions; 3 seconds matches the default position of
     * 30.
     */
    public double fadeInSeconds = 3d;
    public double fadeOutSeconds = 3d;
    /**
     * Bar positions last confirmed with OK. Both cancel and panel creation restore the bars to
     * these values.
     */
    public int fadeInValue = 30;
    public int fadeOutValue = 30;

    @Override
    public String getName() {
        return "Fade";
    }

    @Override
    public View createView(final Activity activity, VideoInfo videoInfo) {
        if (settingsView != null) {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }

        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_fade_settings, null);

        ImageButton cancelButton = settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moving a bar makes SeekBar call its listener, which re-enters setFadeIn with
                // false. The label then shows the restored length.
                setFadeIn(fadeInValue, true);
                setFadeOut(fadeOutValue, true);
                hideSettings(activity);
                if (listener != null)
                    listener.onDismiss();
            }

        });

        ImageButton okButton = settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fadeInValue = fadeInSeekBar.getProgress();
                fadeOutValue = fadeOutSeekBar.getProgress();
                hideSettings(activity);
            }

        });

        fadeInLabel = settingsView.findViewById(ViewIds.video_effect_fade_in_length);
        fadeOutLabel = settingsView.findViewById(ViewIds.video_effect_fade_out_length);

        fadeInSeekBar = settingsView.findViewById(ViewIds.video_effect_fade_in_seekbar);
        // Unlike the other panels, releasing a bar here does not notify the listener.
        fadeInSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                setFadeIn(progress, false);
            }

        });

        fadeOutSeekBar = settingsView.findViewById(ViewIds.video_effect_fade_out_seekbar);
        fadeOutSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                setFadeOut(progress, false);
            }

        });

        // This must come after settingsView, the labels and the bars are assigned. The setters
        // write to all of them and skip all work while settingsView is null.
        setFadeOut(fadeOutValue, true);
        setFadeIn(fadeInValue, true);

        return settingsView;
    }

    public final void setFadeIn(int value, boolean moveSeekbar) {

        // Returns before touching fadeInSeekBar or fadeInLabel when the panel has not been
        // inflated.
        if (settingsView == null)
            return;

        if (moveSeekbar)
            fadeInSeekBar.setProgress(value);

        // Seekbar range 0..100 maps to 0..10 seconds
        fadeInSeconds = value * (10d - 0d) / (100d - 0d) + 0d;
        // Locale.US keeps the decimal point a dot. For value 30 the label reads "Fade In : 3.0
        // secs"; for 5 it reads "Fade In : 0.5 secs".
        String text = String.format(Locale.US, "Fade In : %.1f secs", fadeInSeconds);
        fadeInLabel.setText(text);

    }

    /**
     * Works like setFadeIn but for the fade-out bar and label. For value 100, fadeOutSeconds
     * becomes 10.0.
     */
    public final void setFadeOut(int value, boolean moveSeekbar) {

        if (settingsView == null)
            return;

        if (moveSeekbar)
            fadeOutSeekBar.setProgress(value);

        // Seekbar range 0..100 maps to 0..10 seconds
        fadeOutSeconds = value * (10d - 0d) / (100d - 0d) + 0d;
        String text = String.format(Locale.US, "Fade Out : %.1f secs", fadeOutSeconds);
        fadeOutLabel.setText(text);

    }

}
