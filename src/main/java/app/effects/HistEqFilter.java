/*
 * Histogram-equalisation effect whose panel has its own strength and intensity seekbars instead of
 * adjuster-driven ones. The strength and intensity fields hold the last confirmed values: OK
 * copies the bars into them, and Cancel moves the bars back to them. Dragging a bar only calls the
 * setters without force, which change nothing, and releasing it calls listener.onDismiss. No
 * filter is set here.
 */
package app.effects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.media.video.data.VideoInfo;

public class HistEqFilter extends  BaseEffectFilter
{
    /**
     * Null until createView inflates the layout. onConfirm reads both bars, so it needs the panel
     * to exist.
     */
    public SeekBar strengthBar = null;
    public SeekBar intensityBar = null;


    /**
     * The last confirmed value. The defaults 200 and 210 seed the bars on first creation.
     */
    public int strength = 200;
    public  int intensity = 210;

    @Override
    public String getName() {
        return "Hist Eq";
    }

    @Override
    public View createView(final Activity activity, VideoInfo inputStream)
    {
        if (settingsView != null)
        {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }
        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_histeq_settings, null);
        strengthBar = (SeekBar) settingsView.findViewById(ViewIds.video_effect_strength_seekbar);
        strengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Without force the setter leaves the bar alone, so a drag changes nothing until
                // OK is pressed.
                setStrength(progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // The listener is notified once per release rather than on every progress step.
                if (listener != null)
                {
                    listener.onDismiss();
                }
            }
        });
        intensityBar = (SeekBar) settingsView.findViewById(ViewIds.video_effect_intensity_seekbar);
        intensityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                setIntensity(progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (listener != null)
                {
                    listener.onDismiss();
                }
            }
        });
        // Seeds both bars with the confirmed values before the buttons are wired.
        setStrength(strength, true);
        setIntensity(intensity, true);
        // settingsView is already set, so the base call only makes the view visible and returns
        // it.
        // The base panel's createView would return the view set above untouched, so the buttons
        // are wired here.
        bindButtons(activity);
        return settingsView;
    }

    @Override
    public void onCancel()
    {
        // Example: the user drags strength to 150 and presses Cancel, so the bar goes back to 200.
        // Pressing OK instead would make strength 150.
        setStrength(strength, true);
        setIntensity(intensity, true);
    }

    @Override
    public void onConfirm()
    {
        strength = strengthBar.getProgress();
        intensity = intensityBar.getProgress();
    }

    public final void setIntensity(int progress, boolean force)
    {
        // Does nothing before the panel exists. After that, only a forced call moves the bar.
        if (settingsView == null)
        {
            return;
        }
        if (force)
        {
            intensityBar.setProgress(progress);
        }
    }

    public final void setStrength(int progress, boolean force)
    {
        if (settingsView == null)
        {
            return;
        }
        if (force)
        {
            strengthBar.setProgress(progress);
        }
    }

}
