/*
 * Keeps one integer level that the user sets in an inflated panel with a seek bar, a text label
 * and OK and cancel buttons. Dragging the bar updates the level and the label. OK saves the bar
 * position, and cancel restores the saved level. The panel is inflated once and reused.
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

public class NoiseEffect extends BaseEffectFilter {

    /**
     * Live value; starts at 80, the same as savedLevel.
     */
    public int level = 80;
    public SeekBar seekBar = null;
    public TextView label;
    public int savedLevel = 80;

    @Override
    public String getName() {
        return "Noise";
    }

    @Override
    public View createView(final Activity activity, VideoInfo videoInfo) {
        if (settingsView != null) {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }

        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_noise_settings, null);

        ImageButton cancelButton = settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moving the bar here also fires the bar's listener, which calls setLevel again
                // with false and the same value.
                setLevel(savedLevel, true);
                hideSettings(activity);
                if (listener != null)
                    listener.onDismiss();
            }

        });

        ImageButton okButton = settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                savedLevel = seekBar.getProgress();
                hideSettings(activity);
            }

        });

        label = settingsView.findViewById(ViewIds.video_effect_noise_text);

        seekBar = settingsView.findViewById(ViewIds.video_effect_noise_setting_seekbar);
        // Set before the listener is attached, so setLevel does not run here and the label keeps
        // its layout text until the bar moves.
        seekBar.setProgress(level);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                // The listener hears only when a drag ends.
                if (listener != null)
                    listener.onDismiss();
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                setLevel(progress, false);
            }

        });

        return settingsView;
    }

    /**
     * Does nothing before createView has inflated the panel. Otherwise it stores the level before
     * moving the bar.
     */
    public final void setLevel(int progress, boolean moveSeekbar) {

        if (settingsView == null)
            return;

        level = progress;

        if (moveSeekbar)
            seekBar.setProgress(progress);

        // %2d pads to two characters, so 5 shows as " 5" and 80 as "80"; 100 is wider and is shown
        // in full.
        String text = String.format(Locale.US, "%2d", progress);
        label.setText(text);

    }

}
