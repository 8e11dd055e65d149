/*
 * Shows a volume slider with a text label and an optional icon, converting slider positions to
 * volume factors and back. The effectEnabled flag picks the mapping: linear, where positions 0 to
 * 400 give about 0.01 to 1.0, or effect, with a snap zone at 1.0 around position 200 and a rise to
 * 4.0 at 400. Each progress change is converted, shown either as a factor or in coloured decibels,
 * and passed to the listener; setVolume clamps and converts the other way.
 */
package com.gui.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.CrashlyticsWrapper;
import alvovan.res.LayoutRes;
import alvovan.res.ViewIds;
import alvovan.res.StyleableRes;

import java.util.Locale;

/**
 * A GUI control to adjust the audio volume.
 */

public class AudioVolumeAdjusterView extends LinearLayout {
    public SeekBar seekBar = null;
    public TextView volumeText = null;

    public interface VolumeChangeListener {
        void onVolumeChanged(float volume);
    }

    /**
     * Called on every progress change, including ones caused by setVolume; it is read at call
     * time, so it may be set after construction.
     */
    public VolumeChangeListener listener = null;

    public boolean effectEnabled = false;

    public AudioVolumeAdjusterView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioVolumeAdjusterView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Blends green into red by weight r: below 1.0, r is volume/2; from 1.0, r is
     * (volume-1)/6+0.5, so 1.0 gives about rgb(127,127,0) and 4.0 gives pure red.
     */
    public final int volumeToColor(float volume) {
        if (!effectEnabled) {
            return Color.WHITE;
        }

        float r = 0.0f;
        if (volume < 1.0f) {
            // normal volume - half red to green
            r = volume / 2.0f;
        } else {
            // > 100% volume - from half red to red
            volume = volume - 1.0f;
            r = volume / 6f;
            r = r + 0.5f;
        }

        return Color.rgb(
                (int)((r * Color.red(Color.RED)) + ((1.0f - r) * Color.red(Color.GREEN))),
                (int)((r * Color.green(Color.RED)) + ((1.0f - r) * Color.green(Color.GREEN))),
                (int)((r * Color.blue(Color.RED)) + ((1.0f - r) * Color.blue(Color.GREEN))));
    }

    public final void init(final Context context, final AttributeSet attrs) {
        inflate(context, LayoutRes.audio_volume_adjuster_view, this);

        volumeText = (TextView)findViewById(ViewIds.gui_audio_volume_text);
        seekBar = (SeekBar)findViewById(ViewIds.gui_audio_volume_seekbar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float volume = progressToVolume(progress);
                updateLabel(volume);
                if (listener != null) {
                    listener.onVolumeChanged(volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        float defaultVolume = 1.0f;
        // Runs before a caller can enable the effect, so the bar starts at the linear position
        // 400; the listener is still null here, so only the label changes.
        setVolume(defaultVolume);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.AudioVolumeAdjusterView, 0, 0);
        if (a != null) {
            try {
                // Integer.MIN_VALUE marks an attribute missing from XML, leaving the layout's own
                // icon untouched.
                int iconRes = a.getResourceId(StyleableRes.AudioVolumeAdjusterView_iconDrawable, Integer.MIN_VALUE);
                ImageView iconImageView = (ImageView)findViewById(ViewIds.gui_audio_volume_icon);
                if (iconRes != Integer.MIN_VALUE) {
                    iconImageView.setImageResource(iconRes);
                }
                int iconColorOverlay = a.getColor(StyleableRes.AudioVolumeAdjusterView_iconOverlayColor, Integer.MIN_VALUE);
                if (iconColorOverlay != Integer.MIN_VALUE) {
                    iconImageView.getDrawable().setColorFilter(iconColorOverlay, PorterDuff.Mode.SRC_ATOP);
                }
                a.recycle();
            } catch (final Throwable t) {
                CrashlyticsWrapper.recordException(t);
            }
        }
    }

    public final float progressToLinearVolume(int progress) {
        // Position 400 gives 1.0 and each step down subtracts 0.002475, so 200 gives 0.505 and 0
        // gives 0.01.
        return 1.0f - (0.002475f * (400 - progress));
    }

    public final float progressToEffectVolume(int progress) {
        float result;
        // Positions 190 to 210 all give exactly 1.0, so the value jumps from about 0.946 at 189
        // and to 1.165 at 211.
        if ((progress >= 190) && (progress <= 210)) {
            // default - 0 db
            result = 1.0f;
        } else {
            if(progress < 190) {
                // from -40 db to 0 db
                result = 1.0f - (0.00495f * (200 - progress));
            } else {
                // range from 0 dB to about +12 dB
                result = 1.0f + (0.015f * (progress - 200));
            }
        }
        return result;
    }

    public final float progressToVolume(int progress) {
        float result;
        if (effectEnabled) {
            result = progressToEffectVolume(progress);
        } else {
            result = progressToLinearVolume(progress);
        }
        return result;
    }

    public final int linearVolumeToProgress(final float volume) {
        // The cast truncates toward zero, so 0.5 gives 400-202 = 198, and 4.0 gives 1612, past the
        // linear range.
        return 400 - (int)((1.0f - volume) / 0.002475f);
    }

    public final int effectVolumeToProgress(final float volume) {
        int result;
        // Maps 1.0 to 200, the middle of the snap zone; 0.5 gives 200-101 = 99 and 2.0 gives
        // 66+200 = 266.
        if (volume <= 1.0f) {
            // less or equal than 0 db
            result = 200 - (int) ((1.0f - volume) / 0.00495f);
        } else {
            result = (int) ((volume - 1.0f) / 0.015f) + 200;
        }
        return result;
    }

    public final int volumeToProgress(final float volume) {
        int result;
        if (effectEnabled) {
            result = effectVolumeToProgress(volume);
        } else {
            result = linearVolumeToProgress(volume);
        }
        return result;
    }

    public final void updateLabel(float volume) {
        if (effectEnabled) {
            updateDecibelLabel(volume);
        } else {
            updateLinearLabel(volume);
        }
    }

    public final void updateDecibelLabel(float volume) {
        // Volume 0.01 shows -40.0 dB, 1.0 shows 0.0 dB and 4.0 about 12.0 dB.
        final double decibel = 20.0 * Math.log10(volume);

        // Locale.US keeps a dot as decimal separator whatever the device language.
        String decibelText = String.format(Locale.US, "%.1f dB", decibel);
        volumeText.setText(decibelText);
        int textColor = volumeToColor(volume);
        volumeText.setTextColor(textColor);
    }

    public final void updateLinearLabel(float volume) {
        final String volumeText = String.format(Locale.US, "%.1f", volume);
        this.volumeText.setText(volumeText);
        int textColor = volumeToColor(volume);
        this.volumeText.setTextColor(textColor);
    }

    /**
     * Only stores the flag; the bar keeps its position until setVolume places it under the new
     * mapping.
     */
    public void setEffectEnabled(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }

    public void setVolume(float volume) {
        // check range
        if (volume < 0.01f) {
            volume = 0.01f;
        } else if (volume > 4.0f) {
            volume = 4.0f;
        }

        int progress = volumeToProgress(volume);
        // The animated setProgress(int, boolean) exists only from API level 24.
        if (Build.VERSION.SDK_INT >= 24) {
            seekBar.setProgress(progress, true);
        } else {
            seekBar.setProgress(progress);
        }
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.listener = listener;
    }
}
