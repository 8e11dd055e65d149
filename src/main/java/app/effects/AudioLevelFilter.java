/*
 * Audio-level effect that swaps the base panel for its own layout, with a volume adjuster and a
 * mute/tune button pair. Every volume change goes through setVolume, which stores the value and
 * then calls listener.onDismiss. The panel is inflated once and reused, so button selection and
 * adjuster visibility carry over between openings. No filter or parameters are set here, so both
 * stay null.
 */
package app.effects;

import android.app.Activity;
import android.media.audiofx.AudioEffect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gui.audio.AudioVolumeAdjusterView;
import com.media.video.data.VideoInfo;
import media.audio.tools.AudioUtils;

public class AudioLevelFilter extends BaseEffectFilter
{
    /**
     * Null until the first createView call, then the adjuster found in the inflated layout.
     */
    public AudioVolumeAdjusterView volumeAdjuster;
    /**
     * Starts at 1.0. The mute button sets it to 0.0, and the tune button sets it back to 1.0.
     */
    public float volume = 1.0f;
    /**
     * Set true by the mute button and false by the tune button. Cancel does not reset it, because
     * the inherited onCancel is empty.
     */
    public boolean muted;

    /**
     * The value is stored before the listener is called, so a listener that reads the volume sees
     * the new level.
     */
    public final void setVolume(final float volume)
    {
        this.volume = volume;
        if (listener != null)
        {
            listener.onDismiss();
        }
    }

    @Override
    public String getName() {
        return "Audio Level";
    }

    @Override
    public View createView(final Activity activity, VideoInfo inputStream)
    {
        if (settingsView != null) {
            settingsView.setVisibility(View.VISIBLE);
            return settingsView;
        }
        // Inflates the audio layout instead of the base's effect_filter_settings, so Cancel, OK
        // and the name label are wired here rather than through bindButtons.
        settingsView = LayoutInflater.from(activity).inflate(LayoutIds.video_effect_audio_level_settings, null);
        ImageButton closeSettingsBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsCancelButton);
        closeSettingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancel();
                hideSettings(activity);
                if (listener != null) listener.onCancel2();
            }
        });
        TextView name = (TextView) settingsView
                .findViewById(ViewIds.effect_settings_filter_name);
        name.setText(getName());

        ImageButton okBtn = (ImageButton)settingsView.findViewById(ViewIds.effectSettingsOKButton);
        okBtn.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {
                        onConfirm();
                        hideSettings(activity);
                        if (listener != null) listener.onEffectSelected(AudioLevelFilter.this);
                    }
                });

        final TextView slowMotionText = (TextView) settingsView
                .findViewById(ViewIds.video_effect_slowmotion_text);

        volumeAdjuster = (AudioVolumeAdjusterView) settingsView
                .findViewById(ViewIds.toolbox_video_sound_volume_adjuster);

        // Passes the result of AudioUtils.isAudioEffectSupported for the loudness-enhancer effect
        // type.
        volumeAdjuster.setEffectEnabled(AudioUtils.isAudioEffectSupported(
                AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER));

        // Runs only on first creation; later calls return early above, and the adjuster keeps
        // whatever state it had.
        volumeAdjuster.setVolume(this.volume);

        volumeAdjuster
                .setVolumeChangeListener(new AudioVolumeAdjusterView.VolumeChangeListener() {
                    @Override
                    public void onVolumeChanged(float volume) {
                        setVolume(volume);
                    }
                });

        final Button muteButton = (Button) settingsView
                .findViewById(ViewIds.btn_audio_level_effect_mute_video_volume);
        final Button tuneButton = (Button) settingsView
                .findViewById(ViewIds.btn_audio_level_effect_tune_video_volume);

        // The panel opens in tune mode, matching the default volume of 1.0.
        muteButton.setSelected(false);
        tuneButton.setSelected(true);

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muteButton.setSelected(true);
                tuneButton.setSelected(false);
                muted = true;

                float volume = 0.0f;
                setVolume(volume);
                // INVISIBLE hides the adjuster but keeps its layout space, so the buttons do not
                // shift.
                volumeAdjuster.setVisibility(View.INVISIBLE);
            }
        });

        tuneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This does nothing unless mute is selected. Leaving mute always restores 1.0, not
                // the earlier level: 0.6, then mute (0.0), then tune gives 1.0.
                boolean isMute = muteButton.isSelected();

                if (isMute == true) {
                    muteButton.setSelected(false);
                    tuneButton.setSelected(true);
                    muted = false;
                    float volume = 1.0f;
                    setVolume(volume);
                    volumeAdjuster.setVolume(volume);
                    volumeAdjuster.setVisibility(View.VISIBLE);
                }
            }
        });

        // settingsView is already set at this point, so the base method only makes the view
        // visible and returns it, and skips its seekbar wiring.
        return super.createView(activity, inputStream);
    }

}
