/*
 * Playback-speed effect with its own panel: a seekbar, a speed label, and OK and Cancel buttons
 * wired directly rather than through bindButtons. updateSpeed turns bar progress into the speed
 * field and the label text. speedProgress holds the last confirmed progress: OK stores the bar's
 * position in it, and Cancel restores the bar from it. No filter or parameters are set.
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

public class SlowMotionFilter extends BaseEffectFilter
{
    public SeekBar speedBar = null;
    public TextView speedLabel = null;
    /**
     * 0.5 is only the initial value. The first createView runs updateSpeed(80, true), which sets
     * it to 1.0.
     */
    public double speed = 0.5;
    /**
     * The last confirmed bar position, and the value Cancel restores.
     */
    public int speedProgress = 80;

    @Override
    public String getName() {
        return "Slow / Fast";
    }

    @Override
    public View createView(final Activity activity, VideoInfo inputStream)
    {
        if (settingsView != null) {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }
        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_slowmotion_settings, null);
        ImageButton closeSettingsBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        closeSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverting through updateSpeed resets both the bar and the speed. The listener
                // gets onDismiss here rather than onCancel2.
                updateSpeed(speedProgress, true);
                hideSettings(activity);
                if (listener != null) listener.onDismiss();
            }
        });

        ImageButton okBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // OK records the position and hides the panel. It calls neither onConfirm nor the
                // listener.
                speedProgress = speedBar.getProgress();
                hideSettings(activity);
            }
        });

        speedLabel = (TextView) settingsView.findViewById(ViewIds.video_effect_slowmotion_text);
        speedBar = (SeekBar) settingsView.findViewById(ViewIds.video_toolbox_audio_level_setting_seekbar);
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The speed and label follow the bar live while it is dragged.
                updateSpeed(progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        // If the forced setProgress changes the bar's value, its listener runs updateSpeed again
        // without force and computes the same speed.
        updateSpeed(speedProgress,true);
        return settingsView;
    }

    public final void updateSpeed(int progress, boolean force)
    {
        // Does nothing before the panel is inflated, because speedBar and speedLabel are still
        // null.
        if (settingsView == null)
        {
            return;
        }
        if (force)
        {
            speedBar.setProgress(progress);
        }

        // progress 0..80 maps linearly to 0.2..1.0, above 80 each step adds 0.025
        if (progress <= 80)
        {
            // Example: progress 50 gives 0.2 + 0.5 = 0.7, and progress 100 gives 1 + 0.025 × 20 =
            // 1.5.
            speed = 0.2+0.01*progress;
        }
        else
        {
            speed = 1+0.025*(progress-80);

        }
        // Locale.US keeps the decimal separator a dot on every device, so progress 100 shows
        // "Speed X 1.50".
        String s = String.format(Locale.US, "Speed X %.2f", speed);
        speedLabel.setText(s);
    }
}
