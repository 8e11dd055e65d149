/*
 * Keeps two integer thresholds that the user edits in an inflated panel with two seek bars and OK
 * and cancel buttons. The panel is inflated once and made visible again on later calls. Dragging a
 * bar changes the live value through its setter. OK copies both bars into the saved pair, and
 * cancel rolls the live values and the bars back to that pair. Both setters do nothing until the
 * panel exists.
 */
package app.effects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.media.video.data.VideoInfo;

public class CannyEffect extends BaseEffectFilter {

    /**
     * Live thresholds, changed on every bar move. They start equal to the saved pair, 20 and 50.
     */
    public int lowValue = 20;
    public int highValue = 50;
    public SeekBar lowSeekBar = null;
    public SeekBar highSeekBar = null;
    /**
     * Values last confirmed with OK; cancel restores these.
     */
    public int savedLowValue = 20;
    public int savedHighValue = 50;

    @Override
    public String getName() {
        return "Canny";
    }

    @Override
    public View createView(final Activity activity, VideoInfo videoInfo) {
        // Reusing the panel keeps the listeners and bar positions from the first inflation.
        if (settingsView != null) {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }

        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_canny_settings, null);

        ImageButton cancelButton = settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing true moves the bar, and SeekBar then calls its listener with fromUser
                // false. That re-enters the setter with false, so lowValue ends at the saved value
                // either way.
                setLowThreshold(savedLowValue, true);
                setHighThreshold(savedHighValue, true);
                hideSettings(activity);
                if (listener != null)
                    listener.onDismiss();
            }

        });

        ImageButton okButton = settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                savedLowValue = lowSeekBar.getProgress();
                savedHighValue = highSeekBar.getProgress();
                hideSettings(activity);
            }

        });

        lowSeekBar = settingsView.findViewById(ViewIds.video_effect_canny_low_seekbar);
        // Set before the listener is attached, so this first position does not pass through
        // setLowThreshold; lowValue already holds it.
        lowSeekBar.setProgress(lowValue);
        lowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener hears only when a drag ends, not every step.
                if (listener != null)
                    listener.onDismiss();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLowThreshold(progress, false);
            }

        });

        highSeekBar = settingsView.findViewById(ViewIds.video_effect_canny_high_seekbar);
        highSeekBar.setProgress(highValue);
        highSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onDismiss();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setHighThreshold(progress, false);
            }

        });

        return settingsView;
    }

    /**
     * Returns early before the panel is inflated, while lowSeekBar is still null. A call before
     * createView therefore leaves lowValue unchanged.
     */
    public final void setLowThreshold(int progress, boolean moveSeekbar) {
        if (settingsView == null)
            return;

        if (moveSeekbar)
            lowSeekBar.setProgress(progress);

        lowValue = progress;

    }

    public final void setHighThreshold(int progress, boolean moveSeekbar) {
        if (settingsView == null)
            return;

        if (moveSeekbar)
            highSeekBar.setProgress(progress);

        highValue = progress;

    }

}
